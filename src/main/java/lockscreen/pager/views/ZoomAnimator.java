/*
 * Animates zoom over 500 ms: each frame scales around a fixed bitmap point toward the target zoom
 * and slides that point from its starting screen position to the view centre. It reposts until
 * progress reaches 1, then sets state NONE. State ANIMATE_ZOOM meanwhile keeps drags and
 * double-tap zoom out.
 */
package lockscreen.pager.views;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimator implements Runnable {

	private AccelerateDecelerateInterpolator interpolator;
	private float endScale;
	private float startScale;
	private boolean stretchImageToSuper;

	private float focusX;
	private float focusY;

	private PointF endPos;
	private PointF startPos;

	private long startTime;

	final ImageViews view;

	ZoomAnimator(ImageViews view, float scale, float focusX, float focusY,
			boolean stretch) {
		this.view = view;
		this.interpolator = new AccelerateDecelerateInterpolator();
		view.setState(TouchState.ANIMATE_ZOOM);

		this.startTime = System.currentTimeMillis();
		this.startScale = view.currentZoom;
		this.endScale = scale;
		stretchImageToSuper = stretch;

		PointF focus = view.viewToBitmap(focusX,
				focusY, false);
		this.focusX = focus.x;
		this.focusY = focus.y;

		startPos = view.bitmapToView(focus.x, focus.y);
		endPos = new PointF(view.viewWidth / 2, view.viewHeight / 2);
	}

	private float getProgress() {
		// E.g. 250 ms elapsed gives 0.5, which the accelerate-decelerate curve maps to 0.5; beyond
		// 500 ms progress stays at 1.
		float progress = (System.currentTimeMillis() - startTime) / 500.0f;
		progress = Math.min(1.0f, progress);
		return interpolator.getInterpolation(progress);
	}

	private double getScale(float progress) {
		// Dividing by currentZoom turns the interpolated zoom into a step from the present zoom;
		// e.g. going from 1 to 3, progress 0.5 wants 2, so at a current zoom of 1.5 the step is
		// 1.333.
		double newScale = startScale + (progress * (endScale - startScale));
		return newScale / view.currentZoom;
	}

	private void translateTo(float progress) {
		float targetX = startPos.x + progress * (endPos.x - startPos.x);
		float targetY = startPos.y + progress * (endPos.y - startPos.y);

		PointF currPos = view.bitmapToView(focusX, focusY);
		view.matrix.postTranslate(targetX - currPos.x,
				targetY - currPos.y);
	}

	@Override 	public void run() {
		float progress = getProgress();
		double scale = getScale(progress);
		view.scaleImage(scale, focusX,
				focusY, stretchImageToSuper);

		translateTo(progress);

		view.fixScaleTranslation();
		view.setImageMatrix(view.matrix);
		if (view.matrixChangeListener != null)
			view.matrixChangeListener.onMatrixChanged();
		if (progress < 1f)
			view.postOnAnimationCompat(this);
		else
			view.setState(TouchState.NONE);
	}

}
