/*
 * Decides what a finished pattern gesture means, reading and writing state held on the shared
 * LockPagerAdapter. In change mode (passcodeChanged) it runs a two-step flow: the first drawing is
 * kept in lastInput, and the second must match it before the pattern is saved to SharedPreferences
 * and the lock screen is hidden. Otherwise the drawing is compared with savedPattern to unlock.
 * Success may play the user's chosen unlock tune. Failure sets an error message, shakes it,
 * vibrates and clears the grid for another try.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class PatternCompleteListener implements PatternCompleteCallback {

    final LockPagerAdapter controller;

    PatternCompleteListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onPatternComplete() {
        // Paging is turned back on for every finished gesture, undoing PagingDisabler, whether or
        // not the pattern then matches.
        LockScreenView.viewPager.setPagingEnabled(true);
        if (controller.passcodeChanged) {
            // A null lastInput marks the first of the two drawings. It is stored and the grid is
            // cleared so the user can draw the same pattern again to confirm it.
            if (controller.lastInput == null) {
                controller.lastInput = controller.patternView.getPatternString();
                controller.patternHintView.setText("Conform Pattern");
                controller.patternView.clearPattern();
            } else {
                // Second drawing, compared as a string with the first. Example: the first drawing
                // yields S and the second yields S, so the pattern is saved. Any other string goes
                // to the wrong-pattern branch, which leaves lastInput unchanged, so the next
                // drawing is checked against the same first one.
                if (controller.lastInput.equals(controller.patternView.getPatternString())) {
                    LockScreenView.isLocked = false;
                    // ChangePasscode is cleared so later gestures take the plain unlock path, and
                    // Pattern stores the new value. SWIPE_PIN_PATTERN is written as 3 here, while
                    // the PIN flow writes 2. commit() writes synchronously, so the values are
                    // stored before the screen is hidden.
                    SharedPreferences.Editor prefsEditor = controller.prefs.edit();
                    prefsEditor.putBoolean("ChangePasscode", false);
                    prefsEditor.putString("Pattern", controller.lastInput);
                    prefsEditor.putInt("SWIPE_PIN_PATTERN", 3);
                    prefsEditor.commit();
                    Toast.makeText(controller.context, "Pattern set  Successfully", Toast.LENGTH_SHORT).show();
                    controller.patternView.clearPattern();
                    // Called only after the preferences are committed and the grid is cleared.
                    UniLoader.hideLockScreen();
                    if (AppSettings.soundEnabled) {
                        // The tune position is read from AppSettings on every success. Positions 1
                        // to 10 select tune1 to tune10 from the raw resources. Example: position 4
                        // creates a player for tune4.
                        controller.tuneNumber = AppSettings.getSoundPosition(controller.context);
                        if (controller.tuneNumber == 1) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune1);
                        } else if (controller.tuneNumber == 2) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune2);
                        } else if (controller.tuneNumber == 3) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune3);
                        } else if (controller.tuneNumber == 4) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune4);
                        } else if (controller.tuneNumber == 5) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune5);
                        } else if (controller.tuneNumber == 6) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune6);
                        } else if (controller.tuneNumber == 7) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune7);
                        } else if (controller.tuneNumber == 8) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune8);
                        } else if (controller.tuneNumber == 9) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune9);
                        } else if (controller.tuneNumber == 10) {
                            controller.player = MediaPlayer.create(controller.context, R.raw.tune10);
                        }
                        // The completion listener releases each player once its tune ends, and the
                        // next unlock creates a new one.
                        controller.player.setOnCompletionListener(MediaPlayer::release);
                        controller.player.start();
                    }
                } else {
                    // Failed confirmation: sets the message, reloads and plays the shake, vibrates
                    // for 500 ms and clears the grid, while lastInput is kept for the next
                    // attempt.
                    controller.wrongPatternView.setText("Wrong Pattern");
                    // The loaded animation goes into the static LockPagerAdapter.shakeAnimation,
                    // which PinKeyListener also plays on a wrong PIN.
                    LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(controller.context, R.anim.animation_shake);
                    controller.wrongPatternView.startAnimation(LockPagerAdapter.shakeAnimation);
                    Vibrator v = (Vibrator) controller.context.getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(500);
                    controller.patternView.clearPattern();
                }
            }
        } else {
            // Normal unlock compares the drawing with savedPattern. equals is called on
            // savedPattern, so it must be non-null when this branch runs.
            if (controller.savedPattern.equals(controller.patternView.getPatternString())) {
                LockScreenView.isLocked = false;
                controller.patternView.clearPattern();
                // Clears any earlier Wrong Pattern message before the lock screen is hidden.
                controller.wrongPatternView.setText("");

                UniLoader.hideLockScreen();
                // Same tune lookup as the set-pattern branch: position n from 1 to 10 plays tune
                // n, and the player releases itself when it finishes.
                if (AppSettings.soundEnabled) {
                    controller.tuneNumber = AppSettings.getSoundPosition(controller.context);
                    if (controller.tuneNumber == 1) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune1);
                    } else if (controller.tuneNumber == 2) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune2);
                    } else if (controller.tuneNumber == 3) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune3);
                    } else if (controller.tuneNumber == 4) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune4);
                    } else if (controller.tuneNumber == 5) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune5);
                    } else if (controller.tuneNumber == 6) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune6);
                    } else if (controller.tuneNumber == 7) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune7);
                    } else if (controller.tuneNumber == 8) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune8);
                    } else if (controller.tuneNumber == 9) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune9);
                    } else if (controller.tuneNumber == 10) {
                        controller.player = MediaPlayer.create(controller.context, R.raw.tune10);
                    }
                    controller.player.setOnCompletionListener(MediaPlayer::release);
                    controller.player.start();
                }
            } else {
                // Wrong unlock attempt: the same feedback as a failed confirmation (message,
                // shake, 500 ms vibration, cleared grid).
                controller.wrongPatternView.setText("Wrong Pattern");
                LockPagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(controller.context, R.anim.animation_shake);
                controller.wrongPatternView.startAnimation(LockPagerAdapter.shakeAnimation);
                Vibrator v = (Vibrator) controller.context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                controller.patternView.clearPattern();
            }
        }
    }
}
