/*
 * Drives FacebookAdapter through its dialogs and the screens it starts on the activity. setUp
 * clears the access token so each test begins logged out, and sets up the analytics adapter, whose
 * hits tracked() reads back from the log. logIn opens the logged-out window, presses Login and
 * answers the login screen with the given result. Work the adapter posts to the main looper only
 * happens at Host.idle, hence the idle after each such call.
 */
package com.ZenbeRa.FacebookAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ZenbeRa.BallHopCommon.MyUnityPlayerActivityCommon;
import com.ZenbeRa.GoogleAnalyticsAdapter.GoogleAnalyticsAdapter;
import com.ZenbeRa.Host;
import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdapterTest
{
    private final FacebookAdapter facebook = FacebookAdapter.getInstance();
    private MyUnityPlayerActivityCommon activity;

    @Before
    public void setUp()
    {
        AccessToken.setCurrentAccessToken(null);
        activity = Host.launch();
        GoogleAnalyticsAdapter.getInstance().Setup(activity, "UA-TEST");
    }

    private void logIn(int resultCode)
    {
        facebook.ShowLoggedOutWindow();
        Host.idle();
        Host.click(ShadowDialog.getLatestDialog(), "Login");
        Host.answer(activity, resultCode);
    }

    /**
     * Keeps the social hits for one action and returns each from &st= onward; the trailing comma
     * stops a match on an action that merely begins with the given one. For a hit ending
     * {&sa=Like, &sn=Facebook, &st=page, &t=social}, tracked("Like") gives "&st=page, &t=social}".
     */
    private static List<String> tracked(String action)
    {
        List<String> hits = new ArrayList<String>();
        for (String log : Host.logs("GoogleAnalytics"))
        {
            if (log.contains("&sa=" + action + ","))
            {
                hits.add(log.substring(log.indexOf("&st=")));
            }
        }
        return hits;
    }

    @Test
    public void loginOpensTheLoggedInWindowAndAsksForTheScore()
    {
        logIn(Activity.RESULT_OK);

        assertTrue(facebook.IsSessionOpen());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A successful login asks Unity for the score, and sends nothing else.
        assertEquals(Arrays.asList("NativeHandler.FacebookReportScore()"), Host.logs("Unity"));
    }

    @Test
    public void cancelledLoginLeavesTheSessionClosed()
    {
        logIn(Activity.RESULT_CANCELED);

        assertFalse(facebook.IsSessionOpen());
        assertTrue(Host.logs("Unity").isEmpty());
    }

    @Test
    public void loggedInWindowPassesEachChoiceToUnity()
    {
        logIn(Activity.RESULT_OK);
        // A button closes the window, so it is reopened before each one.
        for (String button : Arrays.asList("Post to Wall", "Visit Fanpage", "Invite", "Logout"))
        {
            facebook.ShowLoggedInWindow();
            Host.idle();
            Dialog window = ShadowDialog.getLatestDialog();
            Host.click(window, button);
            assertFalse(window.isShowing());
        }

        // Logout sends nothing to Unity and closes the session.
        assertEquals(Arrays.asList("NativeHandler.FacebookReportScore()", "NativeHandler.FacebookPostToWall()", "NativeHandler.FacebookVisitFanpage()", "NativeHandler.FacebookAppInvite()"), Host.logs("Unity"));
        assertFalse(facebook.IsSessionOpen());
    }

    @Test
    public void sharedPostIsTracked()
    {
        facebook.PostToWall("https://example.com/game");

        assertEquals("https://example.com/game", Host.answer(activity, Activity.RESULT_OK).getDataString());
        // A share answered with RESULT_OK is tracked under Post To Wall with an empty target.
        assertEquals(Arrays.asList("&st=, &t=social}"), tracked("Post To Wall"));
    }

    @Test
    public void appInviteShowsTheLink()
    {
        facebook.AppInvite("https://example.com/applink");

        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.APP_INVITE", invite.getAction());
        assertEquals("https://example.com/applink", invite.getDataString());
    }

    @Test
    public void scoreIsPostedOnlyWhenHigher()
    {
        logIn(Activity.RESULT_OK);
        facebook.SubmitScore(120);
        Host.idle();
        // The first score after login needs publish_actions, so it starts a permission screen, and
        // once that is granted the score is posted. Then 120 is not higher than the 120 already
        // posted and is skipped, while 121 is higher, giving two hits.
        assertEquals(Arrays.asList("publish_actions"), Host.answer(activity, Activity.RESULT_OK).getStringArrayListExtra("permissions"));

        facebook.SubmitScore(120);
        Host.idle();
        facebook.SubmitScore(121);
        Host.idle();

        assertEquals(Arrays.asList("&st=120, &t=social}", "&st=121, &t=social}"), tracked("Report Score"));
    }

    @Test
    public void onlyAchievementsNotYetEarnedAreReported()
    {
        AccessToken.setCurrentAccessToken(new AccessToken(Arrays.asList("email")));
        facebook.RetrieveAchievement("https://example.com/a1 https://example.com/a2");
        Host.idle();
        // Without publish_actions no Graph request is made.
        assertTrue(Host.logs("GraphRequest").isEmpty());

        AccessToken.setCurrentAccessToken(new AccessToken(Arrays.asList("email", "publish_actions")));
        // No achievement earned yet: the Graph API leaves games.achieves out.
        facebook.RetrieveAchievement("https://example.com/a1");
        Host.idle();
        // a1 was earned by the previous call, so only a2 and a3 are reported; the double space
        // produces no empty entry.
        facebook.RetrieveAchievement("https://example.com/a1 https://example.com/a2  https://example.com/a3");
        Host.idle();

        assertEquals(Arrays.asList("&st=https://example.com/a1, &t=social}", "&st=https://example.com/a2, &t=social}", "&st=https://example.com/a3, &t=social}"), tracked("Report Achievement"));
    }
}
