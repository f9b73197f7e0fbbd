/*
 * Puts a UnityPlayer in as the whole content view and passes resume, pause and key presses on to
 * it; onCreate creates the player, so the other overrides rely on it having run first.
 */
package com.PelneMex.JellyCraft;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player: it is the content view, follows the activity's resume and pause, and
 * gets the keys that the activity does not consume.
 */
public class UnityPlayerNativeActivity extends Activity {
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is never called, so the result is only what the player returns.
		return mUnityPlayer.injectEvent(event);
	}
}
