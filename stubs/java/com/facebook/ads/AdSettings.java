package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's settings: test devices mean nothing without a server.
 */
public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
