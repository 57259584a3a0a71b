/*
 * Main screen with toggles for the lock and sound and a button into the settings menu. onCreate
 * reads the saved lock state from MyPref, shows matching icons and starts BindServices when the
 * lock is enabled. When online, it also sets up a native ad and an interstitial.
 * requestOverlayPermission enables the lock at once if drawing over other apps is granted;
 * otherwise it opens the system grant page and lets onActivityResult finish enabling on return.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class Act_Setting extends Activity {
	ImageView lockIcon;
	ImageView soundIcon;
	
	
	ImageView settingIcon;
	
	String enableState;
	
	private NativeExpressAdView adView;
	
	private InterstitialAd interstitialAd;
	public static String stateKey="yogi";
	
	Boolean overlayEnabled = false;

	SharedPreferences prefs;
	/**
	 * Created once in onCreate and reused by requestOverlayPermission and onActivityResult, so
	 * those must not run before it.
	 */
	SharedPreferences.Editor prefsEditor;

	/**
	 * Starting BindServices while it already runs delivers another start to the same instance
	 * rather than creating a second service.
	 */
	final void startLockService() {
		
		Intent serviceIntent = new Intent(Act_Setting.this,
				BindServices.class);
		
		// For ScreenLock
		startService(serviceIntent);
	}

	final void stopLockService() {
		Intent serviceIntent = new Intent(Act_Setting.this,
				BindServices.class);
		
		// For ScreenLock
		stopService(serviceIntent);
	}

	/**
	 * Shows the interstitial when one is ready; otherwise asks for one, so a later call can show
	 * it.
	 */
	final void showInterstitial() {

		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}


	final void loadInterstitial()

	{
		// Requests only while no ad is loaded, so a ready ad is kept.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true)
			.build();
			interstitialAd.loadAd(adRequest);
		}
	}

	 @SuppressLint("NewApi")
	public void requestOverlayPermission(){
        // If not granted, opens this package's overlay permission page with request code 123 and
        // returns. If granted, saves "enable", turns the icon on and starts the service
        // immediately.
        if(!Settings.canDrawOverlays(this)){
            Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(i, 123);
        }
        else {
        	
        	overlayEnabled=true;
    		prefsEditor.putString("enable", "enable");
    		prefsEditor.commit();

    		lockIcon.setImageResource(R.drawable.image_lock_on);

    		startLockService();
        }
    }

	@SuppressLint("NewApi")
	@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data){
			
			// resultCode is not consulted; the grant is checked again directly, and if it is still
			// refused nothing changes and the lock stays off.
			if(requestCode==123){
				
				if(Settings.canDrawOverlays(this)){
					
					overlayEnabled=true;
		    		prefsEditor.putString("enable", "enable");
		    		prefsEditor.commit();

					lockIcon.setImageResource(R.drawable.image_lock_on);

					startLockService();
					
				}
			}
			
		
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // This and the later lookup open the same private "MyPref" file that prefsEditor writes
        // to.
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		
		// requestWindowFeature must come before setContentView, which would otherwise throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.animation_stop);
		setContentView(R.layout.act_manage);

		try {
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {

				// Here admob ads is Displayed
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
				.tagForChildDirectedTreatment(true)
				.build();
				adView.loadAd(adRequest);
			} else {

				adView = (NativeExpressAdView) findViewById(R.id.adView);
				android.view.ViewGroup.LayoutParams params = adView
						.getLayoutParams();
				params.height = 0;
			}

			// The interstitial is created and given its unit id from resources and
			// SettingAdListener, then its first load is requested.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));

			interstitialAd.setAdListener(new SettingAdListener(this));
			loadInterstitial();

		} catch (Exception e) {

		}

		lockIcon = (ImageView) findViewById(R.id.imgEnabelDisable);
		soundIcon = (ImageView) findViewById(R.id.imgSound);
		
		settingIcon = (ImageView) findViewById(R.id.imgSetting);

		prefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		// With nothing saved, the lock starts off on Android 6.0 (API 23) and later, where overlay
		// drawing needs the grant above, and starts on for earlier versions.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
		// Get lock state
		enableState = prefs.getString("enable", "disable");
		}
		else 
		{
			enableState = prefs.getString("enable", "enable");
		}

		// Refreshes the shared vibrate and sound flags before soundEnabled chooses the icon.
		AppSettings.vibrateEnabled = AppSettings.isVibrateEnabled(getApplicationContext());
		AppSettings.soundEnabled = AppSettings.isSoundEnabled(getApplicationContext());

		// Check lock is Enabled or not
		if (enableState.equalsIgnoreCase("enable")) {
			// Any casing of "enable" counts, and each creation of this screen in that state starts
			// the service again.
			lockIcon.setImageResource(R.drawable.image_lock_on);
			startLockService();
		} else {
			lockIcon.setImageResource(R.drawable.image_lock_off);
		}
		// Sound Logo Checking
		if (AppSettings.soundEnabled) {
			soundIcon.setImageResource(R.drawable.image_sound_on);
		} else {
			soundIcon.setImageResource(R.drawable.image_sound_off);
		}

		soundIcon.setOnClickListener(new SoundToggleListener(this));
		lockIcon.setOnClickListener(new LockToggleListener(this));

				
		settingIcon.setOnClickListener(new OpenManageListener(this));
		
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
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

	}

}
