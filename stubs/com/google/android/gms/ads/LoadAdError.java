// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: there is no ad server, so every load answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
