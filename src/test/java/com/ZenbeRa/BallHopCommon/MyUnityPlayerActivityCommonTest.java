package com.ZenbeRa.BallHopCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.ZenbeRa.FacebookAdapter.FacebookAdapter;
import com.ZenbeRa.Host;
import com.facebook.AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyUnityPlayerActivityCommonTest
{
    @Test
    public void launcherStartsTheActivityWhichHandsItsLifecycleOn() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MyUnityPlayerActivityCommon activity = (MyUnityPlayerActivityCommon) Robolectric.buildActivity(launcher, launch).setup().get();

        assertSame(activity, MyUnityPlayerActivityCommon.instance());
        assertEquals("ca-app-pub-0000000000000000~0000000000", activity.GetAdAppId());
        assertEquals("ca-app-pub-0000000000000000/0000000000", activity.GetAdUnitId());
        assertTrue(Host.logs("Chartboost").containsAll(java.util.Arrays.asList("onStart", "onResume")));

        // A login's result comes back to the activity and reaches FacebookAdapter.
        AccessToken.setCurrentAccessToken(null);
        FacebookAdapter.getInstance().ShowLoggedOutWindow();
        Host.idle();
        Dialog loggedOut = ShadowDialog.getLatestDialog();
        Host.click(loggedOut, "Login");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(FacebookAdapter.getInstance().IsSessionOpen());

        // Chartboost has no ad on screen, so the back press goes on to the activity.
        activity.onBackPressed();
        assertTrue(Host.logs("Chartboost").contains("onBackPressed"));
        assertTrue(activity.isFinishing());
    }
}
