/*
 * Reacts whenever the lock screen pager settles on any page; the position is ignored. The passcode
 * flag is re-read from preferences. Without a passcode, the chosen tune may play and the lock
 * screen is hidden through UniLoader. With a passcode, only LockScreenView.isLocked is set. It
 * writes shared state in AppSettings and in the LockScreenView fields prefs, tuneNumber and
 * player.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

class PageSelectListener implements ViewPager.OnPageChangeListener {
	final LockScreenView lockScreen;

	PageSelectListener(LockScreenView lockScreen) {
		this.lockScreen = lockScreen;
	}

	@Override
	public void onPageSelected(int position) {
		// Preferences are read on every selection, so a passcode turned on or off in settings
		// takes effect on the next swipe.
		lockScreen.prefs = lockScreen.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		AppSettings.passcodeEnabled = lockScreen.prefs.getBoolean(
				"setPasscode_Enable", false);

		if (!AppSettings.passcodeEnabled) {
			if (AppSettings.soundEnabled) {
				// The stored position maps one-to-one onto raw resources: 1 plays tune1 and 10
				// plays tune10.
				lockScreen.tuneNumber = AppSettings.getSoundPosition(lockScreen.context);
				if (lockScreen.tuneNumber == 1) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune1);

				}
				else if (lockScreen.tuneNumber == 2) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune2);

				} else if (lockScreen.tuneNumber == 3) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune3);

				}

				else if (lockScreen.tuneNumber == 4) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune4);

				}

				else if (lockScreen.tuneNumber == 5) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune5);

				}

				else if (lockScreen.tuneNumber == 6) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune6);

				}

				else if (lockScreen.tuneNumber == 7) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune7);

				}

				else if (lockScreen.tuneNumber == 8) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune8);

				}

				else if (lockScreen.tuneNumber == 9) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune9);

				}

				else if (lockScreen.tuneNumber == 10) {
					lockScreen.player = MediaPlayer.create(lockScreen.context,
							R.raw.tune10);

				}

				// Each player releases itself when its tune ends, so a fresh one is created on
				// every selection instead of being reused.
				lockScreen.player.setOnCompletionListener(MediaPlayer::release);
				lockScreen.player.start();

			}
			// This runs whether sound is on or off. start() returns at once, so the lock screen
			// hides while the tune is still playing.
			UniLoader.hideLockScreen();
		}
		else {
			// Swiping does not unlock when a passcode is set; it only records that the screen
			// stays locked.
			LockScreenView.isLocked = true;
		}

	}

	/**
	 * Scroll progress is not used; only the final page selection triggers any action.
	 */
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
