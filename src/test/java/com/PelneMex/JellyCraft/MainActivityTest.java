/*
 * Runs MainActivity under Robolectric, launched through the manifest, and checks what the player
 * sees (toasts, dialogs, vibration) and what reaches the game, read back from the log lines the
 * UnityPlayer stub writes under tag "Unity". Billing and exit come from the GameInterface stub, so
 * every purchase fails.
 */
package com.PelneMex.JellyCraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	/** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER entry. */
	@Before
	public void launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.PelneMex.JellyCraft");
		// The launcher intent's component names the activity class; asSubclass throws if that
		// class is not an Activity, and the cast below fails if it is not MainActivity.
		Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, which is why the first test
		// can expect isResumed.
		activity = (MainActivity) Robolectric.buildActivity(launched, launcher).setup().get();
	}

	/**
	 * Collects every message passed to UnitySendMessage so far, in order, in the stub's
	 * "object.method: message" form.
	 */
	private static List<String> sentToGame() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startsThroughApplicationAndShowsUnityPlayer() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertTrue(activity.isResumed());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
	}

	@Test
	public void purchaseFailsUnpaidAndTellsGame() {
		activity.purchaseProduct("gold", 6, "100 gold");
		// The stub reports the failure through a post to the main looper, so the looper must run
		// before the toast and the message exist.
		ShadowLooper.idleMainLooper();
		assertEquals("购买道具：[gold] 失败!", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("GlobalObject.OnPurchaseFailed: 购买道具：[gold] 失败!"), sentToGame());
	}

	@Test
	public void payCallbackReportsSuccessTimeoutAndCancel() {
		activity.m_payCallback.onResult(1, "gold", "0");
		assertEquals("购买道具：[gold] 成功!", ShadowToast.getTextOfLatestToast());
		// Code 1 with a third argument other than "0" gives the timeout toast and, as the list
		// below shows, sends nothing to the game.
		activity.m_payCallback.onResult(1, "gem", "10");
		assertEquals("短信计费超时", ShadowToast.getTextOfLatestToast());
		activity.m_payCallback.onResult(3, "life", null);
		assertEquals("购买道具：[life] 取消!", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("GlobalObject.OnPurchased: 购买道具：[gold] 成功!",
				"GlobalObject.OnPurchaseCancelled: 购买道具：[life] 取消!"), sentToGame());
	}

	@Test
	public void backAsksExitAndCancelReturnsToGame() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tipFromAnotherThreadShowsOnUiThread() throws Exception {
		Thread game = new Thread(() -> activity.showTipsInUiThread("tip", Toast.LENGTH_LONG));
		game.start();
		// Joining first makes sure the worker has queued its work before the main looper is run;
		// the toast, with its duration, appears only then.
		game.join();
		ShadowLooper.idleMainLooper();
		assertEquals("tip", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void phoneShakeVibrates() {
		activity.phoneShake();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Robolectric's shadow records the vibrate call, so isVibrating tells that phoneShake
		// started the vibrator.
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}
