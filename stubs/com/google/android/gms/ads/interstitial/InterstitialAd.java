// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: there is no ad server, so every load answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

/** No instance can exist (private constructor), so no ad is ever shown. */
public abstract class InterstitialAd {
    private InterstitialAd() {}

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        NoFill.answer(loadCallback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
