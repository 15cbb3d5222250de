/*
 * Runs the home screen of a Bluetooth controller app. On start it connects to either a saved
 * device or one passed in the launch intent, gathers ad consent, starts two ad SDKs and wires
 * tiles that open the controller screens. Connection work runs in ConnectBluetooth, which reports
 * back through onProcessFinish; a "Connected..." result may prompt the user to save the device as
 * default in SharedPreferences, which the next onCreate reads to reconnect without the intent.
 * Most tiles launch through showInterstitialThenStart, which alternates plain launches with an
 * interstitial attempt, while the remote tile is gated by a rewarded interstitial that must pay
 * out 10 before that screen opens. The socket, adapter and device name and address are static, so
 * they outlive any one instance and are replaced on each connect or reconnect.
 */
package com.braritia.bluetooth.arduinocontroller.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.FormError;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import com.braritia.bluetooth.arduinocontroller.AsyncResponse;
import com.braritia.bluetooth.arduinocontroller.ConnectBluetooth;
import com.braritia.bluetooth.arduinocontroller.R;
import common.ConsentManager;
import common.RewardedDialogFragment;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the delegate for ConnectBluetooth results, the drawer's item listener and the Unity Ads
 * initialization listener, so all of those callbacks land on this instance.
 */
public class HomePageActivity extends AppCompatActivity implements AsyncResponse, NavigationView.OnNavigationItemSelectedListener, IUnityAdsInitializationListener {

    /**
     * Static, so it outlives this activity instance; each connect path here closes whatever socket
     * it holds before starting a new ConnectBluetooth task.
     */
    public static BluetoothSocket bluetoothSocket;
    /**
     * Assigned only when the error-report menu item is chosen; the startup connect path does not
     * read it.
     */
    public static BluetoothAdapter bluetoothAdapter;
    //----------------------Bluetooth Related stuffs---------------------------------------
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Static device identity, set in onCreate from preferences or intent extras, then read by the
     * drawer header, the device dialogs and the menu reconnect.
     */
    public static String deviceAddress;
    public static String deviceName;
    /**
     * Preference file holding the default device; the key fields below name its entries.
     * showDialog is read with a default of true and DeviceExist with false, so a fresh install
     * connects from the intent and offers to save the device.
     */
    private static final String PREFS_NAME = "DeviceInfo";
    final String nameKey = "name";
    final String addressKey = "address";
    final String showDialogKey = "showDialog";
    final String deviceExistKey = "DeviceExist";
    /**
     * Captured at construction so anonymous listeners can use the activity as a Context without
     * qualifying this.
     */
    final Context context = this;
    LinearLayout terminalLayout, onOffLayout, remoteLayout, dimmerLayout, timerLayout, voiceLayout;
    ConnectBluetooth connectTask;
    /**
     * Counts plain screen launches since the last shown interstitial; it only ever holds 0 or 1,
     * because it is reset when an ad shows and is not incremented while it is 1.
     */
    int interstitialCount = 0;
    /**
     * True while a rewarded load is in flight, so another tap on the remote tile shows a wait
     * toast instead of starting a second load.
     */
    boolean rewardLoading = false;
    /**
     * Amount from the last reward callback; only the value 10 unlocks the remote screen, and it is
     * kept for the rest of this instance, so later taps open that screen directly.
     */
    int rewardEarned = 0;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    private AdView bannerAd;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ProgressDialog progressDialog;
    NavigationView navigationView;

    // An interstitial is shown on every second screen launch.
    private void showInterstitialThenStart(final Intent intent) {
        // Trace from a fresh start: the first tap sees 0, bumps it to 1 and launches directly; the
        // second tap sees 1 and, if an ad has loaded, shows it and defers the launch to the
        // dismiss or failure callback. With no ad loaded the count stays 1, so the next tap tries
        // again.
        if (interstitialCount == 1) {
            if (interstitialAd != null) {
                interstitialAd.show(HomePageActivity.this);
                // The screen launch for this branch happens only inside the dismiss or
                // show-failure callbacks, so the user returns from the ad straight into the chosen
                // screen.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // A shown interstitial is single-use, so the reference is cleared, the
                        // counter restarts at 0 and the next ad is requested while this one is
                        // still on screen.
                        interstitialAd = null;
                        interstitialCount = 0;
                        loadInterstitialAd();
                        Log.d("ttt", "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        HomePageActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // An ad that failed to show is dropped too, and a fresh one is requested.
                        interstitialAd = null;
                        loadInterstitialAd();
                        // The counter is left at 1 here, so the next tap attempts an interstitial
                        // again.
                        HomePageActivity.this.startActivity(intent);
                    }
                });
            } else {
                this.startActivity(intent);
                Log.d("ttt", "The interstitial ad wasn't ready yet.");
            }
        } else {
            interstitialCount = interstitialCount + 1;
            this.startActivity(intent);
            Log.d("ttt", "count:" + interstitialCount);
        }
    }

    private AdSize getAdSize() {
        // Uses the full display width, not the container width, so the banner is sized to span the
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts pixels to density-independent units, which the adaptive banner size expects;
        // for example 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Guard for initializeAds, which is reached both directly from requestConsentInfo and from the
     * consent callback.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    private void initializeAds() {
        // Make sure Google Mobile Ads SDK is only initialized once
        if (initStarted.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The first interstitial is requested only after the SDK reports ready and only
                // with a connected network; without one no interstitial is requested here and
                // showInterstitialThenStart launches screens directly.
                if (isNetworkAvailable()) loadInterstitialAd();
            }
        });
    }


    private void showRewardedDialog(int rewardAmount, String rewardType) {
        // Show the ad interstitial dialog.
        RewardedDialogFragment dialogFragment = RewardedDialogFragment.newInstance(rewardAmount, rewardType);
        // Only onShowAd leads to showRewardedAd; cancelling keeps the loaded ad in
        // rewardedInterstitialAd, so the next remote tap reopens this opt-in dialog without
        // loading again.
        dialogFragment.setListener(
                new RewardedDialogFragment.RewardedDialogListener() {
                    @Override
                    public void onShowAd() {
                        Log.d("rrr", "The rewarded interstitial ad is starting.");
                        showRewardedAd();
                    }

                    @Override
                    public void onCancelAd() {
                        Log.d("rrr", "The rewarded interstitial ad was skipped before it starts.");
                    }
                });
        dialogFragment.show(getSupportFragmentManager(), "AdDialogFragment");
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private boolean adsEnabled = false;

    private ConsentManager consentManager;
    /**
     * Passed to UnityAds.initialize as its test-mode flag.
     */
    private Boolean unityTestMode = false;
    private String consentTag = "CONSENT";

    /**
     * Receives the result of consent gathering; an error is only logged, and whether ads start
     * depends on canRequestAds alone.
     */
    private void onConsentUpdated(FormError consentError) {
        if (consentError != null) {
            Log.w(consentTag, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }

        // Whether the informed consent process has completed or not, if the
        // UMP SDK can safely request ads, start the Google Mobile Ads SDK.
        if (consentManager.canRequestAds()) {
            initializeAds();
        }
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so the container holds
     * one banner at a time; the unit id and size are set before loadAd, which the SDK requires.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.unity_banner_ad_id));
        AdSize adSize = getAdSize();
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; interstitialAd stays null until onAdLoaded, and a failure
        // leaves it null, so showInterstitialThenStart falls back to a direct launch.
        InterstitialAd.load(this, getResources().getString(R.string.unity_Interstitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                        Log.d("ttt", "The ad failed to load");
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("ttt", "The ad was loaded.");
                    }
                });
    }

    private void loadRewardedAd() {
        // The progress dialog opens on every call, but a load starts only when no rewarded ad is
        // held; the remote tile calls this only in that case, and both load callbacks dismiss the
        // dialog.
        progressDialog = ProgressDialog.show(this, "", "Loading. Please wait...", true);
        if (rewardedInterstitialAd == null) {
            // Set before the request so taps during loading hit the wait branch of the remote
            // tile; both callbacks clear it.
            rewardLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(
                    this,
                    getString(R.string.unity_rewarded_interstitial_ad_id),
                    adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.d("rrr", "onAdLoaded");
                            rewardedInterstitialAd = ad;
                            rewardLoading = false;
                            progressDialog.dismiss();
                            // Reads the amount and type from the loaded ad to describe the reward
                            // in the opt-in dialog, which opens as soon as loading ends.
                            RewardItem rewardItem = rewardedInterstitialAd.getRewardItem();
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            Log.d("rrr", "The rewarded interstitial ad is ready.");
                            showRewardedDialog(rewardAmount, rewardType);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("rrr", "onAdFailedToLoad: "+loadAdError.getMessage());
                            rewardedInterstitialAd = null;
                            rewardLoading = false;
                            progressDialog.dismiss();
                            // A failed load leaves no ad held, so the next remote tap starts a new
                            // load if online.
                            Toast.makeText(HomePageActivity.this, "Something went wrong! Please check your internet and try again", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Consent gathering may finish later through onConsentUpdated; the immediate canRequestAds
     * check lets ads start at once when it is already true, and the guard in initializeAds absorbs
     * the second call.
     */
    private void requestConsentInfo() {
        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(this,e-> onConsentUpdated(e));

        if (consentManager.canRequestAds()) {
            initializeAds();
        }
    }

    /**
     * Precondition: rewardedInterstitialAd is non-null, which holds because this is reached only
     * from the opt-in dialog opened after a successful load or with a held ad.
     */
    private void showRewardedAd() {
        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad means the next remote tap without a reward loads a new one. The
                // remote screen opens only if onUserEarnedReward set the amount to exactly 10
                // before dismissal; a reward of 5, or closing the ad early, leaves the user on
                // this screen.
                rewardedInterstitialAd = null;
                Log.d("rrr", "onAdDismissedFullScreenContent");
                if (rewardEarned == 10) {
                    Intent intent = new Intent(HomePageActivity.this, RemoteControllerPageActivity.class);
                    HomePageActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d("rrr", "onAdFailedToShowFullScreenContent: "+ adError.getMessage());
                rewardedInterstitialAd = null;
                // A show failure opens the remote screen without any reward, and rewardEarned
                // keeps its previous value.
                Intent intent = new Intent(HomePageActivity.this, RemoteControllerPageActivity.class);
                HomePageActivity.this.startActivity(intent);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("rrr", "onAdShowedFullScreenContent");
            }
        });

        // The listener runs when the reward is granted and records the amount that the dismiss
        // callback then checks.
        rewardedInterstitialAd.show(HomePageActivity.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                rewardEarned = rewardItem.getAmount();
                Log.d("rrr", "The user earned the reward= " + rewardEarned);
            }
        });
    }

    // dialogType 11 asks to set the device as default, 22 lets the user forget or remember it.
    private void showDeviceDialog(final String deviceName, final String deviceAddress, final int dialogType) {
        // Both titles are filled by the 11 or 22 branch below; those are the only types the
        // callers here pass.
        String positiveButtonTitle = null, negativeButtonTitle = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View promptView = layoutInflater.inflate(R.layout.dialog_default_device, null);
        AlertDialog.Builder forgetDialog = new AlertDialog.Builder(context);
        forgetDialog.setView(promptView);
        TextView title = promptView.findViewById(R.id.dialogTitleID);
        TextView message = promptView.findViewById(R.id.dialogMessageID);
        RadioGroup radioGroup = promptView.findViewById(R.id.radioID);
        RadioButton forgetRadio = promptView.findViewById(R.id.forgetRadioButtonID);
        RadioButton rememberRadio = promptView.findViewById(R.id.rememberRadioButtonID);
        CheckBox dontShowAgain = promptView.findViewById(R.id.dontShowCheckBoxID);
        // Type 11 offers the don't-show checkbox and hides the forget/remember choice; type 22
        // does the opposite.
        if (dialogType == 11) {
            title.setText("Set as Default?");
            message.setText("Do you want to set the Device as a Default for Next time? You can change it later from Menu.");
            radioGroup.setVisibility(View.INVISIBLE);
            dontShowAgain.setVisibility(View.VISIBLE);
            positiveButtonTitle = "Yes";
            negativeButtonTitle = "No";
        } else if (dialogType == 22) {
            title.setText("Forget/Remember Default Device?");
            message.setText("You can forget or Remember the Device '" + deviceName + "'.\nPlease Choose the option below:");
            // Preselects the radio that matches the stored DeviceExist flag, so pressing Save
            // without a change rewrites the current state.
            boolean isDeviceExist = preferences.getBoolean(deviceExistKey, false);
            if (isDeviceExist)
                rememberRadio.setChecked(true);
            else
                forgetRadio.setChecked(true);
            dontShowAgain.setVisibility(View.INVISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            positiveButtonTitle = "Save";
            negativeButtonTitle = "Cancel";
        }
        // One editor serves both buttons; each branch calls apply itself, so writes persist
        // asynchronously and a branch that puts nothing writes nothing.
        preferencesEditor = preferences.edit();
        // Not cancelable, so the back key or an outside touch cannot dismiss it and the user must
        // pick a button.
        forgetDialog.setCancelable(false).setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (dialogType == 11) {
                    if (dontShowAgain.isChecked()) {
                        // showDialog is written false only when the box is ticked, which stops
                        // onProcessFinish from offering this dialog again.
                        preferencesEditor.putBoolean(showDialogKey, false);
                    }
                    // Saving the name, address and DeviceExist flag makes the next onCreate
                    // reconnect to this device without intent extras.
                    preferencesEditor.putString(nameKey, deviceName);
                    preferencesEditor.putString(addressKey, deviceAddress);
                    preferencesEditor.putBoolean(deviceExistKey, true);
                    preferencesEditor.apply();
                    Toast.makeText(context, "Device Remembered", Toast.LENGTH_SHORT).show();
                } else if (dialogType == 22) {
                    if (forgetRadio.isChecked()) {
                        // putString with null removes the entry in SharedPreferences; with
                        // DeviceExist false, onCreate falls back to the intent extras next time.
                        preferencesEditor.putString(nameKey, null);
                        preferencesEditor.putString(addressKey, null);
                        preferencesEditor.putBoolean(deviceExistKey, false);
                        preferencesEditor.apply();
                        Toast.makeText(context, "Device Forgot", Toast.LENGTH_SHORT).show();
                    } else if (rememberRadio.isChecked()) {
                        // Saves the name and address passed in, which from the drawer menu are the
                        // current static values.
                        preferencesEditor.putString(nameKey, deviceName);
                        preferencesEditor.putString(addressKey, deviceAddress);
                        preferencesEditor.putBoolean(deviceExistKey, true);
                        preferencesEditor.apply();
                        Toast.makeText(context, "Device Remembered", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).setNegativeButton(negativeButtonTitle, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Declining on type 11 stores nothing about the device, only the don't-show choice
                // when ticked.
                if (dialogType == 11) {
                    if (dontShowAgain.isChecked()) {
                        preferencesEditor.putBoolean(showDialogKey, false);
                        Toast.makeText(context, "Don't show", Toast.LENGTH_SHORT).show();
                        preferencesEditor.apply();
                    }
                } else if (dialogType == 22) {
                    Toast.makeText(HomePageActivity.this, "Cancel", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog alertDialog = forgetDialog.create();
        alertDialog.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        int id = menuItem.getItemId();
        if (id == R.id.activity_device_list) {
            // Uses the device currently shown in the drawer header.
            showDeviceDialog(deviceName, deviceAddress, 22);
        } else if (id == R.id.nav_rate_us) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            // Tries the store app's scheme first; if no activity handles it the same intent is
            // retried with a web address, and a second failure is ignored.
            viewIntent.setData(Uri.parse("market://details?id=com.braritia.bluetooth.arduinocontroller"));
            try {
                startActivity(viewIntent);

            } catch (Exception e) {
                viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.braritia.bluetooth.arduinocontroller"));
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException ignored) {
                }
            }

        } else if (id == R.id.nav_share_app) {
            Intent sentIntent = new Intent();
            sentIntent.setAction(Intent.ACTION_SEND);
            sentIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.braritia.bluetooth.arduinocontroller");
            sentIntent.setType("text/plain");
            // A chooser lets the user pick which app sends the plain-text share.
            HomePageActivity.this.startActivity(Intent.createChooser(sentIntent, "Share Using"));
            Toast.makeText(context, "Please Wait a Sec", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.nav_privacy_policy) {
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://policy.example/privacy"));
                startActivity(viewIntent);

            } catch (ActivityNotFoundException ignored) {

            }

        }

        // Every branch ends by closing the drawer; returning true marks the item as selected.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onProcessFinish(String paireingStatus) {

        // Only this exact status string counts as success; any other result is ignored here. The
        // default-device prompt appears only when no device is saved and the user has not opted
        // out.
        if (paireingStatus.equals("Connected...")) {
            boolean isToShowDialog = preferences.getBoolean(showDialogKey, true);
            boolean isDeviceExist = preferences.getBoolean(deviceExistKey, false);
            if (!isDeviceExist && isToShowDialog) {
                showDeviceDialog(deviceName, deviceAddress, 11);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it leave the
        // activity.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Ignores the rotation sensor; a rotation would recreate the activity and run the connect
        // path in onCreate again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // On older API levels requestConsentInfo is skipped, so initializeAds and the first
        // interstitial load never run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestConsentInfo();
        }
        drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle switches the status bar color: the slide color whenever the drawer moves, the
        // normal color once it is fully closed.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close){
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(HomePageActivity.this.getResources().getColor(R.color.statusBarSlideColor));
                }
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(HomePageActivity.this.getResources().getColor(R.color.statusBarColor));
                }
                super.onDrawerClosed(drawerView);
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        terminalLayout = findViewById(R.id.buttonConsole);
        onOffLayout = findViewById(R.id.buttonControll);
        remoteLayout = findViewById(R.id.buttonRemote);
        dimmerLayout = findViewById(R.id.buttonDimmer);
        timerLayout = findViewById(R.id.buttonTimer);
        voiceLayout = findViewById(R.id.voiceAppLinear);
        preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean isDeviceExist = preferences.getBoolean(deviceExistKey, false);

        // Both branches close any static socket left from an earlier connection, then start an
        // asynchronous ConnectBluetooth task whose result arrives in onProcessFinish; they differ
        // only in where the device comes from.
        if (isDeviceExist) {
            // A saved device takes priority over any address in the launch intent.
            deviceName = preferences.getString(nameKey, null);
            deviceAddress = preferences.getString(addressKey, null);
            try {
                if (bluetoothSocket != null)
                    bluetoothSocket.close();
                connectTask = new ConnectBluetooth(this);
                connectTask.delegate = this;
                connectTask.execute(deviceAddress);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            Intent intent = getIntent();
            // Without a saved device the address must come from the launching intent; a missing
            // extra leaves it null and that null is passed to the task.
            deviceAddress = intent.getStringExtra(PairedListActivity.DEVICE_ADDRESS_EXTRA); //receive the address of the bluetooth device
            deviceName = intent.getStringExtra(PairedListActivity.DEVICE_NAME_EXTRA);
            try {
                if (bluetoothSocket != null)
                    bluetoothSocket.close();
                connectTask = new ConnectBluetooth(this);
                connectTask.delegate = this;
                connectTask.execute(deviceAddress);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /******************************Navigation drawer header*******************************/
        View hView = navigationView.getHeaderView(0);
        TextView nameTV = hView.findViewById(R.id.headerDeviceName);
        TextView addressTV = hView.findViewById(R.id.headerDeviceAddress);
        nameTV.setText(deviceName);
        addressTV.setText(deviceAddress);
        //*************************************Terminal View Activity was called here********************************************
        terminalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomePageActivity.this, TerminalPageActivity.class);
                showInterstitialThenStart(intent);
            }
        });
        //*************************************On Off Controller Activity was called here********************************************
        onOffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomePageActivity.this, OnOffButtonsPageActivity.class);
                showInterstitialThenStart(intent);
            }
        });
        // The remote controller opens once a reward of 10 has been earned.
        remoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decision order: already unlocked, load in flight, ad held so ask the user, else
                // load one when online. Each tap takes exactly one branch.
                if (rewardEarned == 10) {
                    Intent intent = new Intent(HomePageActivity.this, RemoteControllerPageActivity.class);
                    HomePageActivity.this.startActivity(intent);
                } else if (rewardLoading) {
                    Toast.makeText(HomePageActivity.this, "Poor Internet connection! Please wait few seconds and try again", Toast.LENGTH_SHORT).show();
                } else if (rewardedInterstitialAd != null) {
                    RewardItem rewardItem = rewardedInterstitialAd.getRewardItem();
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    Log.d("rrr", "The rewarded interstitial ad is ready.");
                    showRewardedDialog(rewardAmount, rewardType);
                } else {
                    Log.d("rrr", "The rewarded interstitial ad is not ready.");
                    if (isNetworkAvailable())
                        loadRewardedAd();
                    else
                        Toast.makeText(HomePageActivity.this, "No Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dimmerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(HomePageActivity.this, DimmerPageActivity.class);
                showInterstitialThenStart(intent);
            }
        });
        //This Button called Timer Activity
        timerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(HomePageActivity.this, TimerPageActivity.class);
                showInterstitialThenStart(intent);
            }
        });
        //*************************************Voice Controller Activity was called here********************************************
        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(HomePageActivity.this, VoiceControlPageActivity.class);
                showInterstitialThenStart(intent);
            }
        });
        /********************************Unity Ad.-********************************************************************/
        UnityAds.initialize(getApplicationContext(), getString(R.string.unity_app_id), unityTestMode, this);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner load is posted to run after onCreate returns; bannerAd stays null until then,
        // which the lifecycle methods check.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources; it is null if the posted load never ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        // The toggle consumes the home button to open or close the drawer before any menu id is
        // checked.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (menuId == R.id.errorReportID) {
            // The error-report item reconnects to the current static device; if Bluetooth is off
            // it asks the user to enable it under request code 1 and makes no reconnect on this
            // tap.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (!bluetoothAdapter.isEnabled()) {
                Intent enableIntentBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntentBluetooth, 1);
            } else {
                try {
                    if (bluetoothSocket != null)
                        bluetoothSocket.close();
                    connectTask = new ConnectBluetooth(this);
                    connectTask.delegate = this;
                    connectTask.execute(deviceAddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInitializationComplete() {
        Log.d("unity", "onInitializationComplete: ");

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        Log.d("unity", "onInitializationFailed: ");
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed with the activity so it does not refresh while the
        // screen is hidden.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }
}
