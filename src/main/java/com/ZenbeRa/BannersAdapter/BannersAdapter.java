/*
 * Routes banner ad setup, lifecycle and enable/disable calls to the AdMob and AppLovin adapter
 * singletons through one lazily created singleton. Setup reads the host activity, app id and ad
 * unit id from MyUnityPlayerActivityCommon.instance(), so that activity must exist before InitAds,
 * InitAdmobAds or InitAppLovinAds runs. Pause and resume reach only AdMob, while destroy, enable
 * and disable reach both networks, AdMob first.
 */
package com.ZenbeRa.BannersAdapter;

import com.ZenbeRa.AdmobAdapter.AdmobAdapter;
import com.ZenbeRa.AppLovinAdapter.AppLovinAdapter;
import com.ZenbeRa.BallHopCommon.MyUnityPlayerActivityCommon;

public class BannersAdapter
{
    private static final String TAG = "Renown BannersAdpater";

    private static BannersAdapter _instance = null;
    public static BannersAdapter getInstance()
    {
        if (_instance == null)
        {
            _instance = new BannersAdapter();
        }

        return _instance;
    }

    private BannersAdapter()
    {

    }

    public void onDestroy()
    {
        AdmobAdapter.getInstance().onDestroy();
        AppLovinAdapter.getInstance().onDestroy();
    }

    public void onPause()
    {
        AdmobAdapter.getInstance().onPause();
    }

    public void onResume()
    {
        AdmobAdapter.getInstance().onResume();
    }

    public void InitAds(String testMode)
    {
        InitAdmobAds(true);
    }

    public void InitAdmobAds(boolean test)
    {
        // The activity, app id and ad unit id all come from the same shared activity instance,
        // read at call time.
        AdmobAdapter.getInstance().Setup(MyUnityPlayerActivityCommon.instance(), MyUnityPlayerActivityCommon.instance().GetAdAppId(), MyUnityPlayerActivityCommon.instance().GetAdUnitId(), test);
    }

    /**
     * AppLovin setup takes only the activity; no ids are passed from here.
     */
    public void InitAppLovinAds()
    {
        AppLovinAdapter.getInstance().Setup(MyUnityPlayerActivityCommon.instance());
    }

    public void EnableAds()
    {
        AdmobAdapter.getInstance().EnableAds();
        AppLovinAdapter.getInstance().EnableAds();
    }

    public void DisableAds()
    {
        AdmobAdapter.getInstance().DisableAds();
        AppLovinAdapter.getInstance().DisableAds();
    }
}
