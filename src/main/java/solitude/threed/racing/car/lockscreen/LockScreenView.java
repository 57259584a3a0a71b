/*
 * Builds the overlay's content in its constructor. It inflates the layout, sets the background
 * from the "MyPref" preferences, and loads the ten PIN-key photos into static CarApplication
 * fields. It then sets up the pager and the battery receiver. The pager and the lock flag are
 * static, so only the most recently built LockScreenView is reachable through them. The battery
 * receiver is registered only while the view is attached, and detaching also stops the adapter's
 * refresher.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lock screen BindServices puts over other apps: the stored background, the battery state and
 * a pager whose page 1 is the clock; paging away from it unlocks or shows the PIN or pattern page.
 */
public class LockScreenView extends FrameLayout {

	static CustomViewPager viewPager;
	static boolean isLocked;

	Context context;
	SharedPreferences prefs;
	MediaPlayer player;
	int tuneNumber;
	ImageView batteryIcon;
	TextView batteryText;

	private final LockPagerAdapter adapter;
	private final BatteryReceiver batteryReceiver;

	public LockScreenView(Context context) {
		super(context);
		this.context = context;
		// These settings come from the "MyPref" file, not the package-named file that AppSettings
		// uses.
		prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.lock_screen, this);

		// "wallpos" 0 is the cropped gallery picture; otherwise "mywallpaper" holds the chosen
		// drawable.
		if (prefs.getInt("wallpos", 1) == 0) {
			setBackgroundDrawable(new BitmapDrawable(getResources(),
					CarApplication.decodeBitmap(prefs.getString("gallarypic", ""))));
		} else {
			// Falls back to background_1 when no wallpaper was saved.
			setBackgroundResource(prefs.getInt("mywallpaper", R.drawable.background_1));
		}

		// The PIN keys read their images from these fields: photoN goes to key N (keyPhotoN).
		CarApplication.keyPhoto1 = storedPhoto("photo1");
		CarApplication.keyPhoto2 = storedPhoto("photo2");
		CarApplication.keyPhoto3 = storedPhoto("photo3");
		CarApplication.keyPhoto4 = storedPhoto("photo4");
		CarApplication.keyPhoto5 = storedPhoto("photo5");
		CarApplication.keyPhoto6 = storedPhoto("photo6");
		CarApplication.keyPhoto7 = storedPhoto("photo7");
		CarApplication.keyPhoto8 = storedPhoto("photo8");
		CarApplication.keyPhoto9 = storedPhoto("photo9");
		CarApplication.keyPhoto0 = storedPhoto("photo0");

		batteryIcon = (ImageView) findViewById(R.id.imageBattery);
		batteryText = (TextView) findViewById(R.id.textBattery);
		batteryReceiver = new BatteryReceiver(this);

		viewPager = (CustomViewPager) findViewById(R.id.viewPager);
		adapter = new LockPagerAdapter(context, new int[2], inflater);
		viewPager.setAdapter(adapter);
		// Page 1 needs an adapter with at least two pages.
		viewPager.setCurrentItem(1);
		// Added after the clock page is current, so only paging away from it is reported.
		viewPager.addOnPageChangeListener(new PageSelectListener(this));
	}

	/**
	 * A key never set or cleared ("1") gives null, and the PIN page then uses the plain key image.
	 */
	private Bitmap storedPhoto(String key) {
		String photo = prefs.getString(key, "1");
		return "1".equals(photo) ? null : CarApplication.decodeBitmap(photo);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last battery
		// state at once and the icon fills in without waiting for a change.
		context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onDetachedFromWindow() {
		// Paired with the registration in onAttachedToWindow. Unregistering a receiver that was
		// never registered would throw IllegalArgumentException.
		context.unregisterReceiver(batteryReceiver);
		adapter.stopRefresher();
		super.onDetachedFromWindow();
	}
}
