/*
 * Checks whether a class name resolves. Only ClassNotFoundException counts as absent, and other
 * loading errors propagate to the caller.
 */
package wnspbfq.app.ggplayer;

public class ClassUtils {

    public static boolean isClassExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
