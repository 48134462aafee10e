/*
 * Places one AdMob banner on the activity and passes show, hide and lifecycle calls on to it.
 * Setup stores the activity at once but queues SDK start, view creation, placement and the first
 * ad request on the UI thread. adView is assigned only inside that queued Runnable, so the other
 * methods see null, and do nothing, until it has run. Visibility changes are queued through the
 * stored activity, while pause, resume and destroy reach the view on the caller's thread.
 */
package com.ZenbeRa.AdmobAdapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Singleton holding one AdMob banner at the bottom of the activity's window. Unity calls from its
 * own thread, so view work runs on the UI thread; every call before Setup does nothing.
 */
public class AdmobAdapter
{
    private static final String TAG = "Renown AdmobAdpater";

    private static AdmobAdapter _instance = null;
    public static AdmobAdapter getInstance()
    {
        if (_instance == null)
        {
            _instance = new AdmobAdapter();
        }

        return _instance;
    }

    private AdmobAdapter()
    {

    }

    private Activity mActivity = null;
    private AdView adView = null;

    /**
     * appId starts the Mobile Ads SDK, unitId names the banner's ad unit, and test marks the
     * emulator as a test device for this request only.
     */
    public void Setup(final Activity activity, final String appId, final String unitId, final boolean test)
    {
        mActivity = activity;
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                MobileAds.initialize(activity, appId);

                adView = new AdView(activity);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(unitId);
                // addContentView lays the banner over the existing content, sized to itself and
                // held at the bottom centre, so it becomes the newest child of the content view.
                activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

                AdRequest.Builder builder = new AdRequest.Builder();
                if (test)
                {
                    builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
                }
                adView.loadAd(builder.build());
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
     * The null check runs on the caller's thread; the change itself lands later, when the UI
     * thread runs the posted Runnable.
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

    public void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
    }

    public void onResume()
    {
        if (adView != null)
        {
            adView.resume();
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
