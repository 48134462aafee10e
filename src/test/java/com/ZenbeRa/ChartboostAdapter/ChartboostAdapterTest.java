/*
 * Drives ChartboostAdapter against a Chartboost that shows and dismisses a cached ad in the same
 * call, and checks what the adapter sends to Unity and to purchase tracking. setUp runs before
 * each test with a freshly launched activity, while the adapter object is the shared singleton.
 */
package com.ZenbeRa.ChartboostAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ZenbeRa.Host;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest
{
    private final ChartboostAdapter chartboost = ChartboostAdapter.getInstance();

    @Before
    public void setUp()
    {
        chartboost.Setup(Host.launch(), "app", "signature", "5.0");
    }

    @Test
    public void dismissedInterstitialRestoresTheBannersAndIsCachedAgain()
    {
        chartboost.CacheInterstitial("Level");
        assertTrue(chartboost.HasInterstitial("Level"));

        chartboost.ShowInterstitial("Level");

        assertEquals(Arrays.asList("NativeHandler.EnableGlobalInterstitialClickShield(false)", "NativeHandler.ShowInHouseBanner(true)", "NativeHandler.ShowBanner(true)"), Host.logs("Unity"));
        // Showing removes the location from the cache, so this holds only because the adapter
        // caches it again on dismissal.
        assertTrue(chartboost.HasInterstitial("Level"));
    }

    @Test
    public void interstitialNeverCachedSendsNothing()
    {
        assertFalse(chartboost.HasInterstitial("Never"));
        // An uncached location fails to load, and the adapter then sends Unity nothing.
        chartboost.ShowInterstitial("Never");
        assertTrue(Host.logs("Unity").isEmpty());
    }

    @Test
    public void rewardedVideoRewardsAndLiftsOnlyTheShield()
    {
        chartboost.CacheRewardedVideo("Reward");
        chartboost.ShowRewardedVideo("Reward");

        // A rewarded video lifts the click shield but, unlike an interstitial, does not bring the
        // banners back.
        assertEquals(Arrays.asList("NativeHandler.VideoReward()", "NativeHandler.EnableGlobalInterstitialClickShield(false)"), Host.logs("Unity"));
        assertTrue(chartboost.HasRewardedVideo("Reward"));
    }

    @Test
    public void purchasesAreTracked()
    {
        chartboost.InAppAmazonPurchaseEvent("Coins", "100 coins", "0.99", "USD", "coins100", "user1", "receipt1");
        String logged = Host.logs("Renown ChartboostAdpater").get(0);
        for (String field : Arrays.asList("Coins", "100 coins", "0.99", "USD", "coins100", "user1", "receipt1"))
        {
            assertTrue(logged.contains(field));
        }

        chartboost.InAppGooglePlayPurchaseEvent("Gems", "5 gems", "1.99", "EUR", "gems5", "data", "signature");
        // Every Amazon field is logged under the adapter's tag, and both purchases reach
        // CBAnalytics as store, product id, price and currency, in call order.
        assertEquals(Arrays.asList("Amazon purchase coins100 0.99 USD", "Google Play purchase gems5 1.99 EUR"), Host.logs("CBAnalytics"));
    }
}
