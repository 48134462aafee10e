// Stand-in for the Facebook SDK's app invite dialog, a service that is not part of this project:
// it starts the plain invite screen for the app link.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookActivity;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog
{
    private static final String TAG = "AppInviteDialog";

    /**
     * Always true here, while the SDK's canShow checks that the device can show the invite dialog.
     */
    public static boolean canShow()
    {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content)
    {
        Log.d(TAG, "show " + content.getApplinkUrl());
        activity.startActivity(new Intent(activity, FacebookActivity.class).setAction("com.facebook.APP_INVITE").setData(Uri.parse(content.getApplinkUrl())));
    }
}
