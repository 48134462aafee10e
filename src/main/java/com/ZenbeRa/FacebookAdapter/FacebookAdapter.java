/*
 * Runs Facebook login, sharing, app invites, score posting and achievement posting for the Unity
 * game, and reports outcomes back through UnitySendMessage and GoogleAnalyticsAdapter. Setup must
 * run first: it stores the activity used by every dialog and creates the CallbackManager, which
 * onActivityResult has to feed so the login and share callbacks fire. Most public entry points
 * post a MESSAGE_TYPE code to a Handler, whose handleMessage calls the private underscored methods
 * on that Handler's thread. Scores go through RetrieveScore and then SubmitScore, and only when
 * higher; achievements are filtered against the ones already earned and then reported in batches
 * of at most MAX_BATCH_SIZE.
 */
package com.ZenbeRa.FacebookAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZenbeRa.GoogleAnalyticsAdapter.GoogleAnalyticsAdapter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAdapter
{
    private static final String TAG = "Renown FacebookAdpater";

    /**
     * Set by Setup and used by every dialog, share and login call, so none of them can run before
     * Setup.
     */
    private Activity mActivity = null;
    /**
     * Shared by all login and share callbacks registered here; onActivityResult must pass it the
     * activity results for those callbacks to run.
     */
    private CallbackManager callbackManager;

    private static FacebookAdapter _instance = null;
    public static FacebookAdapter getInstance()
    {
        if (_instance == null)
        {
            _instance = new FacebookAdapter();
        }

        return _instance;
    }

    private FacebookAdapter()
    {

    }

    public void Setup(Activity activity)
    {
        mActivity = activity;

        callbackManager = CallbackManager.Factory.create();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public boolean IsSessionOpen()
    {
        // Any non-null current token counts as an open session; this does not check whether the
        // token has expired.
        return (AccessToken.getCurrentAccessToken() != null);
    }

    /**
     * Posts a message instead of building the dialog here, so the views are created on the
     * handler's thread.
     */
    public void ShowLoggedInWindow()
    {
        handler.sendEmptyMessage(MESSAGE_TYPE.SHOW_LOGGED_IN_WINDOW.ordinal());
    }

    private void _ShowLoggedInWindow()
    {
        // Post, Fanpage and Invite only ask Unity to act, Logout clears the token locally, and
        // every button closes the dialog.
        final Dialog dialog = new Dialog(mActivity);
        dialog.setTitle("Facebook");

        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(mActivity);
        textView.setWidth(240);
        textView.setPadding(4, 0, 4, 10);
        layout.addView(textView);

        Button postToWallButton = new Button(mActivity);
        postToWallButton.setText("Post to Wall");
        postToWallButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                UnityPlayer.UnitySendMessage("NativeHandler", "FacebookPostToWall", "");

                dialog.dismiss();
            }
        });
        layout.addView(postToWallButton);

        Button visitFanpageButton = new Button(mActivity);
        visitFanpageButton.setText("Visit Fanpage");
        visitFanpageButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                UnityPlayer.UnitySendMessage("NativeHandler", "FacebookVisitFanpage", "");

                dialog.dismiss();
            }
        });
        layout.addView(visitFanpageButton);

        Button inviteButton = new Button(mActivity);
        inviteButton.setText("Invite");
        inviteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                UnityPlayer.UnitySendMessage("NativeHandler", "FacebookAppInvite", "");

                dialog.dismiss();
            }
        });
        layout.addView(inviteButton);

        Button logoutButton = new Button(mActivity);
        logoutButton.setText("Logout");
        logoutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // Clearing the current token makes IsSessionOpen return false and makes
                // SubmitScore and RetrieveAchievement read a null token.
                AccessToken.setCurrentAccessToken(null);

                dialog.dismiss();
            }
        });
        layout.addView(logoutButton);

        Button cancelButton = new Button(mActivity);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
        layout.addView(cancelButton);

        layout.setVisibility(View.VISIBLE);
        layout.bringToFront();
        dialog.setContentView(layout);

        dialog.show();
    }

    public void ShowLoggedOutWindow()
    {
        handler.sendEmptyMessage(MESSAGE_TYPE.SHOW_LOGGED_OUT_WINDOW.ordinal());
    }

    private void _ShowLoggedOutWindow()
    {
        // Registered before the dialog appears so that the login started by the Login button
        // reports here; SubmitScore registers its own callback on the same LoginManager and
        // CallbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                // On success the logged-in window is queued and Unity is asked to report the
                // score; cancel and error are ignored.
                ShowLoggedInWindow();

                UnityPlayer.UnitySendMessage("NativeHandler", "FacebookReportScore", "");
            }

            @Override
            public void onCancel() { }

            @Override
            public void onError(FacebookException e) { }
        });

        final Dialog dialog = new Dialog(mActivity);
        dialog.setTitle("Facebook");

        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(mActivity);
        textView.setText("Login now to challenge your friends, post your scores to your wall, and share your progress with friends.");
        textView.setWidth(240);
        textView.setPadding(4, 0, 4, 10);
        layout.addView(textView);

        Button loginButton = new Button(mActivity);
        loginButton.setText("Login");
        loginButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // Asks only for the email read permission; the publish permission is requested
                // separately in SubmitScore.
                LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("email"));

                dialog.dismiss();
            }
        });
        layout.addView(loginButton);

        Button cancelButton = new Button(mActivity);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
        layout.addView(cancelButton);

        layout.setVisibility(View.VISIBLE);
        layout.bringToFront();
        dialog.setContentView(layout);

        dialog.show();
    }

    /**
     * Unlike the window methods, this runs on the calling thread and does not go through the
     * handler.
     */
    public void PostToWall(String url)
    {
        ShareDialog shareDialog = new ShareDialog(mActivity);
        // Each call registers a fresh ShareDialog on the shared callbackManager; only a successful
        // share is sent to analytics.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>()
        {
            @Override
            public void onSuccess(Sharer.Result result)
            {
                GoogleAnalyticsAdapter.getInstance().TrackSocialInteraction("Facebook", "Post To Wall", "");
            }

            @Override
            public void onCancel() { }

            @Override
            public void onError(FacebookException e) { }
        });

        // If a link dialog cannot be shown, nothing is displayed and no callback fires.
        if (ShareDialog.canShow(ShareLinkContent.class))
        {
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();

            shareDialog.show(linkContent);
        }
    }

    public void AppInvite(String appLinkUrl)
    {
        // When invites cannot be shown, the call returns without telling Unity.
        if (AppInviteDialog.canShow())
        {
            AppInviteContent content = new AppInviteContent.Builder().setApplinkUrl(appLinkUrl).build();
            AppInviteDialog.show(mActivity, content);
        }
    }

    /**
     * The handler compares msg.what with these ordinals, so each constant needs a matching branch
     * in handleMessage, which ignores any code it does not match.
     */
    public enum MESSAGE_TYPE
    {
        SHOW_LOGGED_IN_WINDOW,
        SHOW_LOGGED_OUT_WINDOW,
        RETRIEVE_SCORE,
        SUBMIT_SCORE,
        RETRIEVE_ACHIEVEMENT,
        REPORT_ACHIEVEMENT
    }

    private void _RetrieveScoreAsync(final int score)
    {
        // Reads the user's scores field from the Graph API and submits the new score only if it
        // beats the first stored entry.
        GraphRequest scoreRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback()
        {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response)
            {
                // A Graph error or a null object ends the request with nothing submitted.
                if (response.getError() == null)
                {
                    if (object != null)
                    {
                        int previousScore = 0;

                        try
                        {
                            // A missing scores object, a missing data array or an empty array
                            // throws JSONException, and the catch submits the score. Example:
                            // stored 120 and new 150 submits 150; new 100 submits nothing.
                            JSONArray scoreArray = object.getJSONObject("scores").getJSONArray("data");

                            previousScore = scoreArray.getJSONObject(0).getInt("score");

                            if (score > previousScore)
                            {
                                _SubmitScore(score);
                            }
                        }
                        catch (JSONException e)
                        {
                            _SubmitScore(score);
                        }
                    }
                }
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "scores");
        scoreRequest.setParameters(parameters);

        scoreRequest.executeAsync();
    }

    private void _RetrieveScore(int score)
    {
        // The score travels in the Bundle under the key score, which handleMessage reads back, so
        // the Graph request starts from the handler's thread.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();

        data.putInt("score", score);
        msg.setData(data);
        msg.what = MESSAGE_TYPE.RETRIEVE_SCORE.ordinal();

        handler.sendMessage(msg);
    }

    private void _SubmitScoreAsync(final int score)
    {
        final String pathTemplate = "/me/scores";
        // POSTs to /me/scores with the score as its only parameter; on success analytics gets the
        // score as the label.
        GraphRequest scoreRequest = GraphRequest.newPostRequest(AccessToken.getCurrentAccessToken(), pathTemplate, null, new GraphRequest.Callback()
        {
            @Override
            public void onCompleted(GraphResponse response)
            {
                if (response.getError() == null)
                {
                    GoogleAnalyticsAdapter.getInstance().TrackSocialInteraction("Facebook", "Report Score", Integer.toString(score));
                }
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("score", Integer.toString(score));
        scoreRequest.setParameters(parameters);

        scoreRequest.executeAsync();
    }

    private void _SubmitScore(int score)
    {
        // Called from a Graph callback; posting SUBMIT_SCORE moves the POST back onto the
        // handler's thread.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();

        data.putInt("score", score);
        msg.setData(data);
        msg.what = MESSAGE_TYPE.SUBMIT_SCORE.ordinal();

        handler.sendMessage(msg);
    }

    /**
     * Reads the permissions of the current token directly, so a logged-in token must exist.
     * Without publish_actions it first asks for that permission and continues to _RetrieveScore
     * only after a successful login; on cancel or error the score is dropped.
     */
    public void SubmitScore(final int score)
    {
        if (AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions"))
        {
            _RetrieveScore(score);
        }
        else
        {
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
            {
                @Override
                public void onSuccess(LoginResult loginResult)
                {
                    _RetrieveScore(score);
                }

                @Override
                public void onCancel() { }

                @Override
                public void onError(FacebookException e) { }
            });

            LoginManager.getInstance().logInWithPublishPermissions(mActivity, Arrays.asList("publish_actions"));
        }
    }

    /**
     * The argument may hold several ids separated by whitespace and is passed unsplit to the
     * handler. Without publish_actions nothing is reported and no permission is requested.
     */
    public void RetrieveAchievement(final String achievementId)
    {
        if (AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions"))
        {
            Message msg = handler.obtainMessage();
            Bundle data = new Bundle();

            data.putString("achievementId", achievementId);
            msg.setData(data);
            msg.what = MESSAGE_TYPE.RETRIEVE_ACHIEVEMENT.ordinal();

            handler.sendMessage(msg);
        }
    }

    private void _RetrieveAchievementAsync(final String achievementId)
    {
        // Example: "a b  c" splits into a, b and c, because \s+ treats a run of spaces as one
        // separator.
        final String[] achievementIds = achievementId.split("\\s+");
        // A list of batches, seeded with one empty batch so the loop can always append to the last
        // one.
        final ArrayList<ArrayList<String>> achievementQueue = new ArrayList<ArrayList<String>>();
        achievementQueue.add(new ArrayList<String>());

        GraphRequest achievementRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback()
        {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response)
            {
                if (response.getError() == null)
                {
                    if (object != null)
                    {
                        try
                        {
                            // An absent games.achieves means none is earned yet. If it is
                            // malformed, the JSONException is swallowed and nothing is reported.
                            JSONArray achievementArray = object.has("games.achieves") ? object.getJSONObject("games.achieves").getJSONArray("data") : new JSONArray();

                            for (int i = 0; i < achievementIds.length; i++)
                            {
                                boolean isSet = false;

                                for (int j = 0; j < achievementArray.length(); j++)
                                {
                                    // Earned entries are matched on their achievement url, so the
                                    // ids passed in must be those urls.
                                    final String objectId = achievementArray.getJSONObject(j).getJSONObject("data").getJSONObject("achievement").getString("url");

                                    if (achievementIds[i].equals(objectId))
                                    {
                                        isSet = true;
                                    }
                                }

                                // Respect batch request limit
                                if (!isSet)
                                {
                                    // Example with MAX_BATCH_SIZE 50 and 120 unearned ids: batches
                                    // of 50, 50 and 20, each posted as its own REPORT_ACHIEVEMENT
                                    // message.
                                    if (achievementQueue.get(achievementQueue.size() - 1).size() >= MAX_BATCH_SIZE)
                                    {
                                        achievementQueue.add(new ArrayList<String>());
                                    }

                                    achievementQueue.get(achievementQueue.size() - 1).add(achievementIds[i]);
                                }
                            }

                            for (int i = 0; i < achievementQueue.size(); i++)
                            {
                                // The seed batch stays empty when every id is already earned, and
                                // empty batches are skipped, so nothing is sent.
                                if (!achievementQueue.get(i).isEmpty())
                                {
                                    ReportAchievement(achievementQueue.get(i));
                                }
                            }
                        }
                        catch (JSONException e) { }
                    }
                }
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "games.achieves");
        achievementRequest.setParameters(parameters);

        achievementRequest.executeAsync();
    }

    /**
     * Upper bound on the ids that _RetrieveAchievementAsync puts into one batch request.
     */
    private static int MAX_BATCH_SIZE = 50;
    /**
     * The list is not split here, so a caller that passes more than MAX_BATCH_SIZE ids sends them
     * all in one batch.
     */
    public void ReportAchievement(final ArrayList<String> achievementIds)
    {
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();

        data.putStringArrayList("achievementId", achievementIds);
        msg.setData(data);
        msg.what = MESSAGE_TYPE.REPORT_ACHIEVEMENT.ordinal();

        handler.sendMessage(msg);
    }

    private void _ReportAchievementAsync(final ArrayList<String> achievementIds)
    {
        // Builds one POST to /me/games.achieves per id, each with its own callback that logs that
        // id to analytics on success; all of them go out together as one GraphRequestBatch.
        ArrayList<GraphRequest> requests = new ArrayList<GraphRequest>();
        final String pathTemplate = "/me/games.achieves";

        for (int i = 0; i < achievementIds.size(); i++)
        {
            final String id = achievementIds.get(i);
            GraphRequest request = GraphRequest.newPostRequest(AccessToken.getCurrentAccessToken(), pathTemplate, null, new GraphRequest.Callback()
            {
                @Override
                public void onCompleted(GraphResponse response)
                {
                    if (response.getError() == null)
                    {
                        GoogleAnalyticsAdapter.getInstance().TrackSocialInteraction("Facebook", "Report Achievement", id);
                    }
                }
            });

            Bundle parameters = new Bundle();
            parameters.putString("achievement", id);

            request.setParameters(parameters);
            requests.add(request);
        }

        GraphRequestBatch batch = new GraphRequestBatch(requests);
        // The batch-level callback does nothing; results are handled only by the per-request
        // callbacks.
        batch.addCallback(new GraphRequestBatch.Callback()
        {
            @Override
            public void onBatchCompleted(GraphRequestBatch batch)
            {

            }
        });

        batch.executeAsync();
    }

    /**
     * Built during field initialization, so it binds to the Looper of the thread that first calls
     * getInstance, and that thread must have a Looper.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The score and achievement branches read back the Bundle keys score and
            // achievementId, which must match the keys their senders used.
            if (msg.what == MESSAGE_TYPE.SHOW_LOGGED_IN_WINDOW.ordinal())
            {
                _ShowLoggedInWindow();
            }
            else if (msg.what == MESSAGE_TYPE.SHOW_LOGGED_OUT_WINDOW.ordinal())
            {
                _ShowLoggedOutWindow();
            }
            else if (msg.what == MESSAGE_TYPE.RETRIEVE_SCORE.ordinal())
            {
                int score = msg.getData().getInt("score");

                _RetrieveScoreAsync(score);
            }
            else if (msg.what == MESSAGE_TYPE.SUBMIT_SCORE.ordinal())
            {
                int score = msg.getData().getInt("score");

                _SubmitScoreAsync(score);
            }
            else if (msg.what == MESSAGE_TYPE.RETRIEVE_ACHIEVEMENT.ordinal())
            {
                String achievementId = msg.getData().getString("achievementId");

                _RetrieveAchievementAsync(achievementId);
            }
            else if (msg.what == MESSAGE_TYPE.REPORT_ACHIEVEMENT.ordinal())
            {
                ArrayList<String> achievementIds = msg.getData().getStringArrayList("achievementId");

                _ReportAchievementAsync(achievementIds);
            }
        }
    };
}
