/*
 * Lets the tests start the game as Android would and then look at it. launch builds the launcher
 * activity through its full start, idle and answer run queued main-looper work and returned screen
 * results, and logs and click read what the adapters logged and press their dialog buttons.
 * Nothing is kept here, since Robolectric holds the activity, the looper and the log.
 */
package com.ZenbeRa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ZenbeRa.BallHopCommon.MyUnityPlayerActivityCommon;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: the game's activity as Android starts it, the logs that the Unity and
 * service stand-ins write, and the buttons of the adapters' dialogs.
 */
public final class Host
{
    /**
     * Starts the activity that the manifest names for the launcher, as Android does.
     */
    public static MyUnityPlayerActivityCommon launch()
    {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the launcher intent from the package manager lets the manifest decide which
        // activity starts; setup() then takes it through create, start and resume and makes it
        // visible.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try
        {
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (MyUnityPlayerActivityCommon) Robolectric.buildActivity(launcher, intent).setup().get();
        }
        catch (ClassNotFoundException e)
        {
            throw new AssertionError(e);
        }
    }

    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finishes the screen that an adapter started on the activity, as the user would, and returns
     * what it was started with.
     */
    public static Intent answer(Activity activity, int resultCode)
    {
        // The next intent the activity started is taken off Robolectric's list and handed back to
        // onActivityResult with no data; idle then runs whatever that result posts.
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, resultCode, null);
        idle();
        return started;
    }

    /**
     * The messages logged under a tag; "Unity" gives those sent to the game's scripts.
     */
    public static List<String> logs(String tag)
    {
        // A fresh list is returned so callers can change it, as GoogleAnalyticsAdapterTest does
        // with removeIf.
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    public static void click(Dialog dialog, String text)
    {
        // Only direct children of the dialog's first layout are searched, and the first button
        // whose text matches exactly is clicked.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++)
        {
            View view = layout.getChildAt(i);
            if (view instanceof Button && ((Button) view).getText().toString().equals(text))
            {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("No button " + text);
    }
}
