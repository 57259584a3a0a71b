/*
 * Bundles a zoom value, its min and max zoom and a scale type into one value, kept with the view
 * it came from.
 */
package lockscreen.pager.views;

import android.widget.ImageView;

class ScaleSnapshot {
	public float scale;

	public float maxScale;

	public float minScale;

	public ImageView.ScaleType scaleType;
	final ImageViews view;

	public ScaleSnapshot(ImageViews view, float scale, float maxScale,
			float minScale, ImageView.ScaleType scaleType) {
		this.view = view;
		this.scale = scale;
		this.maxScale = maxScale;
		this.minScale = minScale;
		this.scaleType = scaleType;
	}

}
