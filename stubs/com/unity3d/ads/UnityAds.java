// Stand-in for Unity Ads (com.unity3d.ads:unity-ads), which no registry here serves: there is no ad service, so initialization always fails and no ad is ever shown.
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    private UnityAds() {}

    /** Reports failure on the main looper, after this returns. */
    public static void initialize(Context context, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationFailed(
                UnityAdsInitializationError.INTERNAL_ERROR,
                "Unity Ads could not start: there is no ad service here."));
    }
}
