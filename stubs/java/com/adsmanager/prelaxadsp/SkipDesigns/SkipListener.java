package com.adsmanager.prelaxadsp.SkipDesigns;

/**
 * Stand-in for the in-house ads library's skip listener.
 */
public interface SkipListener {

    interface OnSkipListener {
        void onClick();
    }
}
