/*
 * Lets the user give each PIN key its own photo. onCreate wires ten slot listeners and shows the
 * photos already saved. A slot tap checks storage permission, records the target slot and key in
 * imageView and photoKey, and opens the gallery. onActivityResult decodes a downsampled bitmap and
 * opens the crop dialog, whose save listener works from imageView and photoKey, so those two
 * fields must stay set from the tap until the save. A denied permission shows an explanation
 * dialog that can ask again.
 */
package solitude.threed.racing.car.lockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.io.InputStream;

import lockscreen.pager.views.ImageViews;

/**
 * Screen for the photos on the PIN keys 0-9, opened from Act_Manage only when a passcode is on.
 * Tapping a key picks a gallery picture, which is framed in the crop dialog and saved by
 * SavePhotoListener under "photoN" in the "MyPref" preferences; the value "1" means no photo.
 */
public class Set_photo extends Activity {

	/**
	 * Shares the value 1 with REQUEST_WRITE_EXTERNAL_STORAGE, as in ChangeWallpaper; activity
	 * results and permission results arrive through separate callbacks.
	 */
	private static final int IMAGE_GALLERY_REQUEST = 1;
	private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
	/**
	 * Upper bound in pixels for the longer side of a picked picture; loadScaledBitmap picks its
	 * sample size from it.
	 */
	final int maxImageSize = 1024;

	/**
	 * Slot N shows the photo for PIN key N, stored under "photoN".
	 */
	ImageView photoSlot0, photoSlot1, photoSlot2, photoSlot3, photoSlot4, photoSlot5, photoSlot6,
			photoSlot7, photoSlot8, photoSlot9;
	/** The slot being filled and its preference key, both set by the slot's listener. */
	ImageView imageView;
	String photoKey;
	/**
	 * The "MyPref" preferences, opened in onCreate before showSavedPhoto first reads them.
	 */
	SharedPreferences prefs;
	/** The last saved photo, encoded. */
	String encodedPhoto;
	/**
	 * Overwritten by every crop dialog that showCropDialog builds.
	 */
	Dialog cropDialog;
	/** Written by SavePhotoListener; nothing reads it. */
	boolean enabled;
	Typeface typeface;
	private TextView headerText;
	private Button clearButton;
	private NativeExpressAdView adView;

	/** Renders a view into a bitmap; see ChangeWallpaper.captureView. */
	public static Bitmap captureView(View view) {
		return ChangeWallpaper.captureView(view);
	}

	/**
	 * Declares that the string A1_Exit_Ads passes here stays hidden: nothing is decoded, and the
	 * call always throws. A1_Exit_Ads catches the exception and keeps its screen.
	 */
	public static String decryptDes(String encoded) {
		throw new UnsupportedOperationException(
				"Set_photo.decryptDes does not decode hidden strings");
	}

	/**
	 * Stretches to exactly width by height with filtering, so the aspect ratio is not preserved.
	 */
	Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// fade_in for this screen and animation_stop for the one it covers.
		overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
		setContentView(R.layout.act_set_photo);
		// Any ad failure is swallowed; the lifecycle methods below check adView for null.
		try {
			// Both branches look up adView, so it stays null only if something throws before that
			// assignment.
			if (AppSettings.isNetworkAvailable(getApplicationContext())) {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// With ads off, the view stays in the layout but collapses to zero height.
				adView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		// The app font is applied only to the header on this screen.
		typeface = Typeface.createFromAsset(getAssets(), AppSettings.fontPath);
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);

		headerText = (TextView) findViewById(R.id.txtviewHeader);
		headerText.setTypeface(typeface);

		photoSlot0 = (ImageView) findViewById(R.id.imagePhoto0);
		photoSlot1 = (ImageView) findViewById(R.id.imagePhoto1);
		photoSlot2 = (ImageView) findViewById(R.id.imagePhoto2);
		photoSlot3 = (ImageView) findViewById(R.id.imagePhoto3);
		photoSlot4 = (ImageView) findViewById(R.id.imagePhoto4);
		photoSlot5 = (ImageView) findViewById(R.id.imagePhoto5);
		photoSlot6 = (ImageView) findViewById(R.id.imagePhoto6);
		photoSlot7 = (ImageView) findViewById(R.id.imagePhoto7);
		photoSlot8 = (ImageView) findViewById(R.id.imagePhoto8);
		photoSlot9 = (ImageView) findViewById(R.id.imagePhoto9);
		clearButton = (Button) findViewById(R.id.buttonClearPhotos);

		// Each slot has its own listener class, so the slot and the key each button targets are
		// fixed.
		photoSlot0.setOnClickListener(new SelectPhoto0Listener(this));
		photoSlot1.setOnClickListener(new SelectPhoto1Listener(this));
		photoSlot2.setOnClickListener(new SelectPhoto2Listener(this));
		photoSlot3.setOnClickListener(new SelectPhoto3Listener(this));
		photoSlot4.setOnClickListener(new SelectPhoto4Listener(this));
		photoSlot5.setOnClickListener(new SelectPhoto5Listener(this));
		photoSlot6.setOnClickListener(new SelectPhoto6Listener(this));
		photoSlot7.setOnClickListener(new SelectPhoto7Listener(this));
		photoSlot8.setOnClickListener(new SelectPhoto8Listener(this));
		photoSlot9.setOnClickListener(new SelectPhoto9Listener(this));
		clearButton.setOnClickListener(new ClearPhotosListener(this));

		// Runs after every view is found; a slot with no saved photo keeps the image from its
		// layout.
		showSavedPhoto(photoSlot0, "photo0");
		showSavedPhoto(photoSlot1, "photo1");
		showSavedPhoto(photoSlot2, "photo2");
		showSavedPhoto(photoSlot3, "photo3");
		showSavedPhoto(photoSlot4, "photo4");
		showSavedPhoto(photoSlot5, "photo5");
		showSavedPhoto(photoSlot6, "photo6");
		showSavedPhoto(photoSlot7, "photo7");
		showSavedPhoto(photoSlot8, "photo8");
		showSavedPhoto(photoSlot9, "photo9");
	}

	/** Shows the photo stored under key; "1" (the default) means the slot has none. */
	private void showSavedPhoto(ImageView slot, String key) {
		// A missing key and a stored "1" are handled the same way.
		String value = prefs.getString(key, "1");
		if (!value.equals("1")) {
			// The stored string goes to CarApplication.decodeBitmap exactly as it was saved.
			slot.setImageBitmap(CarApplication.decodeBitmap(value));
		}
	}

	/**
	 * Returns true when writing to external storage is allowed now. On API 23+ without the grant
	 * it starts the runtime request and returns false, and the user has to tap again.
	 */
	@SuppressLint("NewApi")
	boolean ensureStoragePermission() {
		// Below API 23 permissions are granted at install, so the check is skipped and the method
		// returns true.
		if (Build.VERSION.SDK_INT >= 23
				&& checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {
			// The answer arrives in onRequestPermissionsResult. The tap is not resumed because its
			// listener returns before setting imageView and photoKey.
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					REQUEST_WRITE_EXTERNAL_STORAGE);
			return false;
		}
		return true;
	}

	/** Opens the gallery on images; the result comes back under IMAGE_GALLERY_REQUEST. */
	void pickImage() {
		// ACTION_PICK with an image type lets the user choose from image content; the choice comes
		// back as a content Uri in data.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, IMAGE_GALLERY_REQUEST);
	}

	/**
	 * A picked picture opens the crop dialog. A cancelled pick changes nothing; a picture that
	 * cannot be read shows a toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// photoKey is null if the screen was recreated while the gallery was open.
		if (resultCode != RESULT_OK || requestCode != IMAGE_GALLERY_REQUEST
				|| photoKey == null) {
			return;
		}
		// Any failure, including a null data intent or a Uri that cannot be opened, leaves picture
		// null and ends in the toast.
		Bitmap picture = null;
		try {
			picture = loadScaledBitmap(data.getData());
		} catch (Exception e) {
		}
		if (picture != null) {
			showCropDialog(picture);
		} else {
			Toast.makeText(this, "Could not open the picture", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Decodes the picture at uri, halving its size until neither side is over maxImageSize, so a
	 * large photo is never loaded whole. Returns null if it is not an image.
	 */
	private Bitmap loadScaledBitmap(Uri uri) throws IOException {
		// The first pass reads only the size. For a 4000 by 3000 picture the loop goes 1, 2, 4:
		// 4000/2 = 2000 is still over 1024 and 4000/4 = 1000 is not, so the decode comes out at
		// about 1000 by 750.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The stream is opened twice because the bounds-only decode consumes the first one.
		InputStream stream = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(stream, null, options);
		stream.close();
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxImageSize) {
			options.inSampleSize *= 2;
		}
		// The second decode uses the chosen inSampleSize and returns the real pixels.
		options.inJustDecodeBounds = false;
		stream = getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
		stream.close();
		return bitmap;
	}

	/**
	 * Shows the picture in the crop dialog's frame (square in the layout), where it can be zoomed
	 * and moved. Save captures the frame; photos have no rotate button.
	 */
	private void showCropDialog(Bitmap picture) {
		// Each pick builds a new dialog and overwrites cropDialog.
		cropDialog = new Dialog(this, R.style.FullHeightDialog);
		cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		cropDialog.setContentView(R.layout.image_crop_dialog2);
		// The layout, not the image view, is handed to the save listener, so the saved result is
		// the frame with the picture as the user positioned it.
		RelativeLayout layout = (RelativeLayout) cropDialog.findViewById(R.id.relativeImageCropDialog);
		ImageViews image = (ImageViews) cropDialog.findViewById(R.id.imageViewCrop);
		image.setImageBitmap(picture);
		Button saveButton = (Button) cropDialog.findViewById(R.id.buttonCropSave);
		saveButton.setOnClickListener(new SavePhotoListener(this, layout));
		cropDialog.findViewById(R.id.buttonCropRotate).setVisibility(View.GONE);
		cropDialog.show();
	}

	/**
	 * Full-screen explanation shown after a denial. Later closes it; the other button asks for
	 * the permission again.
	 */
	private void showPermissionDialog() {
		final Dialog dialog = new Dialog(Set_photo.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touches outside the dialog do not close it; its buttons do.
		dialog.setCanceledOnTouchOutside(false);
		Button laterButton = (Button) dialog.findViewById(R.id.buttonLater);
		Button letsDoThisButton = (Button) dialog.findViewById(R.id.buttonLetsDoThis);
		// DismissSetPhotoDialogListener receives the dialog it is to close.
		laterButton.setOnClickListener(new DismissSetPhotoDialogListener(this, dialog));
		letsDoThisButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Dismissed first so the system prompt is not layered over this dialog.
				dialog.dismiss();
				ActivityCompat.requestPermissions(Set_photo.this,
						new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
						REQUEST_WRITE_EXTERNAL_STORAGE);
			}
		});
		dialog.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is read and requestCode is not checked. An empty result and a
		// grant both do nothing, so after a grant the user taps the slot again.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// adView is null when onCreate's ad block failed before assigning it.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			// The ad is paused before super.onPause runs.
			adView.pause();
		}
		// Pairs with the fade-in set in onCreate so leaving the screen fades out.
		overridePendingTransition(R.anim.animation_stop, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			// The ad view is destroyed before the activity's own onDestroy.
			adView.destroy();
		}
		super.onDestroy();
	}
}
