/*
 * Creates both banners through BannersAdapter and checks where they sit and that DisableAds and
 * EnableAds switch both at once.
 */
package com.ZenbeRa.BannersAdapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.ZenbeRa.Host;
import com.applovin.adview.AppLovinAdView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannersAdapterTest
{
    @Test
    public void bannersArePlacedShownAndHidden()
    {
        ViewGroup content = Host.launch().findViewById(android.R.id.content);

        BannersAdapter.getInstance().InitAds("true");
        BannersAdapter.getInstance().InitAppLovinAds();
        // InitAds adds the AdMob view before InitAppLovinAds adds its own, so they are the last
        // two children of the content view, AdMob first.
        AdView admob = (AdView) content.getChildAt(content.getChildCount() - 2);
        View appLovin = (AppLovinAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("ca-app-pub-0000000000000000/0000000000", admob.getAdUnitId());
        assertEquals(View.VISIBLE, admob.getVisibility());
        assertEquals(View.VISIBLE, appLovin.getVisibility());

        // The test runs on the UI thread, where runOnUiThread runs its Runnable at once, so
        // visibility is read without idling.
        BannersAdapter.getInstance().DisableAds();
        assertEquals(View.GONE, admob.getVisibility());
        assertEquals(View.GONE, appLovin.getVisibility());

        BannersAdapter.getInstance().EnableAds();
        assertEquals(View.VISIBLE, admob.getVisibility());
        assertEquals(View.VISIBLE, appLovin.getVisibility());
    }
}
