package stubs;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper shared by the ad network stand-ins: there is no ad server here, so every load
 * ends in "no fill". The answer is posted to the main looper, never given inside loadAd, and an ad
 * object has at most one load pending.
 */
public class NoFill {

    private boolean pending;

    public void answer(final Runnable failure) {
        if (pending) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                failure.run();
            }
        });
    }
}
