/*
 * Contract for reaching the host activity. The Context-style methods are already implemented by
 * any Activity, and the game hooks are added on top.
 */
package com.dradania.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public interface IMainActive {

	Context getApplicationContext();

	Intent registerReceiver(BroadcastReceiver broadcastreceiver, IntentFilter intentfilter);
	
	void unregisterReceiver(BroadcastReceiver broadcastreceiver);
	
	Object getSystemService(String service);
	
	void sendMessageGame(String args);

	/**
	 * Implementations may be called off the UI thread and must post the toast themselves.
	 */
	void showTipsInUiThread(final String str,final int duration);

}
