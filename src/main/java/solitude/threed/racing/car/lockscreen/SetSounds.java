/*
 * Builds a settings screen of ten tune rows. When created, it reads the saved tune position
 * through AppSettings and marks the matching row's button. On each tap of a row or its button, it
 * saves the new position and re-marks the buttons. onCreate must finish its view lookups before
 * any click arrives, because onClick works on the tuneButton fields that onCreate fills. A native
 * express ad sits in the layout and is loaded only when AppSettings reports a network; the
 * lifecycle methods pause, resume and destroy it in step with the activity.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

/**
 * Lets the user pick one of ten tunes. The choice is stored as a 1-based position (1..10) through
 * AppSettings, and exactly one tuneButton shows image_done to mark it.
 */
public class SetSounds extends Activity implements View.OnClickListener
{
	/**
	 * Header plus one label per tune row. They carry no state and are used only in onCreate, to
	 * apply the custom typeface.
	 */
	private TextView headerLabel, tuneLabel1, tuneLabel2, tuneLabel3, tuneLabel4, tuneLabel5, tuneLabel6, tuneLabel7,
			tuneLabel8, tuneLabel9, tuneLabel10;

	/**
	 * Tick markers, one per row: the selected tune's button carries image_done and the other nine
	 * carry image_transperent. They also take clicks, so tapping the marker works like tapping its
	 * row.
	 */
	private Button tuneButton1, tuneButton2, tuneButton3, tuneButton4, tuneButton5, tuneButton6, tuneButton7,
			tuneButton8, tuneButton9, tuneButton10;
	/**
	 * Row containers for tunes 1 to 10; each is a click target whose id onClick maps back to its
	 * position.
	 */
	private RelativeLayout tuneLayout1, tuneLayout2, tuneLayout3, tuneLayout4, tuneLayout5, tuneLayout6, tuneLayout7,
			tuneLayout8, tuneLayout9, tuneLayout10;
	/**
	 * Loaded once in onCreate from the asset at AppSettings.fontPath and shared by all eleven
	 * labels.
	 */
	Typeface typeface;
	/**
	 * Null when the layout has no view with id adView or the cast in onCreate fails, which is why
	 * onPause, onResume and onDestroy check it before every call.
	 */
	private com.google.android.gms.ads.NativeExpressAdView adView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fades this screen in while the outgoing screen plays animation_stop; placed right after
		// super.onCreate so the pending transition applies to the launch of this activity.
		overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
		setContentView(R.layout.act_set_sound);
		// Any exception while setting up the ad is caught and dropped, so a failure here still
		// lets the rest of the screen be built.
		try
		{
			// With a network, an ad is requested; without one, the ad view is collapsed instead of
			// being left as an empty slot.
			if (AppSettings.isNetworkAvailable(getApplicationContext()))
			{
				adView = (com.google.android.gms.ads.NativeExpressAdView) findViewById(R.id.adView);
				// The request is tagged for child-directed treatment before it is built and passed
				// to loadAd.
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else
			{
				adView = (com.google.android.gms.ads.NativeExpressAdView) findViewById(R.id.adView);
				// Zero height hides the ad slot so the tune list can use the space; adView is
				// still assigned, so the lifecycle calls still reach it.
				adView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{
		}
		// The font file is read once, and the same Typeface object is handed to every label below.
		typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);

		// Header and ten tune labels are found first so the typeface can be applied to them just
		// after.
		headerLabel = (TextView) findViewById(R.id.txtviewHeader);
		tuneLabel1 = (TextView) findViewById(R.id.textViewTune1);
		tuneLabel2 = (TextView) findViewById(R.id.textViewTune2);
		tuneLabel3 = (TextView) findViewById(R.id.textViewTune3);
		tuneLabel4 = (TextView) findViewById(R.id.textViewTune4);
		tuneLabel5 = (TextView) findViewById(R.id.textViewTune5);
		tuneLabel6 = (TextView) findViewById(R.id.textViewTune6);
		tuneLabel7 = (TextView) findViewById(R.id.textViewTune7);
		tuneLabel8 = (TextView) findViewById(R.id.textViewTune8);
		tuneLabel9 = (TextView) findViewById(R.id.textViewTune9);
		tuneLabel10 = (TextView) findViewById(R.id.textViewTune10);

		headerLabel.setTypeface(typeface);
		tuneLabel1.setTypeface(typeface);
		tuneLabel2.setTypeface(typeface);
		tuneLabel3.setTypeface(typeface);
		tuneLabel4.setTypeface(typeface);
		tuneLabel5.setTypeface(typeface);
		tuneLabel6.setTypeface(typeface);
		tuneLabel7.setTypeface(typeface);
		tuneLabel8.setTypeface(typeface);
		tuneLabel9.setTypeface(typeface);
		tuneLabel10.setTypeface(typeface);

		// Row containers come next; their ids are the ones onClick compares against.
		tuneLayout1 = (RelativeLayout) findViewById(R.id.relativeTune1);
		tuneLayout2 = (RelativeLayout) findViewById(R.id.relativeTune2);
		tuneLayout3 = (RelativeLayout) findViewById(R.id.relativeTune3);
		tuneLayout4 = (RelativeLayout) findViewById(R.id.relativeTune4);
		tuneLayout5 = (RelativeLayout) findViewById(R.id.relativeTune5);
		tuneLayout6 = (RelativeLayout) findViewById(R.id.relativeTune6);
		tuneLayout7 = (RelativeLayout) findViewById(R.id.relativeTune7);
		tuneLayout8 = (RelativeLayout) findViewById(R.id.relativeTune8);
		tuneLayout9 = (RelativeLayout) findViewById(R.id.relativeTune9);
		tuneLayout10 = (RelativeLayout) findViewById(R.id.relativeTune10);

		// Buttons must be looked up before the selection is drawn, since the position block below
		// sets their backgrounds.
		tuneButton1 = (Button) findViewById(R.id.buttonTune1);
		tuneButton2 = (Button) findViewById(R.id.buttonTune2);
		tuneButton3 = (Button) findViewById(R.id.buttonTune3);
		tuneButton4 = (Button) findViewById(R.id.buttonTune4);
		tuneButton5 = (Button) findViewById(R.id.buttonTune5);
		tuneButton6 = (Button) findViewById(R.id.buttonTune6);
		tuneButton7 = (Button) findViewById(R.id.buttonTune7);
		tuneButton8 = (Button) findViewById(R.id.buttonTune8);
		tuneButton9 = (Button) findViewById(R.id.buttonTune9);
		tuneButton10 = (Button) findViewById(R.id.buttonTune10);

		// Each row sends its clicks to this activity, so tapping anywhere on a row reaches
		// onClick.
		tuneLayout1.setOnClickListener(this);
		tuneLayout2.setOnClickListener(this);
		tuneLayout3.setOnClickListener(this);
		tuneLayout4.setOnClickListener(this);
		tuneLayout5.setOnClickListener(this);
		tuneLayout6.setOnClickListener(this);
		tuneLayout7.setOnClickListener(this);
		tuneLayout8.setOnClickListener(this);
		tuneLayout9.setOnClickListener(this);
		tuneLayout10.setOnClickListener(this);

		// Registering the buttons too means a tap on the marker itself, which the clickable button
		// takes before its row sees it, still reaches onClick with the same result as a row tap.
		tuneButton1.setOnClickListener(this);
		tuneButton2.setOnClickListener(this);
		tuneButton3.setOnClickListener(this);
		tuneButton4.setOnClickListener(this);
		tuneButton5.setOnClickListener(this);
		tuneButton6.setOnClickListener(this);
		tuneButton7.setOnClickListener(this);
		tuneButton8.setOnClickListener(this);
		tuneButton9.setOnClickListener(this);
		tuneButton10.setOnClickListener(this);

		// Saved choice read through AppSettings; the branches below expect a value from 1 to 10.
		int pos = AppSettings.getSoundPosition(SetSounds.this.getApplicationContext());

		// Each branch gives image_done to the button at pos and image_transperent to the other
		// nine; for example, pos 4 marks only tuneButton4. A pos outside 1 to 10 matches no
		// branch, and the buttons keep whatever backgrounds the layout gave them.
		if (pos == 1)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_done);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 2)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_done);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 10)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_done);
		}
		else if (pos == 3)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_done);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 4)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_done);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 5)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_done);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 6)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_done);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 7)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_done);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 8)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_done);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (pos == 9)
		{
			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_done);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}

	}

	/**
	 * Releases the ad before super.onDestroy tears the activity down.
	 */
	@Override
	public void onDestroy()
	{
		if (adView != null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		// The ad is paused before the activity itself pauses.
		if (adView != null)
		{
			adView.pause();
		}
		// Sets the leaving animation: the next screen plays animation_stop while this one fades
		// out, mirroring the fade-in chosen in onCreate.
		overridePendingTransition(R.anim.animation_stop, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// super.onResume runs before the ad is resumed, the reverse of the order used in onPause.
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}

	/**
	 * Maps the clicked view to a tune position, with row and button ids counting alike. It saves
	 * that position, then redraws all ten markers so only the new one shows image_done. A view
	 * whose id matches none of the twenty ids changes nothing.
	 */
	@Override
	public void onClick(View v)
	{
		// Example: tapping relativeTune1 or buttonTune1 stores 1 and marks only tuneButton1.
		if (v.getId() == R.id.relativeTune1 || v.getId() == R.id.buttonTune1)
		{
			// The position is saved before the markers change, so a later onCreate that reads it
			// back draws the same marker the user just saw.
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 1);

			// All ten backgrounds are set, not just the new one, because the previous choice is
			// not kept here and could be on any button.
			tuneButton1.setBackgroundResource(R.drawable.image_done);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune2 || v.getId() == R.id.buttonTune2)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 2);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_done);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune3 || v.getId() == R.id.buttonTune3)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 3);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_done);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune4 || v.getId() == R.id.buttonTune4)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 4);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_done);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune5 || v.getId() == R.id.buttonTune5)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 5);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_done);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune6 || v.getId() == R.id.buttonTune6)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 6);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_done);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune7 || v.getId() == R.id.buttonTune7)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 7);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_done);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}
		else if (v.getId() == R.id.relativeTune8 || v.getId() == R.id.buttonTune8)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 8);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_done);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}

		else if (v.getId() == R.id.relativeTune9 || v.getId() == R.id.buttonTune9)
		{
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 9);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_done);
			tuneButton10.setBackgroundResource(R.drawable.image_transperent);
		}

		else if (v.getId() == R.id.relativeTune10 || v.getId() == R.id.buttonTune10)
		{
			// 10 is the last position, the upper end of the range that onCreate's branches cover.
			AppSettings.setSoundPosition(SetSounds.this.getApplicationContext(), 10);

			tuneButton1.setBackgroundResource(R.drawable.image_transperent);
			tuneButton2.setBackgroundResource(R.drawable.image_transperent);
			tuneButton3.setBackgroundResource(R.drawable.image_transperent);
			tuneButton4.setBackgroundResource(R.drawable.image_transperent);
			tuneButton5.setBackgroundResource(R.drawable.image_transperent);
			tuneButton6.setBackgroundResource(R.drawable.image_transperent);
			tuneButton7.setBackgroundResource(R.drawable.image_transperent);
			tuneButton8.setBackgroundResource(R.drawable.image_transperent);
			tuneButton9.setBackgroundResource(R.drawable.image_transperent);
			tuneButton10.setBackgroundResource(R.drawable.image_done);
		}
	}
}
