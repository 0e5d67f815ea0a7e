/*
 * Loads a rewarded video ad and, when the user earns the reward, tells the Unity side which reward
 * slot was played. Init stores the activity and starts the first load. showRewardedad shows the ad
 * if it is loaded, and closing it swaps in a freshly created ad that begins loading at once. The
 * rewardedAd field is replaced on each reload, so callbacks act on whatever ad the field holds at
 * that moment. Init must run before the other methods, which read rewardedAd and activity without
 * null checks.
 */
package Google.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.player.UnityPlayer;

public class Xin_RewardedAd {

    private RewardedAd rewardedAd;
    private Activity activity = null;
    private int ID = 0;

    public void Init(Activity activity)
    {
        this.activity = activity;
        createAndLoadRewardedAd();
    }

    /**
     * Builds a new ad object instead of reusing the old one, stores it in the field and also
     * returns it; callers that assign the result write the same object back.
     */
    public RewardedAd createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(activity,"YOUR_REWARDED_AD_UNIT_ID");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    /**
     * Reloads the current ad object; if that load fails, a brand-new ad is created and loaded, and
     * that second attempt does not retry on failure.
     */
    public void loadRewardedad()
    {
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                rewardedAd = createAndLoadRewardedAd();
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * id is kept by the reward callback and passed back to Unity as a decimal string, so the game
     * can tell which request earned the reward.
     */
    public void showRewardedad(final int id)
    {
        // When no ad is ready only a log line is written and no load is started here, so a later
        // call succeeds only once an earlier load has finished.
        if (rewardedAd.isLoaded())
        {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    Log.d("-----====","--------------------------------------------------");
                    // The shown ad is not reused; a new one is created and starts loading so the
                    // next showRewardedad call can find it ready.
                    rewardedAd = createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                    // Ids 1 to 7 all send the same message. Any other id earns nothing on the
                    // Unity side.
                    if (id == 1)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                    else if (id == 2)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                    else if (id == 3)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                    else if (id == 4)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                    else if (id == 5)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                    else if (id == 6)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                    else if (id == 7)
                    {
                        UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "VideoHandleAds",Integer.toString(id));
                    }
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                    Log.d("11111111","--------------------------------------------------");
                }
            };
            rewardedAd.show(activity, adCallback);
        } else {
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }
}
