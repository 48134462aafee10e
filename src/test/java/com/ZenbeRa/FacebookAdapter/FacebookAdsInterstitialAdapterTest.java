/*
 * Sets up FacebookAdsInterstitialAdapter on a launched activity and checks the dismissal path and
 * how often a failing load is retried.
 */
package com.ZenbeRa.FacebookAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ZenbeRa.Host;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdsInterstitialAdapterTest
{
    private final FacebookAdsInterstitialAdapter interstitial = FacebookAdsInterstitialAdapter.getInstance();

    @Test
    public void dismissedInterstitialRestoresTheBannersAndLoadsTheNext()
    {
        interstitial.Setup(Host.launch(), "placement");
        assertTrue(interstitial.IsReady());

        interstitial.Show();

        assertEquals(Arrays.asList("NativeHandler.EnableGlobalInterstitialClickShield(false)", "NativeHandler.ShowInHouseBanner(true)", "NativeHandler.ShowBanner(true)"), Host.logs("Unity"));
        // Being in the adapter's package lets the test read tries directly.
        assertEquals(1, interstitial.tries);
        assertTrue(interstitial.IsReady());
    }

    @Test
    public void failingLoadIsTriedThreeTimesInAll()
    {
        interstitial.Setup(Host.launch(), "");

        // An empty placement id fails every load; the adapter stops after three attempts in all
        // and stays not ready.
        assertEquals(Arrays.asList("loadAd ''", "loadAd ''", "loadAd ''"), Host.logs("InterstitialAd"));
        assertFalse(interstitial.IsReady());
    }
}
