package com.facebook.ads;

import stubs.NoFill;

/**
 * Stand-in helper for Facebook Audience Network's ad objects that are not views: every load ends
 * in onError, given to the listener set when the answer arrives.
 */
abstract class LoadableAd<L extends AdListener> implements Ad {

    private final NoFill noFill = new NoFill();
    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        noFill.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(LoadableAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
