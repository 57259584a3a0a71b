/*
 * Settings menu in which each row either opens the screen for one lock option with a fade
 * transition or, for time and date color, shows a color picker. The lock options are butterflies,
 * passcode, photo, wallpaper, clock theme, slide text, sounds and system lock. onCreate sets the
 * layout, then loads a native ad when online or collapses its slot when not. It then wires the
 * rows through initViews, which also gives every label the asset font. The ad view is paused,
 * resumed and destroyed along with the activity.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Act_Manage extends Activity implements View.OnClickListener {

	/**
	 * Loaded once from AppSettings.fontPath in initViews and shared by every label.
	 */
	Typeface font;

	/**
	 * May stay null when ad setup throws before the lookup, so every lifecycle method checks it.
	 */
	private NativeExpressAdView adView;

	private TextView wallpaperLabel;
	private TextView imageLabel;
	private TextView passcodeLabel;
	private TextView themeLabel;
	private TextView timeColorLabel;
	private TextView dateColorLabel;
	private TextView soundLabel;
	private TextView disableLockLabel;
	private TextView butterflyLabel;
	private TextView slideTextLabel;

	private TextView headerText;

	private RelativeLayout imageRow;
	private RelativeLayout passcodeRow;
	private RelativeLayout wallpaperRow;
	private RelativeLayout themeRow;
	private RelativeLayout timeColorRow;
	private RelativeLayout dateColorRow;
	private RelativeLayout soundRow;
	private RelativeLayout disableLockRow;
	private RelativeLayout butterflyRow;
	private RelativeLayout slideTextRow;

	private String uninstallMessage;
	private DevicePolicyManager devicePolicy;

	/**
	 * Must run after setContentView, because each lookup reads the act_setting layout; an id
	 * missing from it would give null and throw on the following setTypeface or
	 * setOnClickListener. Every row uses this activity as its listener, so onClick tells the rows
	 * apart by id.
	 */
	private void initViews() {

		font = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);

		headerText = (TextView) findViewById(R.id.txtviewHeader);

		wallpaperLabel = (TextView) findViewById(R.id.textviewWallpaper);
		themeLabel = (TextView) findViewById(R.id.textviewTheme);
		timeColorLabel = (TextView) findViewById(R.id.textviewTimeColor);
		dateColorLabel = (TextView) findViewById(R.id.textviewDateColor);
		passcodeLabel = (TextView) findViewById(R.id.textviewPasscode);
		imageLabel = (TextView) findViewById(R.id.textviewImage);
		soundLabel = (TextView) findViewById(R.id.textviewSound);
		butterflyLabel = (TextView) findViewById(R.id.textviewButterfly);
		slideTextLabel = (TextView) findViewById(R.id.textviewSlideText);

		disableLockLabel = (TextView) findViewById(R.id.textviewDisabelSystemLock);

		headerText.setTypeface(font);
		wallpaperLabel.setTypeface(font);
		themeLabel.setTypeface(font);
		timeColorLabel.setTypeface(font);
		dateColorLabel.setTypeface(font);

		soundLabel.setTypeface(font);

		disableLockLabel.setTypeface(font);

		butterflyLabel.setTypeface(font);

		passcodeLabel.setTypeface(font);
		imageLabel.setTypeface(font);

		slideTextLabel.setTypeface(font);

		passcodeRow = (RelativeLayout) findViewById(R.id.relativePasscodeMenu);
		imageRow = (RelativeLayout) findViewById(R.id.relativeImage);
		wallpaperRow = (RelativeLayout) findViewById(R.id.relativeWallpaper);
		themeRow = (RelativeLayout) findViewById(R.id.relativeTheme);
		
		slideTextRow = (RelativeLayout) findViewById(R.id.relativeSlideText);
		timeColorRow = (RelativeLayout) findViewById(R.id.relativeTimeColor);
		dateColorRow = (RelativeLayout) findViewById(R.id.relativeDateColor);
		soundRow = (RelativeLayout) findViewById(R.id.relativeTune);

		butterflyRow = (RelativeLayout) findViewById(R.id.relativeButterfly);

		disableLockRow = (RelativeLayout) findViewById(R.id.relativeDisabelLock);

		passcodeRow.setOnClickListener(this);
		imageRow.setOnClickListener(this);
		wallpaperRow.setOnClickListener(this);
		themeRow.setOnClickListener(this);
		
		slideTextRow.setOnClickListener(this);
		
		
		timeColorRow.setOnClickListener(this);
		dateColorRow.setOnClickListener(this);
		soundRow.setOnClickListener(this);
		disableLockRow.setOnClickListener(this);
		butterflyRow.setOnClickListener(this);
	}

	/**
	 * Checks ids in turn: most branches start an activity and then override its transition with
	 * fade-in over animation_stop, the color rows open a dialog instead, and an unmatched id does
	 * nothing.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.relativeButterfly) {
			Intent intent = new Intent(this, ButterflySetting.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);

		} else if (view.getId() == R.id.relativePasscodeMenu) {
			Intent intent = new Intent(this, SetPasscodes.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);

		} 
		else if (view.getId() == R.id.relativeImage) {
			// Reads setPasscode_Enable from MyPref on each click, false when absent, and caches it
			// in AppSettings. The photo screen opens only when it is true; otherwise a toast asks
			// for a passcode first.
			AppSettings.passcodeEnabled = getApplicationContext()
					.getSharedPreferences("MyPref", MODE_PRIVATE)
					.getBoolean("setPasscode_Enable", false);
			if (AppSettings.passcodeEnabled) {
			Intent intent = new Intent(this, Set_photo.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);
			} else {
				
				Toast.makeText(
						this,
								"Please Enable Passcode First.!!",
								Toast.LENGTH_LONG).show();
			}

		} else if (view.getId() == R.id.relativeWallpaper) {
			Intent intent = new Intent(this, ChangeWallpaper.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);

		} else if (view.getId() == R.id.relativeTheme) {
			Intent intent = new Intent(this, ChangeTime.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);
			
		} else if (view.getId() == R.id.relativeSlideText) {
			Intent intent = new Intent(this, Set_Editttext.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);
			
		} 
		else if (view.getId() == R.id.relativeTimeColor) {
			// Both color dialogs start at white; the picked color goes to ClockColor1PickListener
			// here and to ClockColor2PickListener for the date.
			yuku.ambilwarna.AmbilWarnaDialog timeColorDialog;
			timeColorDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.WHITE,
					true, new ClockColor1PickListener(this));
			timeColorDialog.show();
		}

		else if (view.getId() == R.id.relativeDateColor) {

			yuku.ambilwarna.AmbilWarnaDialog dateColorDialog;
			dateColorDialog = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.WHITE,
					true, new ClockColor2PickListener(this));
			dateColorDialog.show();

		}

		else if (view.getId() == R.id.relativeTune) {
			Intent intent = new Intent(this, SetSounds.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);

		}

		else if (view.getId() == R.id.relativeDisabelLock) {
			Intent intent = new Intent();
			// Opens the system screen for changing the device lock.
			intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
			// Started with only an action, so the system resolves which settings screen handles
			// it.
			startActivity(intent);

			overridePendingTransition(android.R.anim.fade_in,
					R.anim.animation_stop);
		}
	}
			
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called in onCreate so the fade applies to this activity's entrance.
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.animation_stop);
		setContentView(R.layout.act_setting);

		try {
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {

				// Here admob ads is Displayed
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// tagForChildDirectedTreatment(true) marks the request as directed at children.
				AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
				adView.loadAd(adRequest);
			} else {

				// When offline, the ad slot's height is set to 0 before the first layout, so it
				// takes no space.
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				android.view.ViewGroup.LayoutParams params = adView
						.getLayoutParams();
				params.height = 0;
			}
		} catch (Exception e) {

		}

		// Called outside the try, so the rows are wired whether or not ad setup throws.
		initViews();

		// The message text puts the app name from resources in brackets after the device
		// administrators path.
		uninstallMessage = "If you want to Uninstall this app.\n -Go to Security -> Device administrators and check out "
				+ "["
				+ getResources().getString(R.string.app_name)
				+ "] first.";

		devicePolicy = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);

	}

	@Override
	public void onDestroy() {

		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pauses the ad and sets fade-out as the exit transition before super.onPause.
		if (adView != null) {
			adView.pause();
		}

		overridePendingTransition(R.anim.animation_stop, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the ad after super.onResume, matching the pause in onPause.
		if (adView != null) {
			adView.resume();
		}

	}

}
