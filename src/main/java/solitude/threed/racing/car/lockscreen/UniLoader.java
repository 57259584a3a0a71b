package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.content.Intent;

/**
 * Binds to BindServices and lets any screen or listener show or take down the lock screen through
 * the static calls. Nothing happens while the service is not bound.
 */
public class UniLoader {

	static ServiceBinder manager;
	final LoaderServiceConnection connection;

	UniLoader(Context context) {
		connection = new LoaderServiceConnection(this);
		// No BIND_AUTO_CREATE: the binding follows the running service and does not keep it
		// alive once it is stopped.
		context.bindService(new Intent(context, BindServices.class), connection, 0);
	}

	/** Shows the lock screen: the screen went off, or a new PIN or pattern is to be chosen. */
	static void stopManager() {
		if (manager != null) {
			manager.getService().restartLockScreen();
		}
	}

	/** Takes the lock screen down: the phone was unlocked. */
	static void startManager() {
		if (manager != null) {
			manager.getService().suspendLockScreen();
		}
	}
}
