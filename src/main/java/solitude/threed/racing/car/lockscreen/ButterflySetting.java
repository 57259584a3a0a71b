/*
 * Inflates the butterfly layout and sets its header in the font at AppSettings.fontPath, loading
 * the typeface from the assets on every create.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The Butterfly row's screen. No butterfly setting is read or written anywhere, so it shows only
 * its header.
 */
public class ButterflySetting extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_butterfly);

		// createFromAsset throws when the asset is missing, so the file named by fontPath must
		// ship in the assets.
		Typeface typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);
		TextView txtviewHeader = (TextView) findViewById(R.id.txtviewHeader);
		txtviewHeader.setTypeface(typeface);
	}

}
