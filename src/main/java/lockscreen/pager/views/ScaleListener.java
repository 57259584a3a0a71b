/*
 * Applies pinch zoom as the detector reports scale factors, with state ZOOM during the pinch and
 * NONE after it. A pinch ending outside minScale..maxScale is animated back to the nearest limit
 * around the view centre.
 */
package lockscreen.pager.views;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final ImageViews view;
	ScaleListener(ImageViews view) {
		this.view = view;

	}

	@Override public boolean onScale(ScaleGestureDetector detector) {
		view.scaleImage(
				detector.getScaleFactor(), detector.getFocusX(),
				detector.getFocusY(), true);
		if (view.matrixChangeListener != null) {
			view.matrixChangeListener.onMatrixChanged();
		}
		return true;
	}

	@Override public boolean onScaleBegin(ScaleGestureDetector detector) {
		view.setState(TouchState.ZOOM);
		return true;
	}

	@Override public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		view.setState(TouchState.NONE);
		boolean animateToZoomBoundary = false;
		float targetZoom = view.currentZoom;
		// E.g. with maxScale 3, a pinch ending at 3.4 posts an animation to 3; inside the range
		// nothing is posted.
		if (view.currentZoom > view.maxScale) {
			targetZoom = view.maxScale;
			animateToZoomBoundary = true;

		} else if (view.currentZoom < view.minScale) {
			targetZoom = view.minScale;
			animateToZoomBoundary = true;

		}

		if (animateToZoomBoundary) {
			ZoomAnimator anim = new ZoomAnimator(view, targetZoom, view.viewWidth / 2 , view.viewHeight / 2, true);
			view.postOnAnimationCompat(anim);
		}
	}
}
