/*
 * Resolves which activity to start and builds it through its full lifecycle with the launch
 * intent. It then lets queued main-thread work run, walks the visible view tree for its texts and
 * draws the decor view into a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start: the host's part only. Under Robolectric, the Android host here, it launches the
 * launcher activity from the manifest (or -Dactivity=Name), prints the texts on its screen and
 * saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String name = System.getProperty("activity");
		// Without -Dactivity, the manifest's launcher activity for this package is used.
		if (name == null) {
			ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			name = launcher.activityInfo.name;
		} else if (!name.contains(".")) {
			name = getClass().getPackage().getName() + "." + name;
		}
		intent.setClassName(RuntimeEnvironment.getApplication(), name);
		@SuppressWarnings("unchecked")
		Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
		// Lets posted callbacks finish before the screen is read.
		ShadowLooper.idleMainLooper();

		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + name);
		printTexts(screen);
		// Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
		// laid out.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// For Act_Slash this writes target/start-Act_Slash.png. FileOutputStream does not create
		// the target directory.
		String file = "target/start-" + name.substring(name.lastIndexOf('.') + 1) + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file);
	}

	private static void printTexts(View view) {
		// Invisible and gone views are skipped together with their whole subtree. Visible texts
		// print in depth-first order.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
