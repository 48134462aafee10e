// Stand-in for the Facebook Graph API, a server that is not part of this project: a small
// in-memory graph of the signed-in user's score and earned achievements.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest
{
    private static final String TAG = "GraphRequest";

    private static Integer score = null;
    private static final Set<String> achievements = new LinkedHashSet<String>();

    public interface Callback
    {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback
    {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback)
    {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /**
     * Reads the fields that the "fields" parameter names from the user's graph.
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback)
    {
        return new GraphRequest(accessToken, null, new Callback()
        {
            @Override
            public void onCompleted(GraphResponse response)
            {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    /**
     * graphObject is ignored here, so only the parameters set later reach the in-memory graph; the
     * Facebook SDK sends the object as the request's body.
     */
    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback)
    {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters)
    {
        this.parameters = parameters;
    }

    /**
     * The request and its callback both run on the calling thread before this returns, while the
     * SDK's executeAsync sends the request in the background and returns a task.
     */
    public void executeAsync()
    {
        callback.onCompleted(run());
    }

    GraphResponse run()
    {
        Log.d(TAG, (graphPath == null ? "GET /me" : "POST " + graphPath) + " " + parameters);
        if (accessToken == null)
        {
            return new GraphResponse(null, new FacebookRequestError("No access token"));
        }
        try
        {
            if (graphPath == null)
            {
                return new GraphResponse(ReadFields(parameters.getString("fields", "")), null);
            }
            if (!accessToken.getPermissions().contains("publish_actions"))
            {
                return new GraphResponse(null, new FacebookRequestError("publish_actions not granted"));
            }
            if (graphPath.equals("/me/scores"))
            {
                score = Integer.parseInt(parameters.getString("score"));
            }
            else if (graphPath.equals("/me/games.achieves") && parameters.getString("achievement") != null)
            {
                achievements.add(parameters.getString("achievement"));
            }
            else
            {
                return new GraphResponse(null, new FacebookRequestError("Unsupported post to " + graphPath));
            }
            return new GraphResponse(new JSONObject().put("success", true), null);
        }
        catch (JSONException | NumberFormatException e)
        {
            return new GraphResponse(null, new FacebookRequestError(e.toString()));
        }
    }

    private static JSONObject ReadFields(String fields) throws JSONException
    {
        JSONObject object = new JSONObject();
        for (String field : fields.split(","))
        {
            JSONArray data = new JSONArray();
            if (field.equals("scores") && score != null)
            {
                data.put(new JSONObject().put("score", score));
            }
            else if (field.equals("games.achieves"))
            {
                for (String url : achievements)
                {
                    data.put(new JSONObject().put("data", new JSONObject().put("achievement", new JSONObject().put("url", url))));
                }
            }
            // A field with nothing stored is left out, as the Graph API does.
            if (data.length() > 0)
            {
                object.put(field, new JSONObject().put("data", data));
            }
        }
        return object;
    }
}
