package solitude.threed.racing.car.lockscreen;

import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

/**
 * Plays the chosen tune or marks the screen locked, depending on the stored passcode setting.
 */
class PageSelectListener implements ViewPager.OnPageChangeListener {
	final LockScreenView activity;

	PageSelectListener(LockScreenView lockscreen) {
		activity = lockscreen;
	}

	@Override
	public void onPageSelected(int position) {
		// Preferences are reread on every call, so a changed passcode setting applies at once;
		// position is unused.
		activity.prefs = activity.context.getSharedPreferences("MyPref", 0);
		AppSettings.passcodeEnabled = activity.prefs.getBoolean(
				"setPasscode_Enable", false);

		if (!AppSettings.passcodeEnabled) {
			if (AppSettings.soundEnabled) {
				// Tune numbers 1 to 10 select tune1 to tune10.
				activity.startPage = AppSettings2.getSoundPosition(activity.context);
				if (activity.startPage == 1) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune1);

				}
				else if (activity.startPage == 2) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune2);

				} else if (activity.startPage == 3) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune3);

				}

				else if (activity.startPage == 4) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune4);

				}

				else if (activity.startPage == 5) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune5);

				}

				else if (activity.startPage == 6) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune6);

				}

				else if (activity.startPage == 7) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune7);

				}

				else if (activity.startPage == 8) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune8);

				}

				else if (activity.startPage == 9) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune9);

				}

				else if (activity.startPage == 10) {
					activity.player = MediaPlayer.create(activity.context,
							R.raw.tune10);

				}

				activity.player.setOnCompletionListener(MediaPlayer::release);
				activity.player.start();

			}
			// Runs whether or not sound is enabled, after any tune has started.
			UniLoader.hideLockScreen();
		}
		else {
			// With a passcode set, no tune plays; only the static lock flag is raised.
			LockScreenView.isLocked = true;
		}

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
