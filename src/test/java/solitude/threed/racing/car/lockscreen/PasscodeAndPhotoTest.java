/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, for the settings screens
 * around the lock. SetPasscodes switches the lock type and sends the user to the security
 * questions first when none are saved. The question screens save to "MyPref", and Set_photo and
 * ChangeWallpaper take a picture through ACTION_PICK and a crop dialog. CarApplication's
 * bitmap-to-string encoding is checked as a round trip. setUp resets the static fields on
 * UniLoader, LockScreenView, AppSettings and CarApplication that these screens and the lock screen
 * share. Each click helper idles the main looper, so dialogs and posted work settle before
 * assertions.
 */
package solitude.threed.racing.car.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasscodeAndPhotoTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("MyPref", 0);
		UniLoader.binder = null;
		UniLoader.showWhenBound = false;
		LockScreenView.viewPager = null;
		// Reset to 1 so the first test can tell that clicking relativePin set the in-memory type
		// to 2 without touching the preferences.
		AppSettings.swipePinPattern = 1;
		AppSettings.wallpaperBitmap = null;
		CarApplication.keyPhoto3 = null;
	}

	private void startBoundService() {
		ServiceController<BindServices> controller = Robolectric.buildService(BindServices.class);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, BindServices.class), controller.get().onBind(null));
		controller.create();
		ShadowLooper.idleMainLooper();
		// Clears the record of started services, so getNextStartedService later sees only services
		// the screen under test started.
		shadowOf(app).clearStartedServices();
	}

	private boolean lockScreenUp() {
		// Idles first, so a lock-screen show still queued from a binding or broadcast has run
		// before the check.
		ShadowLooper.idleMainLooper();
		return LockScreenView.viewPager != null && LockScreenView.viewPager.isAttachedToWindow();
	}

	private static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns null when no activity was started; otherwise returns the class name of the
		// started intent's explicit component.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	private static void click(View view) {
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	private Uri picture() throws Exception {
		// A 300×200 solid-red PNG in the cache directory. Its shape lets the tests check a crop to
		// 200 px wide and a rotation to 200×300.
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		File file = new File(app.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	private Dialog pickPicture(Activity activity, int slotId) throws Exception {
		// Granting storage permission first makes the click go straight to the picker, unlike the
		// denied-permission test.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		click(activity, slotId);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		// The file Uri comes back as the result of the pick intent, which opens the crop dialog.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
		ShadowLooper.idleMainLooper();
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop.isShowing());
		return crop;
	}

	@Test
	public void pinWithoutQuestionOpensQuestionsElseStoresPinAndShowsLockScreen() {
		startBoundService();
		SetPasscodes screen = Robolectric.buildActivity(SetPasscodes.class).setup().get();
		click(screen, R.id.relativePin);
		// No "Security" flag is stored yet, so choosing PIN opens Security_Questions. It sets only
		// the in-memory type: nothing is stored, no service starts and the lock stays down.
		assertEquals(Security_Questions.class.getName(), next(screen));
		assertEquals(2, AppSettings.swipePinPattern);
		assertFalse(prefs.contains("SWIPE_PIN_PATTERN"));
		assertNull(shadowOf(screen).getNextStartedService());
		assertFalse(lockScreenUp());

		prefs.edit().putBoolean("Security", true).commit();
		// With the questions saved, the PIN switch stores type 2, enables the passcode and arms
		// ChangePasscode. It then starts BindServices, and the lock screen comes up so the new PIN
		// can be entered.
		click(screen, R.id.buttonPin);
		assertEquals(2, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertTrue(prefs.getBoolean("setPasscode_Enable", false));
		assertTrue(prefs.getBoolean("ChangePasscode", false));
		assertEquals(BindServices.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertTrue(lockScreenUp());
	}

	@Test
	public void lockTypeModeBranches() {
		prefs.edit().putInt("SWIPE_PIN_PATTERN", 2).putBoolean("Security", true)
				.putBoolean("setPasscode_Enable", true).commit();
		startBoundService();
		SetPasscodes screen = Robolectric.buildActivity(SetPasscodes.class).setup().get();
		// With a PIN already enabled, the switch neither arms a passcode change nor starts the
		// service or the lock.
		click(screen, R.id.buttonPin);
		assertFalse(prefs.contains("ChangePasscode"));
		assertNull(shadowOf(screen).getNextStartedService());
		assertFalse(lockScreenUp());

		// Changing the passcode while a PIN is set arms ChangePasscode and shows the lock screen
		// at once.
		click(screen, R.id.relativePasscode);
		assertTrue(prefs.getBoolean("ChangePasscode", false));
		assertTrue(lockScreenUp());

		// Swipe stores type 1, disables the passcode and moves the switch images to match.
		click(screen, R.id.relativeSwipe);
		assertEquals(1, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertFalse(prefs.getBoolean("setPasscode_Enable", true));
		assertEquals(R.drawable.image_switch_on,
				shadowOf(screen.findViewById(R.id.buttonSwipe).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.image_switch_off,
				shadowOf(screen.findViewById(R.id.buttonPin).getBackground()).getCreatedFromResId());

		click(screen, R.id.relativePasscode);
		// With the lock set to swipe, changing the passcode is refused with a toast.
		assertEquals("First Enable PIN / Pattern", ShadowToast.getTextOfLatestToast());

		click(screen, R.id.relativeChangeQuestions);
		assertEquals(Change_Security_Questions.class.getName(), next(screen));

		// With no active network, more apps shows a toast and starts nothing.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(screen, R.id.relativeMoreApp);
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(next(screen));
	}

	@Test
	public void firstQuestionWithLockOffRefusesEmptyThenSavesAndLockScreenAsksForNewPin() {
		SetPasscodes screen = Robolectric.buildActivity(SetPasscodes.class).setup().get();
		click(screen, R.id.buttonPin);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		Security_Questions questions = Robolectric.buildActivity(Security_Questions.class, opened).setup().get();
		// With no question chosen and an empty answer, nothing is saved and the screen stays open.
		click(questions, R.id.buttonDone);
		assertEquals("Please enter valid Answer.!!", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains("Security"));
		assertFalse(questions.isFinishing());

		((Spinner) questions.findViewById(R.id.spinnerSeqcurityQuestion)).setSelection(3);
		ShadowLooper.idleMainLooper();
		((EditText) questions.findViewById(R.id.editTextSlideText)).setText("Rex");
		click(questions, R.id.buttonDone);
		// Spinner position 3 maps to this question text, which is saved with the answer, the
		// Security flag and type 2.
		assertEquals("What is your favorite movie?", prefs.getString("Security_Que", null));
		assertEquals("Rex", prefs.getString("Security_Ans", null));
		assertTrue(prefs.getBoolean("Security", false));
		assertEquals(2, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertTrue(questions.isFinishing());
		assertEquals(BindServices.class.getName(),
				shadowOf(questions).getNextStartedService().getComponent().getClassName());
		// The started service is only recorded, not run, so the lock screen is still down here.
		assertFalse(lockScreenUp());

		// The host now creates the started service, which binds the loader.
		startBoundService();
		assertTrue(lockScreenUp());
		// Eight presses: the first four choose 7777 and the last four confirm it.
		for (int i = 0; i < 8; i++) {
			LockScreenView.viewPager.findViewById(R.id.buttonPin7).performClick();
		}
		assertFalse(lockScreenUp());
		assertEquals("7777", prefs.getString("userpinnns", null));
	}

	@Test
	public void changeQuestionRefusesEmptyAnswerAndSavesNewOne() {
		prefs.edit().putString("Security_Que", "What is your pet’s name?").putString("Security_Ans", "Rex").commit();
		Change_Security_Questions screen = Robolectric.buildActivity(Change_Security_Questions.class).setup().get();
		click(screen, R.id.buttonDone);
		assertEquals("Please enter valid Answer.!!", ShadowToast.getTextOfLatestToast());
		// A refused empty answer leaves the stored answer unchanged.
		assertEquals("Rex", prefs.getString("Security_Ans", null));

		((Spinner) screen.findViewById(R.id.spinnerSeqcurityQuestion)).setSelection(4);
		ShadowLooper.idleMainLooper();
		((EditText) screen.findViewById(R.id.editTextSlideText)).setText("Baker");
		click(screen, R.id.buttonDone);
		// Spinner position 4 maps to this question text.
		assertEquals("What is your first job?", prefs.getString("Security_Que", null));
		assertEquals("Baker", prefs.getString("Security_Ans", null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void photosNeedPasscodeThenPickedPhotoIsCroppedSavedAndCleared() throws Exception {
		Act_Manage menu = Robolectric.buildActivity(Act_Manage.class).setup().get();
		click(menu, R.id.relativeImage);
		// Photos stay locked until setPasscode_Enable is stored as true; until then a toast shows
		// and nothing opens.
		assertEquals("Please Enable Passcode First.!!", ShadowToast.getTextOfLatestToast());
		assertNull(next(menu));
		prefs.edit().putBoolean("setPasscode_Enable", true).commit();
		click(menu, R.id.relativeImage);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		assertEquals(Set_photo.class.getName(), opened.getComponent().getClassName());

		Set_photo screen = Robolectric.buildActivity(Set_photo.class, opened).setup().get();
		Dialog crop = pickPicture(screen, R.id.imagePhoto3);
		click(crop.findViewById(R.id.buttonCropSave));
		// "1" is the fallback used when no photo is stored. The saved image is 200 px wide, cut
		// from the 300×200 picture.
		Bitmap saved = CarApplication.decodeBitmap(prefs.getString("photo3", "1"));
		assertEquals(200, saved.getWidth());
		ImageView slot = (ImageView) screen.findViewById(R.id.imagePhoto3);
		assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap().sameAs(saved));
		assertFalse(crop.isShowing());
		// Building a LockScreenView reloads CarApplication.keyPhoto3 from the stored photo3.
		new LockScreenView(app);
		assertTrue(CarApplication.keyPhoto3.sameAs(saved));

		click(screen, R.id.buttonClearPhotos);
		for (int i = 0; i <= 9; i++) {
			// Clearing writes "1" to photo0 through photo9, and the slot keeps a BitmapDrawable
			// with no bitmap.
			assertEquals("1", prefs.getString("photo" + i, null));
		}
		assertNull(((BitmapDrawable) slot.getDrawable()).getBitmap());
		new LockScreenView(app);
		assertNull(CarApplication.keyPhoto3);
	}

	@Test
	public void deniedStoragePermissionShowsDialogThatLaterCloses() {
		prefs.edit().putBoolean("setPasscode_Enable", true).commit();
		Set_photo screen = Robolectric.buildActivity(Set_photo.class).setup().get();
		click(screen, R.id.imagePhoto1);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
		// Without the permission, the click requests storage access instead of launching the
		// picker.
		assertFalse(Intent.ACTION_PICK.equals(shadowOf(screen).getNextStartedActivityForResult().intent.getAction()));
		// A denial for request code 1 shows a dialog, and its Later button dismisses it.
		screen.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.buttonLater).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void wallpaperBuiltInOrRotatedGalleryPictureBecomesLockScreenBackground() throws Exception {
		ChangeWallpaper screen = Robolectric.buildActivity(ChangeWallpaper.class).setup().get();
		click(screen, R.id.relativeBack5);
		assertEquals(R.drawable.background_5, prefs.getInt("mywallpaper", 0));
		assertEquals(5, prefs.getInt("wallpos", -1));
		assertEquals(R.drawable.image_done,
				shadowOf(screen.findViewById(R.id.buttonBack5).getBackground()).getCreatedFromResId());
		// A new LockScreenView takes the chosen built-in wallpaper as its background.
		assertEquals(R.drawable.background_5, shadowOf(new LockScreenView(app).getBackground()).getCreatedFromResId());

		Dialog crop = pickPicture(screen, R.id.relativeBackGallery);
		// Rotating swaps the 300×200 picture held in AppSettings.wallpaperBitmap to 200×300.
		click(crop.findViewById(R.id.buttonCropRotate));
		assertEquals(200, AppSettings.wallpaperBitmap.getWidth());
		assertEquals(300, AppSettings.wallpaperBitmap.getHeight());
		click(crop.findViewById(R.id.buttonCropSave));
		Bitmap saved = CarApplication.decodeBitmap(prefs.getString("gallarypic", ""));
		assertNotNull(saved);
		// Saving a gallery picture stores it encoded under "gallarypic" and sets wallpos to 0. A
		// new lock screen then shows that bitmap as its background.
		assertEquals(0, prefs.getInt("wallpos", -1));
		assertFalse(crop.isShowing());
		Drawable background = new LockScreenView(app).getBackground();
		assertTrue(((BitmapDrawable) background).getBitmap().sameAs(saved));
	}

	@Test
	public void encodedBitmapDecodesToSameSizeAndPixelsAndTextDoesNot() {
		Bitmap bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		bitmap.setPixel(0, 0, Color.RED);
		bitmap.setPixel(6, 4, Color.BLUE);
		// A 7×5 bitmap with distinct corner pixels must survive encoding unchanged; text that is
		// not an image decodes to null.
		Bitmap decoded = CarApplication.decodeBitmap(CarApplication.encodeBitmap(bitmap));
		assertEquals(7, decoded.getWidth());
		assertEquals(5, decoded.getHeight());
		assertTrue(decoded.sameAs(bitmap));
		assertNull(CarApplication.decodeBitmap("not an image"));
	}
}
