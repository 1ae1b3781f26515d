/*
 * Per-network switches held as enum constants, each with a mutable flag that defaults to true and
 * is shared by the whole process.
 */
package com.nil.vvv.utils;

public class AdSwitchUtils {

    public enum Ads {
        Csj, Qq;

        public boolean flag = true;
    }
}
