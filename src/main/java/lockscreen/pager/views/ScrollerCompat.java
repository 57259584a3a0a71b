/*
 * Picks a Scroller below API 9 and an OverScroller from API 9 on, once in the constructor,
 * recording the choice in legacy. Each method forwards to the one that was created; the other
 * field stays null.
 */
package lockscreen.pager.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(9) class ScrollerCompat {

	boolean legacy;
	OverScroller overScroller;
	Scroller scroller;

	public ScrollerCompat(ImageViews view, Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			legacy = true;
			scroller = new Scroller(context);
		} else {
			legacy = false;
			overScroller = new OverScroller(context);
		}
	}

	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
		if (legacy)
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		else overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	/**
	 * With true, the scroller is marked finished, so isFinished() then returns true and
	 * FlingAnimator drops it on its next run.
	 */
	public void forceStop(boolean finished) {
		if (legacy)
			scroller.forceFinished(finished);
		else overScroller.forceFinished(finished);
	}

	public boolean isFinished() {
		return legacy ? scroller.isFinished() : overScroller.isFinished();
	}

	public boolean computeScrollOffset() {
		if (legacy)
			return scroller.computeScrollOffset();
		overScroller.computeScrollOffset();
		return overScroller.computeScrollOffset();
	}

	public int currX() {
		return legacy ? scroller.getCurrX() : overScroller.getCurrX();
	}

	public int currY() {
		return legacy ? scroller.getCurrY() : overScroller.getCurrY();
	}
}
