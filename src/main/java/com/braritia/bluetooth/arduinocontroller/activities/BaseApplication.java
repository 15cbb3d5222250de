package com.braritia.bluetooth.arduinocontroller.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.braritia.bluetooth.arduinocontroller.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/**
 * Tracks the most recently created activity and owns the single app open ad manager for the whole
 * process.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private Activity currentActivity;
    private AppOpenAdManager adManager;

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnAdCompleteListener {
        void onComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        Log.d("MyApplication", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Must be assigned before any activity is created, because onActivityCreated reads
        // adManager.isShowingAd. Application.onCreate runs before any activity is created.
        adManager = new AppOpenAdManager();
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState){
        //if the following statement is true then set the activity (the one we pass to method from calling methods) as the current activity else the current activity is still the old one
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }
    @Override
    public void onActivityStarted(Activity activity){}
    @Override
    public void onActivityResumed(Activity activity){}
    @Override
    public void onActivityStopped(Activity activity){}
    @Override
    public void onActivityPaused(Activity activity){}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle){}
    @Override
    public void onActivityDestroyed(Activity activity){}

    /** Shows an app open ad. */
    public void showAdIfAvailable(final Activity activity, OnAdCompleteListener onAdCompleteListener) {

        // The listener is called right away when no fresh ad exists, or later on dismiss or show
        // failure. It is never called when an ad is already showing.
        adManager.showAdIfAvailable(activity, onAdCompleteListener);

    }


    /** Inner class that loads and shows app open ads. */
    private class AppOpenAdManager {

        private AppOpenAd appOpenAd = null;
        /**
         * isLoadingAd keeps loads from overlapping. isShowingAd blocks a second show and keeps
         * currentActivity unchanged while the ad is up.
         */
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private long loadTime = 0;

        /** Constructor. */
        public AppOpenAdManager() {}

        /** Request an ad. */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, getResources().getString(R.string.app_open_ad_id), request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Called when an app open ad has loaded.
                            isLoadingAd = false;
                            appOpenAd = ad;
                            // Start of the four-hour expiry window checked by
                            // wasLoadedWithinHours.
                            loadTime = (new Date()).getTime();
                            // Static flag shared with the splash screen. It becomes true only here
                            // and false on load failure, dismissal or show failure.
                            SplashScreenActivity.isAdLoaded=true;
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Called when an app open ad has failed to load.
                            isLoadingAd = false;
                            // No retry is scheduled. The next load starts only when
                            // showAdIfAvailable next finds no usable ad.
                            SplashScreenActivity.isAdLoaded=false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /** Shows the ad if one isn't already showing. */
        private void showAdIfAvailable(final Activity activity, OnAdCompleteListener onAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The caller continues without waiting for the load, so a newly loaded ad is only
                // used by a later call.
                onAdCompleteListener.onComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is registered before show so that dismissal and show failure are both
            // caught.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            onAdCompleteListener.onComplete();

                            SplashScreenActivity.isAdLoaded = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: "
                                    + adError.getMessage());
                            onAdCompleteListener.onComplete();

                            SplashScreenActivity.isAdLoaded = false;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show so that calls arriving while the ad is on screen return early.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /** Check if ad exists and can be shown. */
        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadedWithinHours(4);
        }

        /**
         * Utility method to check if ad was loaded less than n hours ago.
         */
        private boolean wasLoadedWithinHours(long numHours) {
            // Four hours is 3,600,000 × 4 = 14,400,000 ms. Because the comparison is strict, an ad
            // loaded exactly 14,400,000 ms ago counts as expired.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
    }

}
