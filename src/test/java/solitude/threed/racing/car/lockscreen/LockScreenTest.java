/*
 * Robolectric tests that drive the lock screen from end to end. Each test seeds the "MyPref"
 * shared preferences, starts BindServices with its binder wired in, and broadcasts screen-off so
 * the LockScreenView pager attaches. It then works the views found through the static viewPager.
 * The helpers click, type PINs, draw patterns with synthetic touches on a 3×3 grid and set the
 * clock. Each helper idles the main looper so posted work runs before the assertions. setUp clears
 * the static fields that the code under test shares, so lock state from one test does not carry
 * into the next.
 */
package solitude.threed.racing.car.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lockscreen.pager.views.TextViews;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	/**
	 * Indexed by digit value, so type() maps the character '7' to PIN_KEYS[7] through c - '0'.
	 */
	private static final int[] PIN_KEYS = { R.id.buttonPin0, R.id.buttonPin1, R.id.buttonPin2, R.id.buttonPin3,
			R.id.buttonPin4, R.id.buttonPin5, R.id.buttonPin6, R.id.buttonPin7, R.id.buttonPin8, R.id.buttonPin9 };

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("MyPref", 0);
		UniLoader.binder = null;
		UniLoader.showWhenBound = false;
		LockScreenView.viewPager = null;
		LockScreenView.isLocked = false;
		AppSettings.changingPin = false;
		AppSettings.newPin = null;
		AppSettings.soundEnabled = false;
		// Every media source reports a 100 ms duration and no preparation delay, so the
		// MediaPlayer the lock screen creates can prepare and start under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	private void startService() {
		ServiceController<BindServices> controller = Robolectric.buildService(BindServices.class);
		// The binder from onBind is registered before create(), so a bindService for BindServices
		// made while the service starts is answered with it.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BindServices.class),
				controller.get().onBind(null));
		controller.create();
		// Runs the posted connection and broadcast work, so UniLoader.binder is set when this
		// returns.
		ShadowLooper.idleMainLooper();
	}

	private void send(Intent intent) {
		app.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	private void phone(String state) {
		send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state));
	}

	/**
	 * Type 1 stores setPasscode_Enable false and types 2 and 3 store true; the tests use 2 for the
	 * PIN pad and 3 for the pattern. The lock screen must be attached after screen-off, or the
	 * test fails here.
	 */
	private void lock(int type) {
		prefs.edit().putString("enable", "enable").putInt("SWIPE_PIN_PATTERN", type)
				.putBoolean("setPasscode_Enable", type != 1).commit();
		startService();
		send(new Intent(Intent.ACTION_SCREEN_OFF));
		assertTrue(isUp());
	}

	private static boolean isUp() {
		// The pager must be both non-null and attached, because the static reference can outlive
		// the view's removal from the window.
		return LockScreenView.viewPager != null && LockScreenView.viewPager.isAttachedToWindow();
	}

	private static View find(int id) {
		return LockScreenView.viewPager.findViewById(id);
	}

	private static String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	private static void page(int item) {
		LockScreenView.viewPager.setCurrentItem(item);
		ShadowLooper.idleMainLooper();
	}

	private static void click(int id) {
		find(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void type(String digits) {
		for (char c : digits.toCharArray()) {
			// Accepts digits only: '0'..'9' become indices 0..9, and any other character falls
			// outside the array.
			find(PIN_KEYS[c - '0']).performClick();
		}
		// Posted work runs once, after the whole string is entered, not after each key.
		ShadowLooper.idleMainLooper();
	}

	private static void touch(int action, char cell) {
		PatternView view = (PatternView) find(R.id.patternView);
		// Cells '1'..'9' run row by row: i % 3 is the column and i / 3 the row, and the touch
		// lands at the cell centre. For example, '6' gives i = 5, so x = width/3 × 2.5 and y =
		// height/3 × 1.5.
		int i = cell - '1';
		MotionEvent event = MotionEvent.obtain(0, 0, action, view.getWidth() / 3f * (i % 3 + 0.5f),
				view.getHeight() / 3f * (i / 3 + 0.5f), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void draw(String pattern) {
		touch(MotionEvent.ACTION_DOWN, pattern.charAt(0));
		for (char c : pattern.substring(1).toCharArray()) {
			touch(MotionEvent.ACTION_MOVE, c);
		}
		// The finger lifts on the last cell, where the final move ended.
		touch(MotionEvent.ACTION_UP, pattern.charAt(pattern.length() - 1));
		ShadowLooper.idleMainLooper();
	}

	/** Whether the pager takes a touch, i.e. paging is on. */
	private static boolean pagingOn() {
		// A down event at (10,10) goes straight to the pager's onTouchEvent. The cancel that
		// follows ends the drag it may have started, so later touches begin clean.
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		boolean taken = LockScreenView.viewPager.onTouchEvent(event);
		event.setAction(MotionEvent.ACTION_CANCEL);
		LockScreenView.viewPager.onTouchEvent(event);
		event.recycle();
		return taken;
	}

	private static void setClock(int hour, int minute) {
		Calendar time = Calendar.getInstance();
		time.set(2024, Calendar.MARCH, 5, hour, minute, 30);
		// Sets the shadow wall clock to hour:minute:30 on a fixed day; idling lets posted work
		// read the new time.
		SystemClock.setCurrentTimeMillis(time.getTimeInMillis());
		ShadowLooper.idleMainLooper();
	}

	private static String today() {
		Date now = new Date();
		// Builds the text that the date field is expected to show, in the form "Mon,01 Jan".
		return new SimpleDateFormat("EEE").format(now) + "," + new SimpleDateFormat("dd MMM").format(now);
	}

	private Bitmap bitmap(int drawable) {
		return BitmapFactory.decodeResource(app.getResources(), drawable);
	}

	private static Bitmap shown(View view) {
		// An ImageView is read from its drawable and any other view from its background; either
		// must be a BitmapDrawable, or the cast throws.
		return ((BitmapDrawable) (view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()))
				.getBitmap();
	}

	private long vibrated() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void screenOffShowsLockScreenAndCallsTakeItDownAndBack() {
		lock(1);
		phone(TelephonyManager.EXTRA_STATE_RINGING);
		// A ringing call takes the lock screen down, and returning to idle brings it back.
		assertFalse(isUp());
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertTrue(isUp());
	}

	@Test
	public void unsetEnableMeansLockOff() {
		// No "enable" preference is stored here, so the service binds but neither screen-off nor a
		// call ending shows the lock.
		startService();
		assertNotNull(UniLoader.binder);
		send(new Intent(Intent.ACTION_SCREEN_OFF));
		assertFalse(isUp());
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertFalse(isUp());
	}

	@Test
	public void lockScreenShowsClockStyleColoursSlideTextBackgroundAndBattery() {
		setClock(15, 7);
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
		AppSettings.setTimeThemePos(app, 5);
		AppSettings.setClockColor1(app, Color.RED);
		AppSettings.setClockColor2(app, Color.GREEN);
		AppSettings.setSlideText(app, "Slide me");
		prefs.edit().putInt("wallpos", 3).putInt("mywallpaper", R.drawable.background_3).commit();
		String today = today();
		lock(1);

		TextView time = (TextView) find(R.id.textSlideText1);
		String date = text(R.id.textSlideText2);
		assertEquals("15:07", time.getText().toString());
		// today is taken before and after locking, so a change of day during the test still
		// matches one of them.
		assertTrue(date, date.equals(today) || date.equals(today()));
		assertEquals(Color.RED, time.getCurrentTextColor());
		assertEquals(Color.GREEN, ((TextView) find(R.id.textSlideText2)).getCurrentTextColor());
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 96, app.getResources().getDisplayMetrics()),
				time.getTextSize(), 0.01f);
		TextViews slide = (TextViews) find(R.id.mainSlideView);
		assertEquals("Slide me", slide.getText().toString());
		assertTrue(slide.isShimmering());
		View lockView = LockScreenView.viewPager.getRootView();
		// With wallpos 3, the root view's background is the "mywallpaper" drawable.
		assertTrue(shown(lockView).sameAs(bitmap(R.drawable.background_3)));

		send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
		// A level of 42 falls in the same band as 35 in the battery-icon test and shows
		// image_battery4.
		assertEquals("42%", ((TextView) lockView.findViewById(R.id.textBattery)).getText().toString());
		assertTrue(shown(lockView.findViewById(R.id.imageBattery)).sameAs(bitmap(R.drawable.image_battery4)));

		phone(TelephonyManager.EXTRA_STATE_RINGING);
		Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		// The preferences change while the call has the lock down, so the screen shown after idle
		// is rebuilt with wallpos 0 and uses the encoded gallery picture; pixel (1,1) proves it is
		// the blue one.
		prefs.edit().putInt("wallpos", 0).putString("gallarypic", CarApplication.encodeBitmap(picture)).commit();
		phone(TelephonyManager.EXTRA_STATE_IDLE);
		assertEquals(Color.BLUE, shown(LockScreenView.viewPager.getRootView()).getPixel(1, 1));
	}

	@Test
	public void batteryIconFollowsLevelBandsAndCharging() {
		lock(1);
		View lockView = LockScreenView.viewPager.getRootView();
		// Each row is {level, plugged, expected icon}. Plugged into AC at level 60 gives the
		// charging icon instead of a level band.
		int[][] cases = { { 5, 0, R.drawable.image_battery1 }, { 10, 0, R.drawable.image_battery2 },
				{ 35, 0, R.drawable.image_battery4 }, { 95, 0, R.drawable.image_battery_full },
				{ 60, BatteryManager.BATTERY_PLUGGED_AC, R.drawable.image_battery_charjing } };
		for (int[] c : cases) {
			send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, c[0])
					.putExtra(BatteryManager.EXTRA_PLUGGED, c[1]));
			assertEquals(c[0] + "%", ((TextView) lockView.findViewById(R.id.textBattery)).getText().toString());
			assertTrue("level " + c[0], shown(lockView.findViewById(R.id.imageBattery)).sameAs(bitmap(c[2])));
		}
	}

	@Test
	public void clockFollowsTwelveOrTwentyFourHourSetting() {
		// With no 12/24 setting, 9:05 shows "09:05", zero-padded.
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, null);
		setClock(9, 5);
		lock(1);
		assertEquals("09:05", text(R.id.textSlideText1));
		setClock(15, 7);
		// A null setting and "12" both give the 12-hour "03:07" for 15:07, and only "24" gives
		// "15:07".
		String[][] cases = { { null, "03:07" }, { "12", "03:07" }, { "24", "15:07" } };
		for (String[] c : cases) {
			Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, c[0]);
			// Advancing the looper 100 ms lets the label pick up the settings change before it is
			// read.
			shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertEquals(c[0], c[1], text(R.id.textSlideText1));
		}
	}

	@Test
	public void swipeToBlankPageUnlocksAndPlaysChosenTune() {
		AppSettings.setSoundEnabled(app, true);
		AppSettings.setSoundPosition(app, 3);
		lock(1);
		LockScreenView lockView = (LockScreenView) LockScreenView.viewPager.getRootView();
		// Page 0 is the page that unlocks on a swipe; the player must then hold the tune for sound
		// position 3 and be started.
		page(0);
		assertFalse(isUp());
		assertEquals(R.raw.tune3, shadowOf(lockView.player).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lockView.player).getState());
	}

	@Test
	public void pinPadUnlocksWithRightPinAndLocksInputAfterWrongOne() {
		List<Runnable> background = new ArrayList<>();
		// AsyncTask work is collected instead of run, so the input lock that a wrong PIN sets
		// stays in force until the list runs.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		prefs.edit().putString("userpinnns", "2580").commit();
		lock(2);
		page(0);
		assertTrue(isUp());
		type("1111");
		// A wrong four-digit entry vibrates for 500 ms.
		assertEquals(500, vibrated());
		type("2580");
		// The right PIN is ignored while the input lock holds.
		assertTrue(isUp());
		background.forEach(Runnable::run);
		ShadowLooper.idleMainLooper();
		// The partial entries followed by txtBackPin must leave no digits behind for the final
		// 2580 to unlock.
		type("12");
		click(R.id.txtBackPin);
		type("3");
		click(R.id.txtBackPin);
		type("2580");
		assertFalse(isUp());
	}

	@Test
	public void patternUnlocksWithRightPatternAndPagingPausesWhileDrawing() {
		// A pattern is stored as the digits of its cells in the order drawn.
		prefs.edit().putString("Pattern", "12369").commit();
		lock(3);
		page(0);
		// In pattern mode, txtBackPin returns the pager to page 1.
		click(R.id.txtBackPin);
		assertEquals(1, LockScreenView.viewPager.getCurrentItem());
		page(0);
		draw("147");
		assertEquals("Wrong Pattern", text(R.id.textViewWrongPattern));
		assertTrue(isUp());
		touch(MotionEvent.ACTION_DOWN, '1');
		// While a finger is down on the pattern, the pager refuses touches; lifting the finger
		// turns paging back on.
		assertFalse(pagingOn());
		touch(MotionEvent.ACTION_UP, '1');
		assertTrue(pagingOn());
		draw("12369");
		assertFalse(isUp());
	}

	@Test
	public void newPinAndPatternAreChosenAndConfirmed() {
		// ChangePasscode makes the PIN pad choose a new PIN and then ask for it again.
		prefs.edit().putBoolean("ChangePasscode", true).commit();
		lock(2);
		page(0);
		type("1397");
		assertEquals("Conform Passode", text(R.id.txtEnterPasscode));
		type("1390");
		// A mismatched confirmation shows a toast and keeps the lock up. The next eight digits
		// then choose 1397 and confirm it, and the PIN is saved to "userpinnns".
		assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
		assertTrue(isUp());
		type("13971397");
		assertFalse(isUp());
		assertEquals("1397", prefs.getString("userpinnns", null));

		// The service is still bound, so a second screen-off with type 3 opens the pattern
		// chooser.
		prefs.edit().putBoolean("ChangePasscode", true).putInt("SWIPE_PIN_PATTERN", 3).commit();
		send(new Intent(Intent.ACTION_SCREEN_OFF));
		page(0);
		assertEquals("Select Pattern", text(R.id.textViewPattern));
		draw("123");
		draw("147");
		// A mismatched pattern keeps the first choice: drawing "123" again afterwards confirms it
		// and saves it.
		assertEquals("Wrong Pattern", text(R.id.textViewWrongPattern));
		assertTrue(isUp());
		draw("123");
		assertFalse(isUp());
		assertEquals("123", prefs.getString("Pattern", null));
	}

	@Test
	public void forgotPinAsksQuestionAndRightAnswerSetsNewPin() {
		prefs.edit().putString("Security_Que", "Pet?").putString("Security_Ans", "Rex").commit();
		lock(2);
		page(0);
		click(R.id.txtForgot);
		assertEquals("Pet?", text(R.id.textViewChkQuestion));
		assertEquals(View.GONE, find(R.id.relativeKeypad).getVisibility());
		click(R.id.buttonCancel);
		assertEquals(View.VISIBLE, find(R.id.relativeKeypad).getVisibility());
		click(R.id.txtForgot);
		((EditText) find(R.id.editTextAns)).setText("Max");
		// "Max" is a wrong answer: it vibrates and leaves the question panel visible.
		click(R.id.buttonDone);
		assertEquals(500, vibrated());
		assertEquals(View.VISIBLE, find(R.id.relativeForgotPattern).getVisibility());
		((EditText) find(R.id.editTextAns)).setText("rex");
		click(R.id.buttonDone);
		assertEquals("Enter New Passcode", text(R.id.txtEnterPasscode));
		// The new PIN is entered twice; the first four digits choose it and the last four confirm
		// it.
		type("44444444");
		assertFalse(isUp());
		assertEquals("4444", prefs.getString("userpinnns", null));
	}

	@Test
	public void forgotPatternAsksQuestionAndRightAnswerSetsNewPattern() {
		prefs.edit().putString("Security_Que", "Pet?").putString("Security_Ans", "Rex").putString("Pattern", "159")
				.commit();
		lock(3);
		page(0);
		click(R.id.txtForgot);
		assertEquals("Pet?", text(R.id.textViewChkQuestion));
		assertEquals(View.GONE, find(R.id.patternView).getVisibility());
		click(R.id.buttonCancel);
		assertEquals(View.VISIBLE, find(R.id.patternView).getVisibility());
		click(R.id.txtForgot);
		((EditText) find(R.id.editTextAns)).setText("Max");
		click(R.id.buttonDone);
		assertEquals(500, vibrated());
		((EditText) find(R.id.editTextAns)).setText("Rex");
		click(R.id.buttonDone);
		assertEquals("Select Pattern", text(R.id.textViewPattern));
		// After a right answer, the new pattern is drawn twice, once to choose and once to
		// confirm.
		draw("357");
		draw("357");
		assertFalse(isUp());
		assertEquals("357", prefs.getString("Pattern", null));
	}
}
