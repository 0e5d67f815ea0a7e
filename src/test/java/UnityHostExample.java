/*
 * Runs the plug-in's public calls in the order a game would, on one Robolectric activity, and
 * prints a heading before each call so the output reads as a transcript.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import Google.ads.Xin_BannerAd;
import Google.ads.Xin_InterstitialAd;
import Google.ads.Xin_RewardedAd;
import velvaVex.SDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Does the game's part: opens an activity and calls the plug-in as Unity would, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Idles first, so answers posted by the previous call print under that call's heading before
     * the next heading appears.
     */
    private static void step(String call) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + call);
    }

    @Test
    public void playTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every Log line now goes to standard output as it is written, interleaving ad, billing
        // and Unity messages with the headings.
        ShadowLog.stream = System.out;
        step("SDKHelper.init");
        SDKHelper.init(activity);
        step("Xin_BannerAd.Init(activity, 2)");
        new Xin_BannerAd().Init(activity, 2);
        step("Xin_InterstitialAd.Init");
        Xin_InterstitialAd interstitialAd = new Xin_InterstitialAd();
        interstitialAd.Init(activity);
        step("showInterstitial");
        interstitialAd.showInterstitial();
        step("Xin_RewardedAd.Init");
        Xin_RewardedAd rewardedAd = new Xin_RewardedAd();
        rewardedAd.Init(activity);
        step("showRewardedad(3)");
        rewardedAd.showRewardedad(3);
        step("SDKHelper.PayShow(\"24\", \"1\")");
        SDKHelper.PayShow("24", "1");
        step("SDKHelper.onExit()");
        SDKHelper.onExit();
        // This last step idles so the exit dialog exists, then prints its message.
        step("exit dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
