/*
 * Settings screen where the user picks the lock mode (swipe, PIN or pattern), changes the
 * passcode, opens Change_Security_Questions or follows the market link. The chosen mode is stored
 * as an int under "SWIPE_PIN_PATTERN" in the "MyPref" preferences and copied into the static
 * AppSettings.swipePinPattern. onCreate and onRestart read that value back to redraw the three
 * switch images. Choosing a new mode needs the "Security" flag first: without it the user is sent
 * to Security_Questions, and with it BindServices is started, the flags are committed and
 * UniLoader.showLockScreen is called.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class SetPasscodes extends Activity implements View.OnClickListener {

	/**
	 * Whole rows act as click targets, in addition to the switch buttons, and both route to the
	 * same branch of onClick.
	 */
	RelativeLayout patternLayout, pinLayout, passcodeLayout,
			changeQuestionsLayout, moreAppLayout, swipeLayout;
	private TextView headerText, pinText, patternText, swipeText,
			passcodeText, changeQuestionsText, moreAppsText;
	Typeface typeface;
	private NativeExpressAdView adView;
	SharedPreferences preferences;
	/**
	 * Created once in onCreate and reused by every mode branch of onClick, so each commit writes
	 * all values put on it so far.
	 */
	SharedPreferences.Editor preferencesEditor;
	private Button patternButton, swipeButton, pinButton;

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		// The network check runs before the ACTION_VIEW intent, so an offline tap shows a short
		// toast instead. The catch covers a failed launch, for example when no installed app
		// handles the market URL.
		if (view.getId() == R.id.relativeMoreApp) {
			if (AppSettings.isNetworkAvailable(this)) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(CarApplication.marketUrl)));
				} catch (Exception e) {

					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		}else if (view.getId() == R.id.relativePattern || view.getId() == R.id.buttonPattern) {

			// The stored mode is read again on each tap, so tapping the mode that is already
			// active falls into the empty branch and changes nothing. For example, a stored 3
			// followed by a pattern tap does nothing.
			AppSettings.swipePinPattern = preferences.getInt(
					"SWIPE_PIN_PATTERN", 1);

			if (AppSettings.swipePinPattern == 3) {

			} else {
				AppSettings.swipePinPattern = 3;

				// "Security" defaults to false, so until it is set the user is sent to
				// Security_Questions. In that case the new mode is held only in
				// AppSettings.swipePinPattern and is not committed.
				if (preferences.getBoolean("Security", false) == false) {
					Intent i = new Intent(SetPasscodes.this,
							Security_Questions.class);
					startActivity(i);
				} else {
					startService(new Intent(this, BindServices.class));

					preferencesEditor.putBoolean("ChangePasscode", true);
					// PIN and pattern both set setPasscode_Enable to true, and the passcode row in
					// this method checks that flag.
					preferencesEditor.putBoolean("setPasscode_Enable", true);

					preferencesEditor.putInt("SWIPE_PIN_PATTERN",
							AppSettings.swipePinPattern);
					// commit() writes synchronously, so the values are stored before the lock
					// screen shows.
					preferencesEditor.commit();
					UniLoader.showLockScreen();
				}
			}
		} else if (view.getId() == R.id.relativeSwipe || view.getId() == R.id.buttonSwipe) {

			// Same flow as the pattern branch, with mode 1.
			AppSettings.swipePinPattern = preferences.getInt(
					"SWIPE_PIN_PATTERN", 1);
			if (AppSettings.swipePinPattern == 1) {
			} else {
				AppSettings.swipePinPattern = 1;
				if (preferences.getBoolean("Security", false) == false) {
					Intent i = new Intent(SetPasscodes.this,
							Security_Questions.class);
					startActivity(i);
				} else {
					startService(new Intent(this, BindServices.class));

					preferencesEditor.putBoolean("ChangePasscode", true);
					// Swipe clears setPasscode_Enable, so afterwards the passcode row only shows
					// the "First Enable PIN / Pattern" toast.
					preferencesEditor.putBoolean("setPasscode_Enable", false);

					preferencesEditor.putInt("SWIPE_PIN_PATTERN", 1);

					preferencesEditor.commit();
					// Only this branch redraws the switches at once. The PIN and pattern switches
					// are redrawn by onRestart when the user returns here.
					swipeButton.setBackgroundResource(R.drawable.image_switch_on);
					pinButton.setBackgroundResource(R.drawable.image_switch_off);
					patternButton
							.setBackgroundResource(R.drawable.image_switch_off);

					UniLoader.showLockScreen();
				}

			}
		} else if (view.getId() == R.id.relativePin || view.getId() == R.id.buttonPin) {
			// Same flow as the pattern branch, with mode 2 stored.
			AppSettings.swipePinPattern = preferences.getInt(
					"SWIPE_PIN_PATTERN", 1);

			if (AppSettings.swipePinPattern == 2) {

			} else {
				AppSettings.swipePinPattern = 2;

				if (preferences.getBoolean("Security", false) == false) {
					Intent i = new Intent(SetPasscodes.this,
							Security_Questions.class);
					startActivity(i);
				} else {
					startService(new Intent(this, BindServices.class));

					preferencesEditor.putBoolean("ChangePasscode", true);
					preferencesEditor.putBoolean("setPasscode_Enable", true);

					preferencesEditor.putInt("SWIPE_PIN_PATTERN", 2);
					preferencesEditor.commit();
					UniLoader.showLockScreen();

				}

			}

		} else if (view.getId() == R.id.relativePasscode) {
			// The passcode can only be changed while setPasscode_Enable is true, which holds after
			// PIN or pattern was committed.
			AppSettings.passcodeEnabled = preferences.getBoolean(
					"setPasscode_Enable", false);
			if (AppSettings.passcodeEnabled == false) {
				Toast.makeText(SetPasscodes.this,
						"First Enable PIN / Pattern", Toast.LENGTH_SHORT)
						.show();
			} else {
				// A fresh editor commits only ChangePasscode here. The mode is left as stored.
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("ChangePasscode", true);
				editor.commit();
				UniLoader.showLockScreen();
			}
		} else if (view.getId() == R.id.relativeChangeQuestions) {
			Intent i = new Intent(SetPasscodes.this,
					Change_Security_Questions.class);
			startActivity(i);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_set_passcode);

		preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		// Any exception from the ad setup is swallowed, so a missing or failing ad view never
		// stops the screen from opening. If the failure comes before the assignment, adView stays
		// null, and the lifecycle methods check for that.
		try {
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) this.findViewById(R.id.adView);
				// When there is no network, no ad is requested and the view's height is set to
				// zero so it takes no space.
				adView.getLayoutParams().height = 0;

			}
		} catch (Exception ex) {

		}
		patternLayout = (RelativeLayout) findViewById(R.id.relativePattern);
		pinLayout = (RelativeLayout) findViewById(R.id.relativePin);
		swipeLayout = (RelativeLayout) findViewById(R.id.relativeSwipe);
		passcodeLayout = (RelativeLayout) findViewById(R.id.relativePasscode);
		changeQuestionsLayout = (RelativeLayout) findViewById(R.id.relativeChangeQuestions);
		moreAppLayout = (RelativeLayout) findViewById(R.id.relativeMoreApp);
		headerText = (TextView) findViewById(R.id.txtviewHeader);
		patternText = (TextView) findViewById(R.id.textViewPattern);
		pinText = (TextView) findViewById(R.id.textViewPin);
		swipeText = (TextView) findViewById(R.id.textViewSwipe);
		passcodeText = (TextView) findViewById(R.id.textViewPasscode4);
		changeQuestionsText = (TextView) findViewById(R.id.textViewChangeQuestions);
		moreAppsText = (TextView) findViewById(R.id.textViewMoreApps);
		patternButton = (Button) findViewById(R.id.buttonPattern);
		swipeButton = (Button) findViewById(R.id.buttonSwipe);
		pinButton = (Button) findViewById(R.id.buttonPin);

		// The font asset is loaded once and shared by all seven text views.
		typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);
		patternText.setTypeface(typeface);
		pinText.setTypeface(typeface);
		swipeText.setTypeface(typeface);
		passcodeText.setTypeface(typeface);
		changeQuestionsText.setTypeface(typeface);
		moreAppsText.setTypeface(typeface);
		headerText.setTypeface(typeface);

		patternButton.setOnClickListener(this);
		swipeButton.setOnClickListener(this);
		pinButton.setOnClickListener(this);

		moreAppLayout.setOnClickListener(this);
		passcodeLayout.setOnClickListener(this);
		changeQuestionsLayout.setOnClickListener(this);
		swipeLayout.setOnClickListener(this);
		pinLayout.setOnClickListener(this);
		patternLayout.setOnClickListener(this);

		// Lock mode: 1 = swipe, 2 = PIN, 3 = pattern
		AppSettings.swipePinPattern = preferences.getInt("SWIPE_PIN_PATTERN", 1);

		// Switch images follow the stored mode. Any value other than 1, 2 or 3 leaves the layout's
		// default backgrounds.
		if (AppSettings.swipePinPattern == 1) {
			swipeButton.setBackgroundResource(R.drawable.image_switch_on);
			patternButton.setBackgroundResource(R.drawable.image_switch_off);
			pinButton.setBackgroundResource(R.drawable.image_switch_off);

		} else if (AppSettings.swipePinPattern == 2) {
			swipeButton.setBackgroundResource(R.drawable.image_switch_off);
			patternButton.setBackgroundResource(R.drawable.image_switch_off);
			pinButton.setBackgroundResource(R.drawable.image_switch_on);

		} else {
			if (AppSettings.swipePinPattern == 3) {
				swipeButton.setBackgroundResource(R.drawable.image_switch_off);
				patternButton
						.setBackgroundResource(R.drawable.image_switch_on);
				pinButton.setBackgroundResource(R.drawable.image_switch_off);
			}

		}

	}

	@Override
	public void onDestroy() {
		// adView is null only when the ad setup failed before assigning it. In that case there is
		// nothing to release.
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
	protected void onRestart() {
		super.onRestart();
		// The mode is read from preferences again on return, so changes committed from other
		// screens while this one was stopped show up here. Examples are the PIN or pattern commit
		// and Security_Questions.
		AppSettings.swipePinPattern = getApplicationContext()
				.getSharedPreferences("MyPref", MODE_PRIVATE).getInt("SWIPE_PIN_PATTERN",
				1);

		if (AppSettings.swipePinPattern == 1) {
			swipeButton.setBackgroundResource(R.drawable.image_switch_on);
			patternButton.setBackgroundResource(R.drawable.image_switch_off);
			pinButton.setBackgroundResource(R.drawable.image_switch_off);

		} else if (AppSettings.swipePinPattern == 2) {
			swipeButton.setBackgroundResource(R.drawable.image_switch_off);
			patternButton.setBackgroundResource(R.drawable.image_switch_off);
			pinButton.setBackgroundResource(R.drawable.image_switch_on);

		} else {
			if (AppSettings.swipePinPattern == 3) {
				swipeButton.setBackgroundResource(R.drawable.image_switch_off);
				patternButton
						.setBackgroundResource(R.drawable.image_switch_on);
				pinButton.setBackgroundResource(R.drawable.image_switch_off);
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the ad that onPause paused. The null check has the same reason as in onDestroy.
		if (adView != null) {
			adView.resume();
		}
	}

}
