/*
 * Shows one text field, filled with the slide text saved through AppSettings, and a submit button
 * whose clicks go to a SlideTextSaveListener built with this activity. The ad slot is handled as
 * on the tune screen: loaded when there is a network, collapsed to zero height when there is not,
 * and paused, resumed and destroyed with the activity.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class Set_Editttext extends Activity
{
	private TextView headerLabel;

	private Button submitButton;
	EditText textInput;
	private Typeface typeface;

	private com.google.android.gms.ads.NativeExpressAdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slide_text);
		try
		{
			if (AppSettings.isNetworkAvailable(getApplicationContext()))
			{
				adView = (com.google.android.gms.ads.NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			}
			else
			{
				adView = (com.google.android.gms.ads.NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e)
		{
		}
		// One Typeface is shared by the header, the input field and the button.
		typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);

		headerLabel = (TextView) findViewById(R.id.txtviewHeader);

		submitButton = (Button) findViewById(R.id.buttonSubmit);
		textInput = (EditText) findViewById(R.id.editTextSlideText);

		headerLabel.setTypeface(typeface);
		textInput.setTypeface(typeface);
		submitButton.setTypeface(typeface);
		// The field is prefilled with the stored text, so the user edits the current value rather
		// than starting empty.
		textInput.setText(AppSettings.getSlideText(Set_Editttext.this.getApplicationContext()));
		submitButton.setOnClickListener(new SlideTextSaveListener(this));
	}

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
		if (adView != null)
		{
			adView.pause();
		}
		// When leaving, this screen fades out while the next one plays animation_stop.
		overridePendingTransition(R.anim.animation_stop, android.R.anim.fade_out);
		super.onPause();
	}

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
