/*
 * Launching first lets onCreate set up the native and Facebook adapters. The adapters that take
 * ids are set up next, then each job is called once, with Has, IsReady and IsSessionOpen checks in
 * front of the calls that need them. Output goes to stdout as it happens, and a final idle runs
 * the posted work, such as the Facebook and alert dialogs.
 */
package com.ZenbeRa;

import com.ZenbeRa.BallHopCommon.MyUnityPlayerActivityCommon;
import com.ZenbeRa.BannersAdapter.BannersAdapter;
import com.ZenbeRa.ChartboostAdapter.ChartboostAdapter;
import com.ZenbeRa.FacebookAdapter.FacebookAdapter;
import com.ZenbeRa.FacebookAdapter.FacebookAdsInterstitialAdapter;
import com.ZenbeRa.GoogleAnalyticsAdapter.GoogleAnalyticsAdapter;
import com.ZenbeRa.NativeAdapter.NativeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the manifest's launcher activity with the logs on stdout, then does what
 * the game's Unity scripts do: sets up the adapters that need ids and makes one call of each job.
 * Run it with: mvn test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void run()
    {
        // From here every android.util.Log call is also printed as it is made, besides being kept
        // for ShadowLog queries.
        ShadowLog.stream = System.out;
        MyUnityPlayerActivityCommon activity = Host.launch();

        GoogleAnalyticsAdapter.getInstance().Setup(activity, "UA-00000000-1");
        ChartboostAdapter.getInstance().Setup(activity, "chartboost-app-id", "chartboost-app-signature", "5.0");
        FacebookAdsInterstitialAdapter.getInstance().Setup(activity, "audience-network-placement-id");

        BannersAdapter.getInstance().InitAds("true");
        BannersAdapter.getInstance().InitAppLovinAds();
        BannersAdapter.getInstance().DisableAds();
        BannersAdapter.getInstance().EnableAds();

        // Caching just before the check makes HasInterstitial true, and since Chartboost's show
        // dismisses at once, the adapter sends Unity the messages that bring the banners back.
        ChartboostAdapter.getInstance().CacheInterstitial("Level Complete");
        if (ChartboostAdapter.getInstance().HasInterstitial("Level Complete"))
        {
            ChartboostAdapter.getInstance().ShowInterstitial("Level Complete");
        }
        ChartboostAdapter.getInstance().CacheRewardedVideo("Continue");
        if (ChartboostAdapter.getInstance().HasRewardedVideo("Continue"))
        {
            ChartboostAdapter.getInstance().ShowRewardedVideo("Continue");
        }
        ChartboostAdapter.getInstance().InAppGooglePlayPurchaseEvent("Coins", "100 coins", "0.99", "USD", "coins100", "purchase-data", "signature");
        ChartboostAdapter.getInstance().InAppAmazonPurchaseEvent("Coins", "100 coins", "0.99", "USD", "coins100", "amazon-user", "receipt");

        if (FacebookAdsInterstitialAdapter.getInstance().IsReady())
        {
            FacebookAdsInterstitialAdapter.getInstance().Show();
        }

        // The Facebook calls that need a session wait for the player to log in.
        if (FacebookAdapter.getInstance().IsSessionOpen())
        {
            // Both calls post their work, which the idle at the end runs.
            FacebookAdapter.getInstance().SubmitScore(120);
            FacebookAdapter.getInstance().RetrieveAchievement("https://example.com/achievement/first-hop");
        }
        FacebookAdapter.getInstance().ShowLoggedOutWindow();
        FacebookAdapter.getInstance().PostToWall("https://example.com/game");
        FacebookAdapter.getInstance().AppInvite("https://example.com/applink");

        // The dimension and metric ride on the next hit only, TrackView's screen view of Game.
        GoogleAnalyticsAdapter.getInstance().SetCustomDimension("1", "easy");
        GoogleAnalyticsAdapter.getInstance().SetCustomMetric("1", "120");
        GoogleAnalyticsAdapter.getInstance().TrackView("Game");
        GoogleAnalyticsAdapter.getInstance().TrackEvent("Game", "Over", "Level 1", "120");
        GoogleAnalyticsAdapter.getInstance().TrackSocialInteraction("Facebook", "Share", "score");
        // Restarting resends Game, the last screen tracked, with &sc=start.
        GoogleAnalyticsAdapter.getInstance().AnalyticsRestart();

        NativeAdapter.getInstance().ShowAlert("Alert", "Thanks for playing!");
        // Runs everything the calls above posted to the main looper, including the logged-out
        // window and the alert.
        Host.idle();
    }
}
