/*
 * A sticky service, both started and bound, that owns the lock-screen overlay window. onCreate
 * registers receivers for screen-off and phone-state broadcasts and creates a UniLoader. onDestroy
 * undoes each of these and removes the overlay. restartLockScreen and suspendLockScreen keep at
 * most one LockScreenView in the window manager, tracked by lockScreenView.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * Keeps the lock screen ready while the lock is on: it listens for the screen going off and for
 * calls, and puts the lock screen over other apps or takes it down.
 */
public class BindServices extends Service {

	private ScreenOffReceiver screenOffReceiver;
	private PhoneStateReceiver phoneStateReceiver;
	private UniLoader loader;
	private LockScreenView lockScreenView;

	@Override
	public void onCreate() {
		super.onCreate();
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		phoneStateReceiver = new PhoneStateReceiver(this);
		registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		// The loader binds back to this service, so the static UniLoader calls reach it.
		loader = new UniLoader(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, possibly with a
		// null intent, which this method ignores.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind request gets a new binder object.
		return new ServiceBinder(this);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		unregisterReceiver(phoneStateReceiver);
		// The static UniLoader fields outlive the service, so they are reset here by hand.
		unbindService(loader.connection);
		UniLoader.binder = null;
		UniLoader.showWhenBound = false;
		// The overlay is removed before super.onDestroy, so it is not left in the window manager
		// after this service.
		suspendLockScreen();
		super.onDestroy();
	}

	/**
	 * Puts a fresh lock screen over other apps, unless one is up already.
	 */
	@SuppressWarnings("deprecation")
	public void restartLockScreen() {
		if (lockScreenView != null) {
			return;
		}
		// From API 26 an overlay must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE. Either
		// type needs the draw-over-other-apps permission.
		int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_PHONE;
		// FLAG_NOT_FOCUSABLE is not set, so the overlay window can take focus and key input.
		// TRANSLUCENT lets transparent parts show what is beneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
				PixelFormat.TRANSLUCENT);
		lockScreenView = new LockScreenView(this);
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).addView(lockScreenView, params);
	}

	/**
	 * Takes the lock screen down, if it is up.
	 */
	public void suspendLockScreen() {
		if (lockScreenView == null) {
			return;
		}
		((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(lockScreenView);
		// Cleared so that the next restartLockScreen builds a fresh view.
		lockScreenView = null;
	}
}
