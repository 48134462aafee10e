/*
 * Launches the manifest's launcher activity and checks that it registers itself, reads both ad
 * ids, forwards start and resume to Chartboost, routes a login result to FacebookAdapter, and
 * finishes on a back press that nothing else takes.
 */
package com.ZenbeRa.BallHopCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ZenbeRa.FacebookAdapter.FacebookAdapter;
import com.ZenbeRa.Host;
import com.facebook.AccessToken;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyUnityPlayerActivityCommonTest
{
    @Test
    public void launcherStartsTheActivityWhichHandsItsLifecycleOn()
    {
        MyUnityPlayerActivityCommon activity = Host.launch();

        assertSame(activity, MyUnityPlayerActivityCommon.instance());
        assertEquals("ca-app-pub-0000000000000000~0000000000", activity.GetAdAppId());
        assertEquals("ca-app-pub-0000000000000000/0000000000", activity.GetAdUnitId());
        // containsAll lets other Chartboost lines appear in any order around these two.
        assertTrue(Host.logs("Chartboost").containsAll(Arrays.asList("onStart", "onResume")));

        // A login's result comes back to the activity and reaches FacebookAdapter.
        AccessToken.setCurrentAccessToken(null);
        FacebookAdapter.getInstance().ShowLoggedOutWindow();
        // The logged-out window is posted to the main looper, so it exists only after idle.
        Host.idle();
        Host.click(ShadowDialog.getLatestDialog(), "Login");
        Host.answer(activity, Activity.RESULT_OK);
        assertTrue(FacebookAdapter.getInstance().IsSessionOpen());

        // Chartboost has no ad on screen, so the back press goes on to the activity.
        activity.onBackPressed();
        assertTrue(Host.logs("Chartboost").contains("onBackPressed"));
        // Since Chartboost returned false, super.onBackPressed ran and finished the activity.
        assertTrue(activity.isFinishing());
    }
}
