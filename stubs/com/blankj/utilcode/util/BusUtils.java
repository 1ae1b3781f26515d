package com.blankj.utilcode.util;

import java.lang.annotation.*;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Replaces utilcode's BusUtils, whose served build needs its Gradle plugin: posts reach @Bus methods.
 */
public final class BusUtils {
    private static final Set<Object> BUSES = new CopyOnWriteArraySet<>();

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Bus {
        String tag();
    }

    public static void register(Object bus) {
        BUSES.add(bus);
    }

    public static void unregister(Object bus) {
        BUSES.remove(bus);
    }

    /**
     * The Bus annotation here takes only a tag; utilcode's also has sticky, thread mode and
     * priority settings, which this stub ignores.
     */
    public static void post(String tag, Object arg) {
        for (Object bus : BUSES) {
            for (Method method : bus.getClass().getMethods()) {
                Bus annotation = method.getAnnotation(Bus.class);
                if (annotation != null && annotation.tag().equals(tag)) {
                    try {
                        method.invoke(bus, arg);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
