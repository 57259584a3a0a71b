package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppSettings {
	/** Font asset used by the settings screens. */
	public static String fontPath = "font2.ttf";
	/** Hidden base address of the exit page; it has no plain value here. */
	public static String encodedBaseUrl;

	public static Bitmap wallpaperBitmap;
	public static boolean passcodeEnabled;
	public static Boolean soundEnabled = false;
	public static Boolean vibrateEnabled = false;
	/** Lock mode as the lock screen read it: 1 swipe, 2 PIN, 3 pattern. */
	public static int swipeMode = 1;
	/** Lock mode chosen in SetPasscodes; Security_Questions stores it when the answer is saved. */
	public static int swipePinPattern = 1;
	/** A new PIN was entered once and waits for its confirmation. */
	public static boolean changingPin;
	public static String newPin;

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
