package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad sizes: with no ad to show, a size changes nothing.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
