/*
 * The launcher activity. It gives its three buttons listener objects built with this activity, and
 * sets up ads once in onCreate. The banner loads only when a network is up; otherwise it collapses
 * to zero height. The interstitial is loaded at once, is shown or reloaded by onSettingsOpened,
 * and is reloaded through proceedAfterAd. canOpenSettings gates settings on READ_PHONE_STATE, and
 * a denial leads to a custom dialog that can ask again. The banner follows the activity's pause,
 * resume and destroy.
 */
package solitude.threed.racing.car.lockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Launcher screen: opens the settings (once the phone-state permission the call handling needs is
 * granted), rates the app, opens more apps, and on Back leads to the exit screen or an exit dialog.
 */
public class Act_Slash extends Activity {

	/**
	 * The same request code is used by the prompt from canOpenSettings and the one from the
	 * permission dialog.
	 */
	private static final int REQUEST_READ_PHONE_STATE = 1;

	private NativeExpressAdView adView;

	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slash);

		try {
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// The banner request and the interstitial request both carry the child-directed
				// tag.
				AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// Offline, the banner keeps its place in the layout but takes no height.
				adView.getLayoutParams().height = 0;
			}

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
			interstitialAd.setAdListener(new SlashAdListener(this));
			loadInterstitial();
		} catch (Exception e) {

		}

		// The buttons are wired outside the try, so the screen stays usable when ad setup fails.
		Button startButton = (Button) findViewById(R.id.buttonStart);
		Button rateButton = (Button) findViewById(R.id.buttonRate);
		Button moreAppsButton = (Button) findViewById(R.id.buttonMoreApps);

		startButton.setOnClickListener(new OpenSettingListener(this));
		rateButton.setOnClickListener(new RateAppListener(this));
		moreAppsButton.setOnClickListener(new OpenWebLinkListener(this));
	}

	/**
	 * True when READ_PHONE_STATE, which PhoneStateReceiver needs, is granted. Otherwise it asks
	 * for it and returns false; a later grant does not resume the tap, the user taps again.
	 */
	@SuppressLint("NewApi")
	boolean canOpenSettings() {
		// Below API 23, permissions are granted at install, so no runtime check is made.
		if (Build.VERSION.SDK_INT >= 23
				&& checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.READ_PHONE_STATE},
					REQUEST_READ_PHONE_STATE);
			return false;
		}
		return true;
	}

	/** Only a denial is handled: it brings the permission dialog. */
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is looked at, since only one permission is asked for. An empty
		// result array shows nothing.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
	}

	/** Later closes the dialog; the other button closes it and asks again. */
	private void showPermissionDialog() {
		// The full-screen theme and transparent window background leave the look to the dialog's
		// layout, and a touch outside does not close it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		Button laterButton = (Button) dialog.findViewById(R.id.buttonLater);
		Button letsDoThisButton = (Button) dialog.findViewById(R.id.buttonLetsDoThis);
		laterButton.setOnClickListener(new DismissSlashDialogListener(this, dialog));
		letsDoThisButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Dismissed first so the system prompt is not layered over this dialog.
				dialog.dismiss();
				ActivityCompat.requestPermissions(Act_Slash.this,
						new String[]{Manifest.permission.READ_PHONE_STATE},
						REQUEST_READ_PHONE_STATE);
			}
		});
		dialog.show();
	}

	/** Shows the interstitial when one is ready, otherwise starts loading one. */
	void onSettingsOpened() {
		// When no ad is ready, the tap only starts a load, so a later call may show that ad.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/** Called by SlashAdListener when the ad is closed: the next one is loaded. */
	void proceedAfterAd() {
		loadInterstitial();
	}

	private void loadInterstitial() {
		// interstitialAd stays null if the ad setup in onCreate threw.
		if (interstitialAd != null && !interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true)
			.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/** Online the exit screen takes over; offline a dialog asks before the app closes. */
	@Override
	public void onBackPressed() {
		// The network is checked on each press, so the choice follows the connection at that
		// moment.
		if (AppSettings.isNetworkAvailable(getApplicationContext())) {
			startActivity(new Intent(this, A1_Exit_Ads.class));
			// Finishing here means that leaving the exit screen does not return to this one.
			finish();
		} else {
			new AlertDialog.Builder(this)
			.setMessage("Do you want to exit?")
			.setCancelable(false)
			.setPositiveButton("Yes", new FinishAppListener(this))
			.setNegativeButton("No", new CancelDialogListener(this))
			.show();
		}
	}

	@Override
	public void onDestroy() {
		// These null checks cover an ad setup that threw before adView was assigned.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// The banner resumes after the activity and pauses before it, so the two orders mirror
		// each other.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
