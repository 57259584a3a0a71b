/*
 * ViewPager whose swiping can be switched off at run time; pagingEnabled starts as true and is
 * read on every touch.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
	public CustomViewPager(Context context, AttributeSet attribute) {
		super(context, attribute);
	}

	/**
	 * When paging is disabled, both touch hooks return false without calling ViewPager, so swipes
	 * no longer turn pages.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		return pagingEnabled ? super.onInterceptTouchEvent(motionEvent)
				: false;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		return pagingEnabled ? super.onTouchEvent(motionEvent) : false;
	}

	public void setPagingEnabled(boolean paramBoolean) {
		this.pagingEnabled = paramBoolean;
	}

	private boolean pagingEnabled = true;
}
