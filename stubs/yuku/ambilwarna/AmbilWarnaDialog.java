/*
 * Stand-in for the colour picker library's AmbilWarnaDialog (stubs/; the library is not served).
 * A small working picker built from views in code: hue, saturation, value (and alpha when asked)
 * sliders over a preview; OK hands the picked colour to onOk, Cancel calls onCancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	final AlertDialog dialog;
	final View preview;
	final SeekBar hue, saturation, value, alpha;

	public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
		SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
			@Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				preview.setBackgroundColor(getColor());
			}

			@Override public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override public void onStopTrackingTouch(SeekBar bar) {
			}
		};
		// Sliders hold whole numbers, so hue is kept in whole degrees and saturation and value in
		// hundredths. The colour returned can therefore differ slightly from the one passed in,
		// while the library's picker keeps these values as floats.
		hue = addSlider(layout, 360, (int) hsv[0], update);
		saturation = addSlider(layout, 100, (int) (hsv[1] * 100), update);
		value = addSlider(layout, 100, (int) (hsv[2] * 100), update);
		alpha = supportsAlpha ? addSlider(layout, 255, Color.alpha(color), update) : null;
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context)
				.setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface d) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.create();
	}

	private static SeekBar addSlider(LinearLayout layout, int max, int progress, SeekBar.OnSeekBarChangeListener listener) {
		SeekBar bar = new SeekBar(layout.getContext());
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(listener);
		layout.addView(bar);
		return bar;
	}

	int getColor() {
		int rgb = Color.HSVToColor(new float[] { hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f });
		return alpha == null ? rgb : (rgb & 0x00ffffff) | (alpha.getProgress() << 24);
	}

	public void show() {
		dialog.show();
	}
}
