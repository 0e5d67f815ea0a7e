/*
 * Keeps one interstitial ad loaded so it can be shown on demand. Init creates the ad and requests
 * its first load before binding the listener. showInterstitial shows the ad when it is loaded and
 * otherwise asks for a load, and closing an ad requests the next one. Init must run before
 * startGame, which reads the ad without a null check.
 */
package Google.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Xin_InterstitialAd {
    private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final long GAME_LENGTH_MILLISECONDS = 3000;

    private InterstitialAd interstitialAd;

    public void Init(Activity activity)
    {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        startGame();
        bindAdListener();
    }

    public void showInterstitial()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }else
        {
            startGame();
        }
    }

    public void startGame() {
        // Skips the request while one is in flight or an ad is already waiting, so repeated calls
        // never stack loads.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void bindAdListener()
    {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

                startGame();//广告关闭后重新加载下一条
            }
        });
    }
}
