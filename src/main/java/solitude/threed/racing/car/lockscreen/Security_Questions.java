/*
 * Reuses the parent screen as it is and only swaps the done button's listener. It copies the
 * parent's answer field and selected question into its own fields for that listener.
 */
package solitude.threed.racing.car.lockscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * The first security question, asked when PIN or pattern is chosen the first time. It is
 * Change_Security_Questions' screen; only the done button differs: SecurityAnswerSaveListener
 * also stores the pending lock type and starts the lock screen to choose the PIN or pattern.
 */
public class Security_Questions extends Change_Security_Questions {

	EditText answerInput;
	String questionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read after super.onCreate, so the alias holds whatever answerField refers to once the
		// parent has built its screen.
		answerInput = answerField;
		// setOnClickListener replaces any listener already on buttonDone, so only
		// SecurityAnswerSaveListener runs on a tap.
		findViewById(R.id.buttonDone).setOnClickListener(new SecurityAnswerSaveListener(this));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		super.onItemSelected(parent, view, pos, id);
		// Copied after the parent's handler has run, so questionText matches selectedQuestion as
		// that handler leaves it.
		questionText = selectedQuestion;
	}

}
