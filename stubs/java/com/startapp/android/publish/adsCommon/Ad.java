package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's ad: any ad object.
 */
public class Ad {
}
