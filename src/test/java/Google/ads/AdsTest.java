/*
 * Drives the ad classes on a Robolectric activity against an ad SDK that logs each load and show
 * under the tag Ads and posts its answers to the main looper. Tests call idle() before checking
 * what those answers caused, and read the order of events from logged(). offline() clears the
 * active network so that every later load fails with code 2. idle and logged are public and static
 * so that SDKHelperTest can reuse them.
 */
package Google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;

    @Before
    public void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void offline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, where load and show answers arrive; until it
        // runs, no listener has been called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in SDK and Unity's player logged under tag, in order. */
    public static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private AdView banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (AdView) content.getChildAt(content.getChildCount() - 1);
    }

    private int gravity() {
        return ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity;
    }

    @Test
    public void bannerIsPinnedByShareAndClosedOnce() throws InterruptedException {
        new Xin_BannerAd().Init(activity, 1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity());
        new Xin_BannerAd().Init(activity, 7);
        assertEquals(FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, gravity());

        Xin_BannerAd bannerAd = new Xin_BannerAd();
        bannerAd.Init(activity, 2);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity());
        AdView adView = banner();
        idle();
        // Three Init calls have each added a banner and started one load, hence three lines.
        assertEquals(List.of("load banner", "load banner", "load banner"), logged("Ads"));

        // Both closes run on a thread other than main, as a call from Unity would; after idle, the
        // last banner must have left its parent.
        Thread game = new Thread(() -> { bannerAd.closeBanner(); bannerAd.closeBanner(); });
        game.start();
        game.join();
        idle();
        assertEquals(null, adView.getParent());
    }

    @Test
    public void failedBannerLoadPrintsItsErrorCode() {
        offline();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped to capture what the failed load prints, and restored in finally so
        // that a failing Init cannot leave later tests writing to the buffer.
        System.setOut(new PrintStream(printed));
        try {
            new Xin_BannerAd().Init(activity, 2);
            idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("errorCode：2"));
    }

    @Test
    public void interstitialIsShownThenReloadedWithoutStackingLoads() {
        Xin_InterstitialAd interstitialAd = new Xin_InterstitialAd();
        interstitialAd.Init(activity);
        // Init's load is still unanswered here, and the test expects this call to start no second
        // load.
        interstitialAd.showInterstitial();
        idle();
        interstitialAd.startGame();
        assertEquals(List.of("load interstitial"), logged("Ads"));

        // The ad is now loaded, so one show is logged, and its close, delivered by idle, starts
        // exactly one new load.
        interstitialAd.showInterstitial();
        idle();
        assertEquals(List.of("load interstitial", "show interstitial", "load interstitial"), logged("Ads"));
    }

    @Test
    public void interstitialNotReadyStartsALoadInstead() {
        offline();
        Xin_InterstitialAd interstitialAd = new Xin_InterstitialAd();
        interstitialAd.Init(activity);
        idle();
        // Init's load failed on idle, so nothing is loaded and this call is expected to load again
        // rather than show.
        interstitialAd.showInterstitial();
        assertEquals(List.of("load interstitial", "load interstitial"), logged("Ads"));
    }

    @Test
    public void rewardedAdRewardsIdsOneToSevenAndReloadsAfterClose() {
        Xin_RewardedAd rewardedAd = new Xin_RewardedAd();
        rewardedAd.Init(activity);
        rewardedAd.showRewardedad(3);
        idle();
        assertEquals(List.of("The rewarded ad wasn't loaded yet."), logged("TAG"));
        assertTrue(logged("Unity").isEmpty());

        rewardedAd.showRewardedad(3);
        idle();
        assertEquals(List.of("Android_Unity_Ads.VideoHandleAds(3)"), logged("Unity"));
        // An id of 8 still shows and reloads the ad, as the Ads log below confirms, but sends
        // Unity nothing.
        rewardedAd.showRewardedad(8);
        idle();
        assertEquals(List.of("Android_Unity_Ads.VideoHandleAds(3)"), logged("Unity"));
        assertEquals(List.of("load rewarded", "show rewarded", "load rewarded", "show rewarded", "load rewarded"), logged("Ads"));
    }

    @Test
    public void failedRewardedReloadIsRetriedOnce() {
        offline();
        Xin_RewardedAd rewardedAd = new Xin_RewardedAd();
        rewardedAd.Init(activity);
        idle();
        rewardedAd.loadRewardedad();
        idle();
        // Exactly three loads are expected: the repeated failures must stop rather than reload on
        // every answer.
        assertEquals(3, logged("Ads").size());
    }
}
