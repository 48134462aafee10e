// Stand-in for the Facebook SDK's sign-in, a service that is not part of this project. A login
// starts the plain sign-in screen for result; when that result is RESULT_OK, the current token
// holds the permissions asked for beside those granted before.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager
{
    private static final String TAG = "LoginManager";
    public static final int REQUEST_CODE = 7301;

    private static LoginManager instance = null;
    public static LoginManager getInstance()
    {
        if (instance == null)
        {
            instance = new LoginManager();
        }

        return instance;
    }

    private Collection<String> askedPermissions = new ArrayList<String>();

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback)
    {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.ResultHandler()
        {
            @Override
            public void onActivityResult(int resultCode, Intent data)
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    Set<String> permissions = new HashSet<String>(askedPermissions);
                    if (AccessToken.getCurrentAccessToken() != null)
                    {
                        permissions.addAll(AccessToken.getCurrentAccessToken().getPermissions());
                    }
                    AccessToken.setCurrentAccessToken(new AccessToken(permissions));
                    callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                }
                else if (resultCode == Activity.RESULT_CANCELED)
                {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Read and publish logins run the same way here, while the Facebook SDK throws a
     * FacebookException when a login is asked for permissions of the other kind.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
    {
        LogIn(activity, permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions)
    {
        LogIn(activity, permissions);
    }

    private void LogIn(Activity activity, Collection<String> permissions)
    {
        Log.d(TAG, "logIn " + permissions);
        askedPermissions = new ArrayList<String>(permissions);
        Intent intent = new Intent(activity, FacebookActivity.class).setAction("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
