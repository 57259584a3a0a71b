/*
 * Robolectric tests that click through the lock-screen app's settings screens and check the
 * results: what they store through AppSettings and the MyPref preferences, which drawables they
 * show, and which activities, services and dialogs they start. Each test builds a new activity
 * with buildActivity().setup(). Robolectric resets preferences and shadows between tests, so each
 * test starts from the defaults. setUp denies overlay permission, so a test that needs it must
 * grant it before acting. The helpers look up ids by name, read the resource a view's drawable was
 * made from, and reduce a clock page's text layout to a string so two pages can be compared by
 * value.
 */
package solitude.threed.racing.car.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Every test starts without overlay permission; lockToggleStartsAndStopsTheService grants
		// it before it builds the activity.
		ShadowSettings.setCanDrawOverlays(false);
	}

	/**
	 * Gives the drawable resource the view shows: its background when background is true,
	 * otherwise the ImageView's image, where a view that is not an ImageView makes the cast throw.
	 * Selection rows mark their state in the background, and toggles mark it in the image.
	 */
	private static int resOf(View view, boolean background) {
		return shadowOf(background ? view.getBackground() : ((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	private String lockState() {
		// The lock state is the string "enable" or "disable" under the key "enable"; null means
		// the toggle never saved a state.
		return app.getSharedPreferences("MyPref", 0).getString("enable", null);
	}

	private int id(String name) {
		// Looks an id up by name so the loops can reach rows 1 to 9 or 1 to 10; an unknown name
		// gives 0, findViewById then returns null, and the click throws.
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	@Test
	public void lockToggleStartsAndStopsTheService() {
		ShadowSettings.setCanDrawOverlays(true);
		// Permission is granted before setup, so the first click skips the permission request and
		// starts the service at once.
		Act_Setting activity = Robolectric.buildActivity(Act_Setting.class).setup().get();
		View lock = activity.findViewById(R.id.imgEnabelDisable);
		assertEquals(R.drawable.image_lock_off, resOf(lock, false));
		assertNull(shadowOf(app).getNextStartedService());

		lock.performClick();
		assertEquals("enable", lockState());
		assertEquals(R.drawable.image_lock_on, resOf(lock, false));
		assertEquals(BindServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		lock.performClick();
		assertEquals("disable", lockState());
		assertEquals(R.drawable.image_lock_off, resOf(lock, false));
		assertEquals(BindServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void lockToggleWithoutOverlayPermissionAsksForItFirst() {
		Act_Setting activity = Robolectric.buildActivity(Act_Setting.class).setup().get();
		View lock = activity.findViewById(R.id.imgEnabelDisable);
		ShadowActivity shadow = shadowOf(activity);

		lock.performClick();
		// The request must open the overlay-permission screen for this package with request code
		// 123, and nothing may be stored or started before a result comes back.
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
		assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
		assertEquals(123, request.requestCode);
		assertNull(lockState());
		assertNull(shadowOf(app).getNextStartedService());

		// A result while permission is still denied leaves the lock off and stores nothing.
		shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertNull(lockState());
		assertEquals(R.drawable.image_lock_off, resOf(lock, false));

		lock.performClick();
		request = shadow.getNextStartedActivityForResult();
		// Permission is granted before the result arrives, and the result code stays CANCELED. The
		// lock still turns on, which shows the activity decides by the permission check and not by
		// the result code.
		ShadowSettings.setCanDrawOverlays(true);
		shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals("enable", lockState());
		assertEquals(R.drawable.image_lock_on, resOf(lock, false));
		assertEquals(BindServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void soundToggleFlipsTheSettingAndIcon() {
		Act_Setting activity = Robolectric.buildActivity(Act_Setting.class).setup().get();
		View sound = activity.findViewById(R.id.imgSound);
		assertEquals(R.drawable.image_sound_off, resOf(sound, false));

		sound.performClick();
		assertTrue(AppSettings.isSoundEnabled(app));
		assertEquals(R.drawable.image_sound_on, resOf(sound, false));

		sound.performClick();
		assertEquals(false, AppSettings.isSoundEnabled(app));
		assertEquals(R.drawable.image_sound_off, resOf(sound, false));
	}

	@Test
	public void settingIconOpensTheMenu() {
		Act_Setting activity = Robolectric.buildActivity(Act_Setting.class).setup().get();
		activity.findViewById(R.id.imgSetting).performClick();
		assertEquals(Act_Manage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Reduces each clock TextView to its child index, text size, RelativeLayout rules and top and
	 * bottom margins. Two pages then give equal strings only when all of these match for both
	 * texts.
	 */
	private static String clockStyle(View page) {
		StringBuilder style = new StringBuilder();
		for (int textId : new int[] { R.id.textSlideText1, R.id.textSlideText2 }) {
			TextView text = (TextView) page.findViewById(textId);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) text.getLayoutParams();
			style.append(((ViewGroup) page).indexOfChild(text)).append(' ').append(text.getTextSize())
					.append(Arrays.toString(params.getRules())).append(params.topMargin).append(params.bottomMargin).append(';');
		}
		return style.toString();
	}

	@Test
	public void timeStyleChoiceIsMarkedAndUsedByTheClockPage() {
		ChangeTime activity = Robolectric.buildActivity(ChangeTime.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(app);
		Set<String> styles = new HashSet<>();
		for (int n = 1; n <= 9; n++) {
			for (String row : new String[] { "relativeTime", "buttonTime" }) {
				// Stores a different style first (2 when testing row 1, otherwise 1), so the
				// assertion proves the click changed the position.
				AppSettings.setTimeThemePos(app, n == 1 ? 2 : 1);
				// Both the row and its own button must select style n.
				activity.findViewById(id(row + n)).performClick();
				assertEquals(row + n, n, AppSettings.getTimeThemePos(app));
				for (int b = 1; b <= 9; b++) {
					// Exactly one button, the chosen one, shows image_done; all the others show
					// the transparent background.
					assertEquals(row + n + " button " + b, b == n ? R.drawable.image_done : R.drawable.image_transperent,
							resOf(activity.findViewById(id("buttonTime" + b)), true));
				}
			}
			// The adapter reads the stored style, and the page at position 1 must match the
			// lock_slide_n layout inflated directly.
			LockPagerAdapter adapter = new LockPagerAdapter(app, new int[2], inflater);
			View page = (View) adapter.instantiateItem(new ViewPager(app, Robolectric.buildAttributeSet().build()), 1);
			int layout = app.getResources().getIdentifier("lock_slide_" + n, "layout", app.getPackageName());
			String expected = clockStyle(inflater.inflate(layout, null));
			assertEquals("time style " + n, expected, clockStyle(page));
			styles.add(expected);
		}
		// Nine distinct snapshots show that clockStyle can tell the layouts apart, so a page
		// always built from one layout could not pass.
		assertEquals(9, styles.size());
	}

	@Test
	public void slideTextRefusesEmptyAndSavesText() {
		Set_Editttext activity = Robolectric.buildActivity(Set_Editttext.class).setup().get();
		EditText input = (EditText) activity.findViewById(R.id.editTextSlideText);
		// The field opens holding the stored slide text.
		assertEquals(AppSettings.getSlideText(app), input.getText().toString());

		input.setText("");
		activity.findViewById(R.id.buttonSubmit).performClick();
		assertEquals("Please First Enter Text", ShadowToast.getTextOfLatestToast());
		// Empty input only shows a toast; the stored text keeps its default.
		assertEquals(">> Slide To Unlock", AppSettings.getSlideText(app));

		input.setText("Swipe me");
		activity.findViewById(R.id.buttonSubmit).performClick();
		assertEquals("Set Slide Text successfully.!!", ShadowToast.getTextOfLatestToast());
		assertEquals("Swipe me", AppSettings.getSlideText(app));
	}

	/**
	 * Clicks a colour row and takes the dialog it opens. Child 0 of the custom frame is the
	 * picker's layout, and in the AmbilWarnaDialog stub its child 2 is the saturation slider
	 * (after the preview and the hue slider). Setting the slider also refreshes the preview.
	 */
	private AlertDialog openColourPicker(Activity activity, int row, int saturation) {
		activity.findViewById(row).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		((SeekBar) picker.getChildAt(2)).setProgress(saturation);
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// AlertDialog hands a button click to its listener through a Handler message, so the
		// listener, and with it any saving, runs only once the main looper is idled.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void clockColoursAreStoredOnlyOnOk() {
		Act_Manage activity = Robolectric.buildActivity(Act_Manage.class).setup().get();

		// A white start gives hue 0 and value 100, so saturation 100 yields HSV (0, 1, 1), which
		// is pure red; the date colour stays white.
		press(openColourPicker(activity, R.id.relativeTimeColor, 100), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.RED, AppSettings.getClockColor1(app));
		assertEquals(Color.WHITE, AppSettings.getClockColor2(app));

		// Cancel must leave the date colour as it was.
		press(openColourPicker(activity, R.id.relativeDateColor, 100), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.WHITE, AppSettings.getClockColor2(app));

		press(openColourPicker(activity, R.id.relativeDateColor, 50), DialogInterface.BUTTON_POSITIVE);
		// Saturation 50 at hue 0 and value 100 gives HSV (0, 0.5, 1). The time colour must keep
		// its earlier red.
		assertEquals(Color.HSVToColor(new float[] { 0, 0.5f, 1 }), AppSettings.getClockColor2(app));
		assertEquals(Color.RED, AppSettings.getClockColor1(app));
	}

	@Test
	public void tuneChoiceIsStoredMarkedAndRestored() {
		SetSounds activity = Robolectric.buildActivity(SetSounds.class).setup().get();
		for (int n = 1; n <= 10; n++) {
			for (String row : new String[] { "relativeTune", "buttonTune" }) {
				// Stores another tune first (2 for row 1, otherwise 1), so the click must change
				// the position.
				AppSettings.setSoundPosition(app, n == 1 ? 2 : 1);
				activity.findViewById(id(row + n)).performClick();
				assertEquals(row + n, n, AppSettings.getSoundPosition(app));
				for (int b = 1; b <= 10; b++) {
					assertEquals(row + n + " button " + b, b == n ? R.drawable.image_done : R.drawable.image_transperent,
							resOf(activity.findViewById(id("buttonTune" + b)), true));
				}
			}
			// A newly opened screen must mark the stored tune, so the mark comes from the setting
			// and not from the last click.
			SetSounds reopened = Robolectric.buildActivity(SetSounds.class).setup().get();
			assertEquals("reopened at " + n, R.drawable.image_done, resOf(reopened.findViewById(id("buttonTune" + n)), true));
		}
	}

	@Test
	public void disableSystemLockRowOpensPasswordSettings() {
		Act_Manage activity = Robolectric.buildActivity(Act_Manage.class).setup().get();
		activity.findViewById(R.id.relativeDisabelLock).performClick();
		assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void butterflyRowOpensButterflySetting() {
		Act_Manage activity = Robolectric.buildActivity(Act_Manage.class).setup().get();
		activity.findViewById(R.id.relativeButterfly).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ButterflySetting.class.getName(), started.getComponent().getClassName());

		// Builds the screen from the intent Act_Manage sent, so the screen sees whatever that
		// intent carries.
		ButterflySetting butterfly = Robolectric.buildActivity(ButterflySetting.class, started).setup().get();
		TextView header = (TextView) butterfly.findViewById(R.id.txtviewHeader);
		assertEquals("Butterfly", header.getText().toString());
		// isShown also needs every ancestor to be visible, so a hidden header bar fails this
		// check.
		assertTrue(header.isShown());
	}
}
