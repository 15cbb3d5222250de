// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves: there is no ad server, so every load answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that never fills: it takes no space and draws nothing. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void loadAd(AdRequest adRequest) {}

    public void destroy() {}

    public void pause() {}

    public void resume() {}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
