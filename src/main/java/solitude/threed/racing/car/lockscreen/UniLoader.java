/*
 * Routes show and hide requests from anywhere in the app to the lock screen service through one
 * static binder that every instance shares. Creating a UniLoader starts the binding, and
 * showWhenBound remembers a show request that arrived before the binding existed.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.content.Intent;

/**
 * Binds to BindServices and lets any screen or listener show or take down the lock screen through
 * the static calls. A showLockScreen call made while the service is not bound is carried out once
 * it is.
 */
public class UniLoader {

	/**
	 * null means no service is bound; both static calls test it before using it.
	 */
	static ServiceBinder binder;
	/**
	 * A showLockScreen call came while nothing was bound; cleared by hideLockScreen or the service
	 * ending.
	 */
	static boolean showWhenBound;
	final LoaderServiceConnection connection;

	UniLoader(Context context) {
		connection = new LoaderServiceConnection(this);
		// No BIND_AUTO_CREATE: the binding follows the running service and does not keep it
		// alive once it is stopped.
		context.bindService(new Intent(context, BindServices.class), connection, 0);
	}

	/** Shows the lock screen: the screen went off, or a new PIN or pattern is to be chosen. */
	static void showLockScreen() {
		// Assigned on every call: true exactly when nothing is bound, so a later call made while
		// bound clears a pending show.
		showWhenBound = binder == null;
		if (binder != null) {
			binder.getService().restartLockScreen();
		}
	}

	/** Takes the lock screen down: the phone was unlocked. */
	static void hideLockScreen() {
		showWhenBound = false;
		if (binder != null) {
			binder.getService().suspendLockScreen();
		}
	}
}
