/*
 * Handles each digit key on the PIN pad: it builds controller.pinInput one character at a time and
 * draws the four progress dots. When pinLength digits are in, it takes one of three paths, chosen
 * by the ChangePasscode preference and the static AppSettings state: first entry of a new PIN,
 * confirmation of that PIN, or a normal unlock check against correctPin. A wrong unlock sets
 * pressLocked and starts PinVerifyTask. Until that task ends, the pad ignores presses; the task
 * then clears the input and accepts keys again.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class PinKeyListener implements View.OnClickListener {

    final LockPagerAdapter controller;

    PinKeyListener(LockPagerAdapter pager) {
        this.controller = pager;
    }

    @Override
    public void onClick(View v) {
        // pressLocked is true only while PinVerifyTask's delay runs after a wrong PIN, and presses
        // in that window are dropped.
        if (!controller.pressLocked) {
            // The digit is read from the pressed button's label, so every key must be a Button
            // whose text is its digit.
            String numberEntered = ((Button) v).getText().toString();
            // The dots drawn are for the length before this digit plus one. Example: with two
            // digits already typed, dots 0 to 2 are filled and dot 3 stays open. Only lengths 0 to
            // 3 are handled, matching the four dot views.
            if (controller.pinInput.length() == 0) {
                controller.pinDot0.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
            } else if (controller.pinInput.length() == 1) {
                controller.pinDot0.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot1.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);

            } else if (controller.pinInput.length() == 2) {
                controller.pinDot0.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot1.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot2.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
            } else if (controller.pinInput.length() == 3) {
                controller.pinDot0.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot1.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot2.setBackgroundResource(R.drawable.image_feel_passcode);
                controller.pinDot3.setBackgroundResource(R.drawable.image_feel_passcode);
            }
            // A digit is added only while the input is shorter than pinLength; otherwise the else
            // branch at the end restarts the input.
            if (controller.pinInput.length() < controller.pinLength) {
                controller.pinInput += numberEntered;
                // Only the number of digits is logged, not the digits themselves.
                Log.v("PinView", "User entered " + controller.pinInput.length() + " digits");
                // Evaluation runs once, on the press that makes the length exactly pinLength.
                // Example: with pinLength 4, the fourth press triggers it.
                if (controller.pinInput.length() == controller.pinLength){
                    // ChangePasscode is read from the MyPref preferences file. When it is true, a
                    // new PIN is being chosen instead of checked.
                    SharedPreferences prefs = controller.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    if(prefs.getBoolean("ChangePasscode", false)){

                        // AppSettings.changingPin and AppSettings.newPin are static fields that
                        // carry the first entry over to the confirmation round.
                        if(AppSettings.changingPin) {
                            // Confirmation round: the second entry must equal the first. Example:
                            // 1234 then 1234 saves the PIN, while 1234 then 1243 resets the prompt
                            // to Choose Passode and both rounds start over.
                            if(controller.pinInput.equals(AppSettings.newPin)) {
                                AppSettings.changingPin = false;
                                // Saves the PIN under userpinnns and clears ChangePasscode, so the
                                // next full entry is an unlock check. Also sets setPasscode_Enable
                                // and writes SWIPE_PIN_PATTERN as 2; the pattern flow writes 3
                                // there.
                                SharedPreferences.Editor prefsEditor = prefs.edit();
                                prefsEditor.putString("userpinnns", controller.pinInput);
                                prefsEditor.putBoolean("ChangePasscode", false);
                                prefsEditor.putBoolean("setPasscode_Enable", true);
                                prefsEditor.putInt("SWIPE_PIN_PATTERN", 2);
                                prefsEditor.commit();
                                Toast.makeText(controller.context, "Set PIN Successfully", Toast.LENGTH_SHORT).show();

                                controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
                                controller.enterPasscodeView.setText("Enter Passode");

                                // The input is cleared before the lock screen is hidden, so the
                                // pad starts empty next time.
                                controller.pinInput = "";
                                UniLoader.hideLockScreen();
                            }else{
                                // On a mismatch, changingPin is dropped, so the next full entry
                                // counts as a fresh first choice.
                                controller.enterPasscodeView.setText("Choose Passode");
                                AppSettings.changingPin = false;
                                Toast.makeText(controller.context, "Please Try Again", Toast.LENGTH_SHORT).show();
                                controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
                                controller.pinInput = "";
                            }
                        }else {
                            // First round: the entry is kept in AppSettings.newPin, changingPin is
                            // set, and the dots and input are cleared for the confirmation entry.
                            controller.enterPasscodeView.setText("Conform Passode");
                            AppSettings.newPin = controller.pinInput;
                            AppSettings.changingPin = true;
                            controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinInput = "";
                        }
                    }else {
                        // The unlock check compares the entry with correctPin as a string. equals
                        // is called on pinInput, so a null correctPin simply fails the check.
                        if (controller.pinInput.equals(controller.correctPin)) {
                            controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
                            // Tune position n from 1 to 10 plays tune n, as in the pattern flow,
                            // and the player releases itself when the tune ends.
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
                            // hideLockScreen is called whether or not sound is enabled. pinInput
                            // is not cleared on this path.
                            UniLoader.hideLockScreen();
                        } else {
                            // Plays the shared static shakeAnimation on the row of dots.
                            controller.pinDotsLayout.startAnimation(LockPagerAdapter.shakeAnimation);
                            Vibrator vibrator = (Vibrator) controller.context.getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibrate for 500 milliseconds
                            vibrator.vibrate(500);
                            // pressLocked is set before the task starts, so keys stay ignored
                            // until PinVerifyTask.showResult clears it about 200 ms later.
                            controller.pressLocked = true;
                            controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                            controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
                            PinVerifyTask task = new PinVerifyTask(controller);
                            // The string argument goes to doWork, whose loop does not read it.
                            task.execute("");
                        }
                    }
                }

            } else {
                // Reached when the input is already pinLength long, as after a correct unlock,
                // which does not clear pinInput. The input then restarts with this digit as its
                // only character, while all dots show open.
                controller.pinInput = "";

                controller.pinDot0.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinDot1.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinDot2.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinDot3.setBackgroundResource(R.drawable.image_open_pass);
                controller.pinInput += numberEntered;
            }
        }
    }
}
