/*
 * Stand-in for the Unity engine's player, which is not rebuilt here: an empty view in the
 * player's place, and UnitySendMessage writes what the game would receive to the log (tag "Unity").
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * Empty here, while Unity's player resumes the engine; pause is empty too.
	 */
	public void resume() {
	}

	public void pause() {
	}

	/** No game runs here to take the key, so it is never consumed. */
	public boolean injectEvent(KeyEvent event) {
		return false;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
