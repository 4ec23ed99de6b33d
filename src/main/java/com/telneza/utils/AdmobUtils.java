/*
 * Each instance serves one ad kind, chosen by constructor: a banner to load, or an interstitial to
 * load and show.
 */
package com.telneza.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the banner of a screen, or its interstitial, which is created here when none is passed in.
 */
public class AdmobUtils {
    private Activity activity;
    private AdView adView;
    private InterstitialAd interstitialAd;

    public AdmobUtils(Activity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    public AdmobUtils(Activity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    /**
     * Needs the banner constructor; otherwise adView is null.
     */
    public void showBannerAds() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showFunctionalInterestritial() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // loadAd returns before the ad arrives, so this is true only when an earlier load has
        // finished; a just-created interstitial shows nothing here.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
