/*
 * Animates a fling by running a scroller from the matrix's current translation and, each frame,
 * moving the matrix by the change since the previous frame, then reposting itself until the
 * scroller finishes. Scroll bounds keep an image larger than the view from passing its edges.
 * cancel() stops the scroller and returns the touch state to NONE.
 */
package lockscreen.pager.views;

import android.graphics.Matrix;

class FlingAnimator implements Runnable {
	ScrollerCompat scroller;
	int lastX;
	int lastY;
	
	final ImageViews view;

	FlingAnimator(ImageViews view, int velocityX, int velocityY) {
		this.view = view;
		view.setState(TouchState.FLING);

		scroller = new ScrollerCompat(view, view.context);
		view.matrix.getValues(view.matrixValues);

		int startX = (int) view.matrixValues[Matrix.MTRANS_X];
		int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;

		// An image wider than the view can translate from viewWidth minus imageWidth up to 0; e.g.
		// 1500 wide in a 1080 view gives -420 to 0. Otherwise both bounds equal startX, so it
		// cannot move horizontally.
		if (view.getImageWidth() > view.viewWidth) {
			minX = view.viewWidth - (int) view.getImageWidth();
			maxX = 0;

		} else
			maxX = minX = startX;

		if (view.getImageHeight() > view.viewHeight) {
			minY = view.viewHeight - (int) view.getImageHeight();
			maxY = 0;

		} else
			maxY = minY = startY;

		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY);
		lastX = startX;
		lastY = startY;
	}

	public void cancel() {
		if (scroller != null) {
			view.setState(TouchState.NONE);
			scroller.forceStop(true);
		}
	}

	@Override public void run() {
		if (view.matrixChangeListener != null) {
			view.matrixChangeListener.onMatrixChanged();
		}

		if (scroller.isFinished()) {
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.currX();
			int newY = scroller.currY();
			int translateX = newX - lastX;
			int translateY = newY - lastY;

			lastX = newX;
			lastY = newY;
			view.matrix.postTranslate(translateX, translateY);
			view.fixTranslation();
			view.setImageMatrix(view.matrix);
			view.postOnAnimationCompat(this);
		}

	}

}
