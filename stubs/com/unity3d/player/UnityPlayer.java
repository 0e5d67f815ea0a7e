package com.unity3d.player;

import android.util.Log;

/** Stand-in for Unity's player, the engine that loads this plug-in: it only logs what the game is sent. */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
