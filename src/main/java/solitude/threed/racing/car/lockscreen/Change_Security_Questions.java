/*
 * Lets the user pick a security question from a spinner and enter an answer, with a native ad
 * shown when a network is available. onCreate applies the shared font, opens the MyPref
 * preferences with an editor, fills the spinner with six fixed questions, and hands the Done
 * button to a SecurityAnswerClickListener that is given this activity. The spinner callback keeps
 * the chosen question text in selectedQuestion. The ad follows the activity lifecycle in the same
 * way as the other settings screens.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public class Change_Security_Questions extends Activity implements AdapterView.OnItemSelectedListener {

	private Spinner questionSpinner;
	private Button doneButton;
	SharedPreferences prefs;
	EditText answerField;
	String selectedQuestion;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Built once at class load by joining Act_Setting.stateKey and PrefKeys.defaultName.
	 */
	public static String prefsKey = Act_Setting.stateKey + PrefKeys.defaultName;
	private NativeExpressAdView adView;

	Typeface typeface;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_security_questions);
		
		try {
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {

		}
		
		typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);
		
		TextView txtviewHeader=(TextView)findViewById(R.id.txtviewHeader);
		TextView tetViewNote=(TextView)findViewById(R.id.tetViewNote);
		TextView textViewRemember=(TextView)findViewById(R.id.textViewRemember);
		answerField=(EditText)findViewById(R.id.editTextSlideText);
		doneButton=(Button)findViewById(R.id.buttonDone);
		questionSpinner=(Spinner)findViewById(R.id.spinnerSeqcurityQuestion);
		
		txtviewHeader.setTypeface(typeface);
		answerField.setTypeface(typeface);
		doneButton.setTypeface(typeface);
		tetViewNote.setTypeface(typeface);
		textViewRemember.setTypeface(typeface);
		
		// The preferences file is opened through the application context, and a single editor is
		// created and kept in a field.
		prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		prefsEditor=prefs.edit();

		questionSpinner.setOnItemSelectedListener(this);

		// List order sets the spinner positions, from 0 for the first question to 5 for the last.
		List<String> list = new ArrayList<String>();
		list.add("What is your pet’s name?");
		list.add("What is your born place?");
		list.add("What is your favorite festival");
		list.add("What is your favorite movie?");
		list.add("What is your first job?");
		list.add("What is your favorite teacher?");
		

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


		questionSpinner.setAdapter(dataAdapter);

		// The click listener receives this activity; answerField, selectedQuestion, prefs and
		// prefsEditor are not private, so they are reachable from the same package.
		doneButton.setOnClickListener(new SecurityAnswerClickListener(Change_Security_Questions.this));

	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// The text stored here is the chosen string itself, not its position; the spinner also
		// reports its first selection after the adapter is set.
		selectedQuestion=parent.getItemAtPosition(pos).toString();
		Toast.makeText(parent.getContext(),
				"Selected: " + selectedQuestion, Toast.LENGTH_LONG)
				.show();

	}

	/**
	 * Leaves selectedQuestion at its last value when the selection is cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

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
		overridePendingTransition(R.anim.animation_stop,
				android.R.anim.fade_out);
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
