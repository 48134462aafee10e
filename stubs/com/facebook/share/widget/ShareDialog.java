// Stand-in for the Facebook SDK's share dialog, a service that is not part of this project. It
// starts the plain share screen for result; RESULT_OK is a share, RESULT_CANCELED a cancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog
{
    private static final String TAG = "ShareDialog";
    public static final int REQUEST_CODE = 7302;

    private final Activity activity;

    public ShareDialog(Activity activity)
    {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback)
    {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler()
        {
            @Override
            public void onActivityResult(int resultCode, Intent data)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    callback.onSuccess(new Sharer.Result());
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * The share screen takes links only.
     */
    public static boolean canShow(Class<?> contentType)
    {
        return contentType == ShareLinkContent.class;
    }

    public void show(ShareLinkContent content)
    {
        Log.d(TAG, "show " + content.getContentUrl());
        Intent intent = new Intent(activity, FacebookActivity.class).setAction("com.facebook.SHARE").setData(content.getContentUrl());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
