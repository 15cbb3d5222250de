// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: there is no ad server, so every load answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The one place where the stand-in answers a load. Public only because the ad formats live in
 * other packages; the real SDK has no such class.
 */
public final class NoFill {
    /** What each format's load callback receives. */
    public interface Receiver {
        void onAdFailedToLoad(LoadAdError error);
    }

    private NoFill() {}

    /** Answers a load with "no fill" (code 3) on the main looper, after the caller returns. */
    public static void answer(final Receiver receiver) {
        post(() -> receiver.onAdFailedToLoad(
                new LoadAdError(3, "No ad was filled: there is no ad server here.")));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
