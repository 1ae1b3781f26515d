/*
 * Tag names for reward-ad bus events; each value is the same as its constant's name.
 */
package com.wnspbfq.constant;

public interface BusConfig {
    String TAG_AD_JLSPAD_NEW = "TAG_AD_JLSPAD_NEW";
    String TAG_AD_JLSPAD_SHOW = "TAG_AD_JLSPAD_SHOW";
}
