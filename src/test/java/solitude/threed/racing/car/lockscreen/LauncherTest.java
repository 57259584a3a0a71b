/*
 * Launches the app's launcher screen under Robolectric and checks what its buttons and the back
 * key do, online and offline. This covers the Start button's phone-state permission gate, the
 * denial dialog, the Play Store intents with their toasts when nothing can handle them, and the
 * two ways of leaving. Each test starts a fresh activity. ShadowActivity keeps started intents in
 * a queue that getNextStartedActivity drains one at a time, and several tests read or discard
 * entries from it in order.
 */
package solitude.threed.racing.car.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Fails early if the manifest's launcher is not Act_Slash, then builds that activity with the
	 * same intent.
	 */
	private Act_Slash launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		assertEquals(Act_Slash.class.getName(), launcher.activityInfo.name);
		return Robolectric.buildActivity(Act_Slash.class,
				main.setClassName(app, launcher.activityInfo.name)).setup().get();
	}

	private void goOffline() {
		// With no active network, later launches take their offline branches; the change lasts for
		// the rest of the test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void startShowsLauncherButtons() {
		assertTrue(app instanceof CarApplication);
		// The online pass runs first because going offline is not undone within the test.
		for (boolean online : new boolean[]{true, false}) {
			if (!online) {
				goOffline();
			}
			Act_Slash slash = launch();
			assertEquals("Start", ((Button) slash.findViewById(R.id.buttonStart)).getText().toString());
			assertEquals("Rate", ((Button) slash.findViewById(R.id.buttonRate)).getText().toString());
			assertEquals("More Apps", ((Button) slash.findViewById(R.id.buttonMoreApps)).getText().toString());
		}
	}

	@Test
	public void startOpensSettingsOnlyWithPhoneStatePermission() {
		Act_Slash slash = launch();
		ShadowActivity shadow = shadowOf(slash);
		slash.findViewById(R.id.buttonStart).performClick();
		// Without the grant, Start only requests READ_PHONE_STATE. Robolectric records this as a
		// started permission-request intent, and nothing else is started.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
		assertNull(shadow.getNextStartedActivity());
		assertEquals(Manifest.permission.READ_PHONE_STATE,
				shadow.getLastRequestedPermission().requestedPermissions[0]);

		// Once the permission is granted, every tap opens Act_Setting and leaves the launcher
		// running. Two taps are checked so a repeated tap is shown to behave the same.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		for (int tap = 0; tap < 2; tap++) {
			slash.findViewById(R.id.buttonStart).performClick();
			ShadowLooper.idleMainLooper();
			assertEquals(Act_Setting.class.getName(),
					shadow.getNextStartedActivity().getComponent().getClassName());
			assertFalse(slash.isFinishing());
		}
	}

	@Test
	public void permissionDenialShowsDialogThatLaterCloses() {
		Act_Slash slash = launch();
		slash.findViewById(R.id.buttonStart).performClick();
		// Drains the permission-request intent so the final null check sees only what later steps
		// start.
		shadowOf(slash).getNextStartedActivity();
		ShadowActivity.PermissionsRequest request = shadowOf(slash).getLastRequestedPermission();
		// The denial is fed in directly, as the system would report it.
		slash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_DENIED});
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Button later = (Button) dialog.findViewById(R.id.buttonLater);
		assertNotNull(dialog.findViewById(R.id.buttonLetsDoThis));
		later.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(slash).getNextStartedActivity());
	}

	@Test
	public void rateSendsMarketIntentOrToast() {
		Act_Slash slash = launch();
		slash.findViewById(R.id.buttonRate).performClick();
		Intent rate = shadowOf(slash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=solitude.threed.racing.car.lockscreen", rate.getDataString());

		// checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
		// second tap reaches the toast.
		shadowOf(app).checkActivities(true);
		slash.findViewById(R.id.buttonRate).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsSendsMarketUrlOrToast() {
		Act_Slash slash = launch();
		slash.findViewById(R.id.buttonMoreApps).performClick();
		Intent more = shadowOf(slash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(CarApplication.marketUrl, more.getDataString());

		shadowOf(app).checkActivities(true);
		slash.findViewById(R.id.buttonMoreApps).performClick();
		assertEquals("You don't have Google Play installed OR Internet connection",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnlineOpensExitScreenWhoseImagesExitOrReturn() {
		Act_Slash slash = launch();
		// Online, back opens A1_Exit_Ads and finishes the launcher.
		slash.onBackPressed();
		Intent exit = shadowOf(slash).getNextStartedActivity();
		assertEquals(A1_Exit_Ads.class.getName(), exit.getComponent().getClassName());
		assertTrue(slash.isFinishing());

		A1_Exit_Ads exitScreen = Robolectric.buildActivity(A1_Exit_Ads.class, exit).setup().get();
		exitScreen.findViewById(R.id.editAds2).performClick();
		assertTrue(exitScreen.isFinishing());
		assertNull(shadowOf(exitScreen).getNextStartedActivity());

		// A fresh exit screen is built because the first one is already finishing.
		exitScreen = Robolectric.buildActivity(A1_Exit_Ads.class, exit).setup().get();
		exitScreen.findViewById(R.id.editAds3).performClick();
		assertEquals(Act_Slash.class.getName(),
				shadowOf(exitScreen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exitScreen.isFinishing());
	}

	@Test
	public void backOfflineAsksBeforeExit() {
		// Offline, back asks first. The negative button keeps the launcher open and starts
		// nothing; the positive button finishes it, still without starting another screen.
		goOffline();
		Act_Slash slash = launch();
		slash.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(slash.isFinishing());
		assertNull(shadowOf(slash).getNextStartedActivity());

		slash.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(slash.isFinishing());
		assertNull(shadowOf(slash).getNextStartedActivity());
	}
}
