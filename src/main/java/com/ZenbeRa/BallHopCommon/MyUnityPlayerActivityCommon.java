/*
 * Is the game's Unity activity and orders the adapters around its own lifecycle. onCreate records
 * the instance before setting up the native and Facebook adapters. Start, stop, pause and resume
 * run the UnityPlayerActivity step first and then forward to Chartboost and the banners, while
 * onDestroy tears the adapters down before the base class. The ad ids are read from the
 * application's meta-data on every call, and screen results reach FacebookAdapter through
 * onActivityResult.
 */
package com.ZenbeRa.BallHopCommon;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ZenbeRa.BannersAdapter.BannersAdapter;
import com.ZenbeRa.ChartboostAdapter.ChartboostAdapter;
import com.ZenbeRa.FacebookAdapter.FacebookAdapter;
import com.ZenbeRa.FacebookAdapter.FacebookAdsInterstitialAdapter;
import com.ZenbeRa.NativeAdapter.NativeAdapter;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The app's launcher activity. It holds the ad ids from the manifest's meta-data, sets up the
 * adapters that need it on the UI thread, and hands its lifecycle on to the ad and Facebook
 * adapters.
 */
public class MyUnityPlayerActivityCommon extends UnityPlayerActivity
{
    private static final String TAG = "Renown MyUnityPlayerActivityCommon";

    /**
     * Assigned only in onCreate, to the newest activity, and never reset here; instance() gives
     * null before the first onCreate.
     */
    private static MyUnityPlayerActivityCommon _instance = null;
    public static MyUnityPlayerActivityCommon instance()
    {
        return _instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        _instance = this;

        // Both adapters build their Handler on the first getInstance call, so this is the UI thread.
        NativeAdapter.getInstance().Setup(this);
        FacebookAdapter.getInstance().Setup(this);
    }

    public String GetAdAppId()
    {
        return GetMetaData("AdAppId");
    }

    public String GetAdUnitId()
    {
        return GetMetaData("AdUnitId");
    }

    /**
     * Reads the application's meta-data on each call; a key that isn't there gives null from
     * Bundle.getString, and if the package can't be found the error is logged and null is returned
     * too.
     */
    private String GetMetaData(String name)
    {
        try
        {
            // Without GET_META_DATA the returned ApplicationInfo carries no metaData bundle.
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "No meta-data " + name, e);
            return null;
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        ChartboostAdapter.getInstance().onStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        ChartboostAdapter.getInstance().onStop(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        ChartboostAdapter.getInstance().onPause(this);
        BannersAdapter.getInstance().onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ChartboostAdapter.getInstance().onResume(this);
        BannersAdapter.getInstance().onResume();
    }

    /**
     * The adapters are torn down before super.onDestroy, while the activity and its views still
     * exist.
     */
    @Override
    protected void onDestroy()
    {
        ChartboostAdapter.getInstance().onDestroy(this);
        BannersAdapter.getInstance().onDestroy();
        FacebookAdsInterstitialAdapter.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Chartboost closes its own ad on a back press; only otherwise does the activity see it.
        if (!ChartboostAdapter.getInstance().onBackPressed())
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookAdapter.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
