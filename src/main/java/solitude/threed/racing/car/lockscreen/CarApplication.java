/*
 * Holds process-wide static state that other screens read and write directly, and converts bitmaps
 * to and from Base64 text. encodeBitmap compresses to PNG and Base64-encodes the bytes.
 * decodeBitmap reverses those steps, so a string from encodeBitmap decodes back to an equivalent
 * bitmap.
 */
package solitude.threed.racing.car.lockscreen;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CarApplication extends Application {
	public static ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	public static String marketUrl = "market://search?q=pub:Example+Publisher";
	public static Bitmap croppedPhoto, keyPhoto1, keyPhoto2,
			keyPhoto3, keyPhoto4, keyPhoto5, keyPhoto6,
			keyPhoto7, keyPhoto8, keyPhoto9, keyPhoto0;

	public static int pendingTune = 0, lastTune = 0, imageWidth = 100,
			imageHeight = 100;

	public static Bitmap decodeBitmap(String content) {
		Bitmap image = null;
		try {
			// Invalid Base64 throws inside this try and is swallowed. Bytes that are not an image
			// make decodeByteArray return null. In both cases the caller gets null and must check
			// for it.
			byte[] encodeByte = Base64.decode(content, Base64.DEFAULT);
			image = BitmapFactory.decodeByteArray(encodeByte, 0,
					encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
		}
		return image;
	}

	public static String encodeBitmap(Bitmap image) {
		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect. The image must be
		// non-null.
		image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
		byte[] b = byteArrayBitmapStream.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

}
