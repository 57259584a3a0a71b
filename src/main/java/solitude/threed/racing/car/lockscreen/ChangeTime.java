/*
 * Lets the user pick one of nine time styles and keeps the choice as a position from 1 to 9 in
 * AppSettings. onCreate loads the layout, the font and an optional native ad, wires all nine rows
 * and all nine buttons to onClick, and then reads the stored position to place the image_done
 * marker. onClick writes a new position and repaints all nine buttons, so the saved value and the
 * marker change in the same step. The ad view is paused, resumed and destroyed along with the
 * activity, and fade transitions are set on entry and on pause.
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
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Screen for choosing one of nine time styles. The chosen position is saved through AppSettings
 * and shown by giving exactly one of the nine buttons the image_done background and the other
 * eight image_transperent.
 */
public class ChangeTime extends Activity implements View.OnClickListener
{
	/**
	 * Row containers that act as larger tap targets; each is registered with onClick, which treats
	 * a row tap the same as a tap on its matching button.
	 */
	private RelativeLayout timeLayout1,timeLayout2,timeLayout3,timeLayout4,
	timeLayout5,timeLayout6,timeLayout7,timeLayout8,timeLayout9;
	/**
	 * Buttons that carry the selection marker; button n always stands for stored position n, and
	 * every repaint sets the background of all nine.
	 */
	private Button timeButton1,timeButton2,timeButton3,timeButton4,timeButton5,
	timeButton6,timeButton7,timeButton8,timeButton9;
	/**
	 * Labels and header that only receive the shared typeface here; their text comes from the
	 * act_set_time layout.
	 */
	private TextView timeText7, headerText, timeText9, timeText8, timeText1, timeText2, timeText3, timeText4,
			timeText5, timeText6;
	/**
	 * Loaded once in onCreate from AppSettings.fontPath and shared by the header and the nine
	 * labels.
	 */
	Typeface typeface;

	/**
	 * Assigned inside a try block whose failures are ignored, so the lifecycle methods check it
	 * for null before using it.
	 */
	private NativeExpressAdView adView;

	/**
	 * Only delegates to the default back handling; the exit fade is applied in onPause, which runs
	 * as the activity closes.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	/**
	 * Compares the clicked view's id with the row id and the button id of each position in turn,
	 * and the first match wins. For example, a tap on relativeTime4 or buttonTime4 stores 4, gives
	 * button 4 image_done and gives the other eight image_transperent. A view whose id matches
	 * none of the eighteen ids falls through every branch and changes nothing.
	 */
	@Override
	public void onClick(View v)
	{
		if(v.getId()==R.id.relativeTime1 || v.getId()==R.id.buttonTime1)
		{
			// Saved through the application context; onCreate reads the same value back with
			// getTimeThemePos the next time this screen opens.
			AppSettings.setTimeThemePos(getApplicationContext(),1);
			// All nine backgrounds are written rather than just the old and new one, because the
			// previously marked button is not kept in any field.
			timeButton1.setBackgroundResource(R.drawable.image_done);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);

		}
		else if(v.getId()==R.id.relativeTime2 || v.getId()==R.id.buttonTime2)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),2);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_done);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);

		}
		else if(v.getId()==R.id.relativeTime3 || v.getId()==R.id.buttonTime3)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),3);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_done);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(v.getId()==R.id.relativeTime4 || v.getId()==R.id.buttonTime4)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),4);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_done);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(v.getId()==R.id.relativeTime5 || v.getId()==R.id.buttonTime5)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),5);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_done);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(v.getId()==R.id.relativeTime6 || v.getId()==R.id.buttonTime6)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),6);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_done);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(v.getId()==R.id.relativeTime7 || v.getId()==R.id.buttonTime7)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),7);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_done);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
	
		}
		else if(v.getId()==R.id.relativeTime8 || v.getId()==R.id.buttonTime8)
		{
			AppSettings.setTimeThemePos(getApplicationContext(),8);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_done);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(v.getId()==R.id.relativeTime9 || v.getId()==R.id.buttonTime9)
		{
			// Last branch with no else after it, so after this point an unmatched id leaves the
			// stored position and the marker untouched.
			AppSettings.setTimeThemePos(getApplicationContext(),9);
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_done);
			
		}
	}
	
	/**
	 * Order matters here: setContentView must come before any findViewById, and every button field
	 * must be assigned before the listeners are attached. onClick dereferences all nine buttons,
	 * so attaching a listener while any button is still unassigned would throw on the first tap.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Called right after super.onCreate so that this activity fades in while the outgoing one
		// plays animation_stop.
		overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
		setContentView(R.layout.act_set_time);

		// Any exception during the ad setup, including a failed lookup or cast, is caught and
		// ignored, so the rest of the screen is still built.
		try
		{
			// An ad is requested only when AppSettings reports a network connection.
			if (AppSettings.isNetworkAvailable(getApplicationContext()))
			{
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// tagForChildDirectedTreatment(true) marks the request as child-directed for the
				// Mobile Ads SDK.
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else
			{
				// When offline, the same view is still assigned so the lifecycle calls reach it,
				// but its height is set to 0 so it takes no space and no ad is requested.
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{

		}
		
		typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);
		headerText = (TextView) findViewById(R.id.txtviewHeader);
		timeText1 = (TextView) findViewById(R.id.textViewTime1);
		timeText2 = (TextView) findViewById(R.id.textViewTime2);
		timeText3 = (TextView) findViewById(R.id.textViewTime3);
		timeText4 = (TextView) findViewById(R.id.textViewTime4);
		timeText5 = (TextView) findViewById(R.id.textViewTime5);
		timeText6 = (TextView) findViewById(R.id.textViewTime6);
		timeText7 = (TextView) findViewById(R.id.textViewTime7);
		timeText8 = (TextView) findViewById(R.id.textViewTime8);
		timeText9 = (TextView) findViewById(R.id.textViewTime9);
		headerText.setTypeface(typeface);
		timeText1.setTypeface(typeface);
		timeText2.setTypeface(typeface);
		timeText3.setTypeface(typeface);
		timeText4.setTypeface(typeface);
		timeText5.setTypeface(typeface);
		timeText6.setTypeface(typeface);
		timeText7.setTypeface(typeface);
		timeText8.setTypeface(typeface);
		timeText9.setTypeface(typeface);
		
		// Looked up so that the rows themselves, not only the small buttons, respond to taps.
		timeLayout1 = (RelativeLayout)findViewById(R.id.relativeTime1);
		timeLayout2 = (RelativeLayout)findViewById(R.id.relativeTime2);
		timeLayout3 = (RelativeLayout)findViewById(R.id.relativeTime3);
		timeLayout4 = (RelativeLayout)findViewById(R.id.relativeTime4);
		timeLayout5 = (RelativeLayout)findViewById(R.id.relativeTime5);
		timeLayout6 = (RelativeLayout)findViewById(R.id.relativeTime6);
		timeLayout7 = (RelativeLayout)findViewById(R.id.relativeTime7);
		timeLayout8 = (RelativeLayout)findViewById(R.id.relativeTime8);
		timeLayout9 = (RelativeLayout)findViewById(R.id.relativeTime9);
		
		timeButton1 = (Button)findViewById(R.id.buttonTime1);
		timeButton2 = (Button)findViewById(R.id.buttonTime2);
		timeButton3 = (Button)findViewById(R.id.buttonTime3);
		timeButton4 = (Button)findViewById(R.id.buttonTime4);
		timeButton5 = (Button)findViewById(R.id.buttonTime5);
		timeButton6 = (Button)findViewById(R.id.buttonTime6);
		timeButton7 = (Button)findViewById(R.id.buttonTime7);
		timeButton8 = (Button)findViewById(R.id.buttonTime8);
		timeButton9 = (Button)findViewById(R.id.buttonTime9);
		
		// Rows and buttons share this activity as their listener; onClick tells them apart only by
		// view id.
		timeLayout1.setOnClickListener(this);
		timeLayout2.setOnClickListener(this);
		timeLayout3.setOnClickListener(this);
		timeLayout4.setOnClickListener(this);
		timeLayout5.setOnClickListener(this);
		timeLayout6.setOnClickListener(this);
		timeLayout7.setOnClickListener(this);
		timeLayout8.setOnClickListener(this);
		timeLayout9.setOnClickListener(this);
		
		timeButton1.setOnClickListener(this);
		timeButton2.setOnClickListener(this);
		timeButton3.setOnClickListener(this);
		timeButton4.setOnClickListener(this);
		timeButton5.setOnClickListener(this);
		timeButton6.setOnClickListener(this);
		timeButton7.setOnClickListener(this);
		timeButton8.setOnClickListener(this);
		timeButton9.setOnClickListener(this);
		
		// Restores the marker from the stored position. Values 1 to 9 give the matching button
		// image_done; for example, a stored 7 reaches the branch for 7 and marks button 7. Any
		// other value, such as 0 or 11, matches no branch and leaves the backgrounds as the layout
		// defines them.
		int timeThemePos = AppSettings.getTimeThemePos(getApplicationContext());
		if(timeThemePos==1)
		{
			timeButton1.setBackgroundResource(R.drawable.image_done);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(timeThemePos==2)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_done);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
			
		}
		else if(timeThemePos==10)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==3)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_done);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==4)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_done);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==5)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_done);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==6)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_done);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==7)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_done);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==8)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_done);
			timeButton9.setBackgroundResource(R.drawable.image_transperent);
		}
		else if(timeThemePos==9)
		{
			timeButton1.setBackgroundResource(R.drawable.image_transperent);
			timeButton2.setBackgroundResource(R.drawable.image_transperent);
			timeButton3.setBackgroundResource(R.drawable.image_transperent);
			timeButton4.setBackgroundResource(R.drawable.image_transperent);
			timeButton5.setBackgroundResource(R.drawable.image_transperent);
			timeButton6.setBackgroundResource(R.drawable.image_transperent);
			timeButton7.setBackgroundResource(R.drawable.image_transperent);
			timeButton8.setBackgroundResource(R.drawable.image_transperent);
			timeButton9.setBackgroundResource(R.drawable.image_done);
		}
	}

	/**
	 * Destroys the ad before super.onDestroy so the ad view releases its resources while the
	 * activity is still alive.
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

	/**
	 * Pauses the ad, then sets animation_stop and fade_out as the exit pair; this is done in
	 * onPause, so it applies however the screen is left.
	 */
	@Override
	public void onPause()
	{
		if (adView != null)
		{
			adView.pause();
		}
		overridePendingTransition(R.anim.animation_stop, android.R.anim.fade_out);
		super.onPause();
	}

	/**
	 * Mirrors onPause: super runs first, then the ad resumes if the view was assigned in onCreate.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if (adView != null)
		{
			adView.resume();
		}
	}
}
