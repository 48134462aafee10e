package com.ZenbeRa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ZenbeRa.BallHopCommon.MyUnityPlayerActivityCommon;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: the game's activity as Android starts it, the logs that the Unity and
 * service stand-ins write, and the buttons of the adapters' dialogs.
 */
public final class Host
{
    public static MyUnityPlayerActivityCommon launch()
    {
        return Robolectric.buildActivity(MyUnityPlayerActivityCommon.class).setup().get();
    }

    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages logged under a tag; "Unity" gives those sent to the game's scripts.
     */
    public static List<String> logs(String tag)
    {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    public static void click(Dialog dialog, String text)
    {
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
