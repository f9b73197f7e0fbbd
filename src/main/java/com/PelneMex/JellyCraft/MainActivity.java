/*
 * Hosts the Unity game and connects it to the GameInterface billing SDK. onCreate starts the SDK
 * and builds the single pay callback kept in m_payCallback, and purchase hands that callback to
 * doBilling. Billing results go back to the Unity object "GlobalObject" through UnitySendMessage
 * and are also shown as a toast. The back key calls exitGame, where the SDK asks the player to
 * confirm before the process ends. A purchase made before onCreate runs would pass a null
 * callback.
 */
package com.PelneMex.JellyCraft;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.unity3d.player.UnityPlayer;
import com.dradania.interfaces.IMainActive;

public class MainActivity extends UnityPlayerActivity implements IMainActive {
	/**
	 * Static and bound to the main looper, so every instance posts its UI work to the main thread.
	 */
	private static Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化计费SDK
		GameInterface.initializeApp(this);

		// Code 1 means success and 2 means failure; any other code is treated as a cancel. For
		// example, code 3 sends OnPurchaseCancelled.
		m_payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex,
					Object obj) {
				String result = "";
				switch (resultCode) {
				case 1:
					// A success whose obj reads "10" is a timeout: the break skips OnPurchased, so
					// Unity is not told and only the toast appears.
					if ("10".equals(obj.toString())) {// 计费超时，不通知游戏
						result = "短信计费超时";
						break;
					}
					result = "购买道具：[" + billingIndex + "] 成功!";
					UnityPlayer.UnitySendMessage("GlobalObject",
												 "OnPurchased",
												 result);
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败!";
					UnityPlayer.UnitySendMessage("GlobalObject",
												 "OnPurchaseFailed",
												 result);
					break;
				default:
					result = "购买道具：[" + billingIndex + "] 取消!";
					UnityPlayer.UnitySendMessage("GlobalObject",
												 "OnPurchaseCancelled",
												 result);
					break;
				}
				Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT)
						.show();
			}
		};
	}


	// 计费回调接口
	public GameInterface.IPayCallback m_payCallback;

	/**
	 * Only name is used, as the billing index; price and des are ignored.
	 */
	public void purchaseProduct(String name, int price, String des) {
		purchase(name);
	}

	// 购买商品
	public void purchase(String index) {
		String orderID = null;
		GameInterface.doBilling(MainActivity.this, true, true, index, orderID,
				m_payCallback);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// 退出游戏
	public void exitGame() {
		GameInterface.exit(this, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				MainActivity.this.finish();
				// Ends the whole process after finish, so the Unity runtime does not keep running
				// in the background.
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(MainActivity.this, "取消退出", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	public void phoneShake() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity closes only through the SDK's exit
		// confirmation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void showTipsInUiThread(final String str,final int duration) {
		  // Callers on any thread, such as Unity's, can show a toast because the handler runs it
		  // on the main thread; duration is passed straight to Toast.
		  mHandler.post(new Runnable() {
		    @Override
		    public void run() {
		      Toast.makeText(MainActivity.this,
		                              str,
		                              duration).show();
		    }
		  });
		}

	@Override
	public void sendMessageGame(String productDesc) {

	}
}
