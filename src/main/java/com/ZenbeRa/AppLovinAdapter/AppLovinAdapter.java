/*
 * Shows one AppLovin banner the same way the AdMob adapter does: Setup keeps the activity and
 * queues SDK start, view creation, placement and the first load on the UI thread, and the
 * visibility calls queue their change through that activity. adView stays null until the queued
 * Runnable has run, so earlier calls are dropped. Only destroy is passed on from the lifecycle;
 * there is no pause or resume.
 */
package com.ZenbeRa.AppLovinAdapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Singleton holding one AppLovin banner at the bottom of the activity's window. Unity calls from
 * its own thread, so view work runs on the UI thread; every call before Setup does nothing.
 */
public class AppLovinAdapter
{
    private static final String TAG = "Renown AppLovinAdpater";

    private static AppLovinAdapter _instance = null;
    public static AppLovinAdapter getInstance()
    {
        if (_instance == null)
        {
            _instance = new AppLovinAdapter();
        }

        return _instance;
    }

    private AppLovinAdapter()
    {

    }

    private Activity mActivity = null;
    private AppLovinAdView adView = null;

    public void Setup(final Activity activity)
    {
        mActivity = activity;
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AppLovinSdk.initializeSdk(activity);

                adView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
                activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                // Loading starts only after the view has been added to the window.
                adView.loadNextAd();
            }
        });
    }

    public void EnableAds()
    {
        SetVisibility(View.VISIBLE);
    }

    public void DisableAds()
    {
        SetVisibility(View.GONE);
    }

    /**
     * Checks adView on the caller's thread; the visibility itself changes only when the UI thread
     * runs the Runnable.
     */
    private void SetVisibility(final int visibility)
    {
        if (adView != null)
        {
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    adView.setVisibility(visibility);
                }
            });
        }
    }

    public void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
    }
}
