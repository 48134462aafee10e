// Stand-in for the Unity engine's UnityPlayer: the engine is not part of this project. It only
// logs each message that the adapters send to a game object's script.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
    private static final String TAG = "Unity";

    public static void UnitySendMessage(String gameObject, String methodName, String message)
    {
        Log.i(TAG, gameObject + "." + methodName + "(" + message + ")");
    }
}
