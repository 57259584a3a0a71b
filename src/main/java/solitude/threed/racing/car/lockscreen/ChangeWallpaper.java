/*
 * Lets the user choose a background from nine built-in drawables or from a gallery picture. A
 * preset tap stores the drawable resource id and tile index in the "MyPref" preferences and moves
 * the check mark, and onCreate restores that mark from the stored index. The gallery path runs
 * checkStoragePermission, then the ACTION_PICK intent. onActivityResult copies the picked image
 * into tempPhotoFile, and loadScaledBitmap decodes it at roughly 1024 pixels. The bitmap is placed
 * in the shared static AppSettings.wallpaperBitmap, and showCropDialog then displays it with save
 * and rotate listeners. A storage denial reopens showPermissionDialog, and an ad view is loaded
 * when a network is available and follows the activity lifecycle.
 */
package solitude.threed.racing.car.lockscreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lockscreen.pager.views.ImageViews;

/**
 * Registers itself as the click listener for the gallery tile and the nine preset tiles, so every
 * tap on those layouts arrives in onClick, which tells them apart by view id.
 */
public class ChangeWallpaper extends Activity implements OnClickListener {

	/**
	 * Request code for the ACTION_PICK intent; onActivityResult matches it to run the copy, scale
	 * and crop path.
	 */
	private static final int IMAGE_GALLERY_REQUEST = 1;
	/**
	 * Permission request code; its answer arrives in onRequestPermissionsResult, a different
	 * callback from onActivityResult.
	 */
	private static final int REQUEST_WRITE_EXTERNAL_STORAGE=1;
	/**
	 * The branch for this code reads the picture from tempPhotoFile rather than from the returned
	 * intent.
	 */
	private static final int IMAGE_CAMERA_REQUEST = 2;
	private static final int PICTURE_RESULT = 3;
	/**
	 * Longest-side target in pixels for loadScaledBitmap; images at or under it on both sides are
	 * decoded at full size.
	 */
	final int maxImageSize = 1024;
	
	/**
	 * Tile layouts: the gallery entry corresponds to "wallpos" 0 and layouts 1 to 9 to the presets
	 * with the same number.
	 */
	RelativeLayout galleryLayout,wallpaperLayout1,wallpaperLayout2,wallpaperLayout3,wallpaperLayout4,wallpaperLayout5,wallpaperLayout6,wallpaperLayout7,wallpaperLayout8,wallpaperLayout9;
	/**
	 * The button inside each tile shows the selection: the selected tile's button gets image_done
	 * and every other one gets image_transperent.
	 */
	Button galleryButton,wallpaperButton1,wallpaperButton2,wallpaperButton3,wallpaperButton4,wallpaperButton5,wallpaperButton6,wallpaperButton7,wallpaperButton8,wallpaperButton9;
	private TextView headerText;
	/**
	 * Tile captions, each given the asset font in onCreate along with the header.
	 */
	TextView galleryText,wallpaperText1,wallpaperText2,wallpaperText3,wallpaperText4,wallpaperText5,wallpaperText6,wallpaperText7,wallpaperText8,wallpaperText9;
	/**
	 * Preferences file "MyPref": key "wallpos" holds the selected tile index and "mywallpaper" the
	 * chosen preset's drawable resource id.
	 */
	SharedPreferences prefs;
	/**
	 * Created once in onCreate and reused by every preset tap, each of which ends in commit.
	 */
	Editor editor;
	/**
	 * Scratch file for picked or captured images, placed in onCreate; the gallery path overwrites
	 * it on every pick.
	 */
	private File tempPhotoFile;
	/**
	 * Cached in onCreate; loadScaledBitmap reads through it, so that method can only run after
	 * onCreate.
	 */
	private ContentResolver contentResolver;
	/**
	 * Loaded once from AppSettings.fontPath and applied to the header and every tile caption.
	 */
	Typeface typeface;
	/**
	 * Chosen in onCreate by SDK level: BaseItemImpl from level 8 on, DummyImpl below.
	 */
	private BaseItem wallpaperHelper = null;
	/**
	 * Renders a view into a new ARGB_8888 bitmap of the view's size. A view with a measured height
	 * of 0 or less is first measured and laid out at the origin so it has a size to draw. A view
	 * that already has a size is drawn within its current bounds.
	 */
	public static Bitmap captureView(View view) {
		Bitmap screenshot;
		if (view.getMeasuredHeight() <= 0) {
			view.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			screenshot = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(screenshot);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			screenshot = Bitmap
					.createBitmap(view.getWidth(), view.getHeight(),
							Config.ARGB_8888);
			Canvas c = new Canvas(screenshot);
			// Re-applies the view's current bounds, so the draw uses the geometry the view is
			// already showing.
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
		}
		return screenshot;
	}
    /**
     * Decodes the file at path in two passes through contentResolver: a bounds-only pass reads the
     * dimensions, then a real decode uses a power-of-two inSampleSize. Returns null when the file
     * cannot be opened or read, and the caller treats null as failure.
     */
    private Bitmap loadScaledBitmap(String path) {
        int scale = 1;
        Uri imageUri = toUri(path);

        // decode image size
        try {
            InputStream stream = contentResolver.openInputStream(imageUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixel
            // memory is allocated, so even a very large picture is sized cheaply.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            // The bounds pass consumes this stream, which is why the second pass opens a fresh one
            // on the same Uri.
            stream.close();

            int targetSize = maxImageSize;
            if (options.outHeight > targetSize || options.outWidth > targetSize) {
                // scaleLog is the number of halvings that brings the longest side to targetSize.
                // For 4000x3000, 1024/4000 = 0.256 and log(0.256)/log(0.5) ≈ 1.97, which rounds to
                // 2, giving scale 4 and a 1000x750 result.
                double scaleLog = Math.log(targetSize /
                        (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5);
                // The exponent is rounded to the nearest integer, not up. A 2800-pixel side gives
                // a ratio of about 1.45, which rounds to 1, so scale is 2 and the decoded side is
                // 1400.
                scale = (int) Math.pow(2, (int) Math.round(scaleLog));
            }
        }
        catch (FileNotFoundException e) {
            return null;
        }
        catch (IOException e) {
            return null;
        }

        // load bitmap
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder keeps one pixel per scale-by-scale block, so scale 4 cuts pixel memory
            // by about sixteen times.
            options.inSampleSize = scale;
            InputStream stream = contentResolver.openInputStream(imageUri);
            // decodeStream returns null when the data is not a decodable image, and the caller
            // reports that the same way as a read failure.
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            return bitmap;
        }
        catch (FileNotFoundException e) {
            return null;
        }
        catch (IOException e) {
            return null;
        }
    }
    
    /**
     * Copies input to output in 1024-byte chunks until read reports end of stream with -1. Neither
     * stream is closed or flushed here, so the caller owns both; the gallery branch closes them
     * with try-with-resources.
     */
    public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		final int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int n = 0;
		while ( true ) {
			n = input.read(buffer);
			if ( n == -1 ) {
				break;
			}
			// Only the n bytes actually read are written, because read may fill less than the
			// whole buffer.
			output.write(buffer, 0, n);
		}
	}
	
	/**
	 * A file-scheme Uri lets loadScaledBitmap open a plain file through the same ContentResolver
	 * call that also serves content Uris.
	 */
	private Uri toUri(String path) {
	    return Uri.fromFile(new File(path));
	}
	/**
	 * The picked image's content Uri comes back in onActivityResult under IMAGE_GALLERY_REQUEST.
	 */
	private void pickImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		
		startActivityForResult(intent, IMAGE_GALLERY_REQUEST);
	}
	 /**
	  * Shown after a storage permission denial. The later button only closes it; the other closes
	  * it and asks again, and that answer returns to onRequestPermissionsResult. Each new denial
	  * therefore brings this dialog back until the user grants or chooses later.
	  */
	 private void showPermissionDialog()
	    {
	        final Dialog dialog = new Dialog(ChangeWallpaper.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setContentView(R.layout.permission_dialog);
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        // Outside taps are ignored, so the user has to leave through one of the two buttons.
	        dialog.setCanceledOnTouchOutside(false);
	        Button laterButton=(Button) dialog.findViewById(R.id.buttonLater);
	        Button letsDoThisButton=(Button) dialog.findViewById(R.id.buttonLetsDoThis);
	        laterButton.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View view) {
	                dialog.dismiss();
	            }
	        });
	        letsDoThisButton.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View view) {
	                dialog.dismiss();
	                ActivityCompat.requestPermissions(ChangeWallpaper.this,
	                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
	                        REQUEST_WRITE_EXTERNAL_STORAGE);
	            }
	        });
	     
	        dialog.show();
	    }
	/**
	 * Opens the crop dialog on AppSettings.wallpaperBitmap, which must be non-null when this is
	 * called. The crop area is half the screen in each dimension; for example, a 1080x1920 display
	 * gives a 540x960 box.
	 */
	@SuppressLint("NewApi")
	public void showCropDialog(){
		// custom dialog
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.image_crop_dialog2);
		final RelativeLayout relLayout=(RelativeLayout) dialog.findViewById(R.id.relativeImageCropDialog);
		ImageViews image = (ImageViews) dialog.findViewById(R.id.imageViewCrop);
		// getSize fills in the display size available to the app, and the crop box dimensions
		// below are taken from it.
		final Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		    display.getSize(size);
		    int screenWidth = size.x;
		    int screenHeight = size.y;
		    // The layout params are changed in place before show, so the first layout pass already
		    // uses the half-screen size.
		    relLayout.getLayoutParams().width=screenWidth/2;
		    relLayout.getLayoutParams().height=screenHeight/2;
		// Reads the shared static that onActivityResult assigns just before calling this method.
		image.setImageBitmap(AppSettings.wallpaperBitmap);
		image.setOnTouchImageViewListener(new WallpaperNoopListener(this));
		Button buttonRangeSave = (Button) dialog.findViewById(R.id.buttonCropSave);
		// The save listener receives this activity, the crop box layout and the dialog itself; the
		// rotate listener below receives the image view.
		buttonRangeSave.setOnClickListener(new SaveWallpaperListener(this, relLayout, dialog));
		Button buttonRotate = (Button) dialog.findViewById(R.id.buttonCropRotate);
		buttonRotate.setOnClickListener(new RotateImageListener(this, image));
		dialog.show();
	}
	/**
	 * Returns true when writing to external storage is allowed: always below SDK 23, and from 23
	 * on only if the permission is already granted. Otherwise it starts the runtime request and
	 * returns false, so the caller stops. A later grant does not resume the pick, so the user taps
	 * the gallery tile again.
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission()
	{
		if (Build.VERSION.SDK_INT >= 23) {
		    if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
		            == PackageManager.PERMISSION_GRANTED) {
		        Log.v("Act_Camera_Gallary","Permission is granted");
		        return true;
		    } else {

		        Log.v("Act_Camera_Gallary","Permission is revoked");
		        ActivityCompat.requestPermissions(ChangeWallpaper.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
		        return false;
		    }
		}
		else { //permission is automatically granted on sdk<23 upon installation
		    Log.v("Act_Camera_Gallary","Permission is granted");
		    return true;
		}
		
	}
	/**
	 * Only RESULT_OK results are handled, so a cancelled pick or capture changes nothing and no
	 * dialog or toast appears.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			
			case IMAGE_GALLERY_REQUEST: {
				// Copies the picked content into tempPhotoFile so the same file-based scaling
				// loader serves both gallery and camera images. A null data or getData(), or any
				// copy error, shows the same message as an undecodable picture; the streams are
				// closed either way.
				try {
					try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
							FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile)) {
						copyStream(inputStream, fileOutputStream);
					}
					// The crop dialog reads the shared AppSettings.wallpaperBitmap, so it is set
					// before showCropDialog and only shown when non-null.
					AppSettings.wallpaperBitmap= loadScaledBitmap(tempPhotoFile.getPath());
					if(AppSettings.wallpaperBitmap!=null){
					showCropDialog();
					}else
						Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}
				break;
			
		}
			// The picture is expected at tempPhotoFile, so it is loaded from that path rather than
			// from data; a failed or undecodable load shows the same message as the gallery path.
			case IMAGE_CAMERA_REQUEST: {
				AppSettings.wallpaperBitmap= loadScaledBitmap(tempPhotoFile.getPath());
				if(AppSettings.wallpaperBitmap!=null){
				showCropDialog();
				}else
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				break;
			}
			case PICTURE_RESULT: {
				BitmapFactory.decodeFile(tempPhotoFile.getPath());
				break; 
				}

			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	/**
	 * Builds the tile screen in this order: ad slot, font, temp file, helper, preferences, view
	 * lookups and click wiring. It then restores the selection mark from "wallpos".
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs a fade-in entry with the fade-out set in onPause.
		overridePendingTransition(android.R.anim.fade_in, R.anim.animation_stop);
		setContentView(R.layout.act_wallpaper);
		// Any exception during ad setup is swallowed, so the rest of the screen is still built.
		try{
			if(AppSettings.isNetworkAvailable(getApplicationContext())){
		// Kept in a field so onResume, onPause and onDestroy can forward lifecycle calls to it.
		adView = (NativeExpressAdView) findViewById(R.id.adView);
		// Every ad request made here is tagged for child-directed treatment.
		AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		adView.loadAd(adRequest);
			}else{
				adView = (NativeExpressAdView) findViewById(R.id.adView);
				// Without a network the ad view stays in the layout, but its height is set to 0 so
				// it takes no space.
				adView.getLayoutParams().height=0;
			}
			}catch(Exception e){}
		typeface=Typeface.createFromAsset(getAssets(), AppSettings.fontPath);
		contentResolver = getContentResolver();
		// External storage is used when it is mounted; otherwise the file goes under the app's
		// private files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
		"temp_photo.jpg");
		else
		tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		wallpaperHelper = new DummyImpl();
		if (Build.VERSION.SDK_INT >= 8)
			wallpaperHelper = new BaseItemImpl();
		else
			wallpaperHelper = new DummyImpl();
		// MODE_PRIVATE limits the file to this app, and the same editor instance is kept for all
		// later writes.
		prefs=getSharedPreferences("MyPref", MODE_PRIVATE);
		editor=prefs.edit();
		
		galleryLayout=(RelativeLayout) findViewById(R.id.relativeBackGallery);
		wallpaperLayout1=(RelativeLayout) findViewById(R.id.relativeBack1);
		wallpaperLayout2=(RelativeLayout) findViewById(R.id.relativeBack2);
		wallpaperLayout3=(RelativeLayout) findViewById(R.id.relativeBack3);
		wallpaperLayout4=(RelativeLayout) findViewById(R.id.relativeBack4);
		wallpaperLayout5=(RelativeLayout) findViewById(R.id.relativeBack5);
		wallpaperLayout6=(RelativeLayout) findViewById(R.id.relativeBack6);
		wallpaperLayout7=(RelativeLayout) findViewById(R.id.relativeBack7);
		wallpaperLayout8=(RelativeLayout) findViewById(R.id.relativeBack8);
		wallpaperLayout9=(RelativeLayout) findViewById(R.id.relativeBack9);
		
		galleryButton=(Button) findViewById(R.id.buttonBackGallery);
		wallpaperButton1=(Button) findViewById(R.id.buttonBack1);
		wallpaperButton2=(Button) findViewById(R.id.buttonBack2);
		wallpaperButton3=(Button) findViewById(R.id.buttonBack3);
		wallpaperButton4=(Button) findViewById(R.id.buttonBack4);
		wallpaperButton5=(Button) findViewById(R.id.buttonBack5);
		wallpaperButton6=(Button) findViewById(R.id.buttonBack6);
		wallpaperButton7=(Button) findViewById(R.id.buttonBack7);
		wallpaperButton8=(Button) findViewById(R.id.buttonBack8);
		wallpaperButton9=(Button) findViewById(R.id.buttonBack9);
		
		galleryLayout.setOnClickListener(this);
		wallpaperLayout1.setOnClickListener(this);
		wallpaperLayout2.setOnClickListener(this);
		wallpaperLayout3.setOnClickListener(this);
		wallpaperLayout4.setOnClickListener(this);
		wallpaperLayout5.setOnClickListener(this);
		wallpaperLayout6.setOnClickListener(this);
		wallpaperLayout7.setOnClickListener(this);
		wallpaperLayout8.setOnClickListener(this);
		wallpaperLayout9.setOnClickListener(this);
		
		headerText=(TextView) findViewById(R.id.txtviewHeader);
		galleryText=(TextView) findViewById(R.id.textViewBackGallery);
		wallpaperText1=(TextView) findViewById(R.id.textViewBack1);
		wallpaperText2=(TextView) findViewById(R.id.textViewBack2);
		wallpaperText3=(TextView) findViewById(R.id.textViewBack3);
		wallpaperText4=(TextView) findViewById(R.id.textViewBack4);
		wallpaperText5=(TextView) findViewById(R.id.textViewBack5);
		wallpaperText6=(TextView) findViewById(R.id.textViewBack6);
		wallpaperText7=(TextView) findViewById(R.id.textViewBack7);
		wallpaperText8=(TextView) findViewById(R.id.textViewBack8);
		wallpaperText9=(TextView) findViewById(R.id.textViewBack9);
		headerText.setTypeface(typeface);
		galleryText.setTypeface(typeface);
		wallpaperText1.setTypeface(typeface);
		wallpaperText2.setTypeface(typeface);
		wallpaperText3.setTypeface(typeface);
		wallpaperText4.setTypeface(typeface);
		wallpaperText5.setTypeface(typeface);
		wallpaperText6.setTypeface(typeface);
		wallpaperText7.setTypeface(typeface);
		wallpaperText8.setTypeface(typeface);
		wallpaperText9.setTypeface(typeface);
		
		// The default of 1 marks the first preset before anything is chosen. 0 marks the gallery
		// tile, 1 to 9 mark the preset with that number, 10 clears every mark, and any other value
		// leaves the buttons as the layout defines them. onClick here writes only 1 to 9.
		int wallPos=prefs.getInt("wallpos", 1);
		if(wallPos==0)
		{
			galleryButton.setBackgroundResource(R.drawable.image_done);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==1)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_done);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==2)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_done);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==3)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_done);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==4)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_done);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==5)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_done);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==6)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_done);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==7)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_done);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==8)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_done);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}else if(wallPos==9)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_done);
			
			
		}else if(wallPos==10)
		{
			galleryButton.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
			wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
			
			
		}
	}
 /**
  * Only the first result is checked, because a single permission is requested. An empty array, as
  * when the request is interrupted, does nothing, and so does a grant.
  */
 @SuppressLint("NewApi")
@Override
 public void onRequestPermissionsResult(int requestCode,
                                            String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED ) {
        
            showPermissionDialog();

        }
    }
	
	/**
	 * The gallery tile checks the permission first because the copy in onActivityResult writes
	 * tempPhotoFile, which may be on external storage. Each preset tap stores its drawable id and
	 * index, commits, moves the mark and shows a toast.
	 */
	@Override
	public void onClick(View v) {
				if(v.getId()==R.id.relativeBackGallery)
				{
					if(checkStoragePermission()){
					pickImageFromGallery();
					}
				}
				else
				if(v.getId()==R.id.relativeBack1)
				{
					// The drawable resource id itself is stored, so it can be used directly as a
					// resource, while "wallpos" keeps the tile index that onCreate restores.
					editor.putInt("mywallpaper", R.drawable.background_1);
					editor.putInt("wallpos", 1);
					// commit writes the preferences synchronously, unlike apply, so the choice is
					// stored before the toast appears.
					editor.commit();
					// Same highlight pattern as onCreate uses for this index, so the mark matches
					// the stored "wallpos".
					galleryButton.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton1.setBackgroundResource(R.drawable.image_done);
					wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
					wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
					Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
				}
				
				else
					if(v.getId()==R.id.relativeBack2)
					{
						// Each remaining branch repeats the first preset's steps with its own
						// drawable and index.
						editor.putInt("mywallpaper", R.drawable.background_2);
						editor.putInt("wallpos", 2);
						editor.commit();
						galleryButton.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton2.setBackgroundResource(R.drawable.image_done);
						wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
						wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
						Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
					}else
						if(v.getId()==R.id.relativeBack3)
						{
							editor.putInt("mywallpaper", R.drawable.background_3);
							editor.putInt("wallpos", 3);
							editor.commit();
							galleryButton.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton3.setBackgroundResource(R.drawable.image_done);
							wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
							wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
							Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
						}else
							if(v.getId()==R.id.relativeBack4)
							{
								editor.putInt("mywallpaper", R.drawable.background_4);
								editor.putInt("wallpos", 4);
								editor.commit();
								galleryButton.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton4.setBackgroundResource(R.drawable.image_done);
								wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
								wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
								Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
							}else
								if(v.getId()==R.id.relativeBack5)
								{
									editor.putInt("mywallpaper", R.drawable.background_5);
									editor.putInt("wallpos", 5);
									editor.commit();
									galleryButton.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton5.setBackgroundResource(R.drawable.image_done);
									wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
									wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
									Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
								}else
									if(v.getId()==R.id.relativeBack6)
									{
										editor.putInt("mywallpaper", R.drawable.background_6);
										editor.putInt("wallpos", 6);
										editor.commit();
										galleryButton.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton6.setBackgroundResource(R.drawable.image_done);
										wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
										Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
									}else
										if(v.getId()==R.id.relativeBack7)
										{
											editor.putInt("mywallpaper", R.drawable.background_7);
											editor.putInt("wallpos", 7);
											editor.commit();
											galleryButton.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton7.setBackgroundResource(R.drawable.image_done);
											wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
											wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
											Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
										}else
											if(v.getId()==R.id.relativeBack8)
											{
												editor.putInt("mywallpaper", R.drawable.background_8);
												editor.putInt("wallpos", 8);
												editor.commit();
												galleryButton.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
												wallpaperButton8.setBackgroundResource(R.drawable.image_done);
												wallpaperButton9.setBackgroundResource(R.drawable.image_transperent);
												Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
								}else
									if(v.getId()==R.id.relativeBack9)
									{
										// A click from any view id other than the ten tiles
										// matches no branch and changes nothing.
										editor.putInt("mywallpaper", R.drawable.background_9);
										editor.putInt("wallpos", 9);
										editor.commit();
										galleryButton.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton1.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton2.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton3.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton4.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton5.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton6.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton7.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton8.setBackgroundResource(R.drawable.image_transperent);
										wallpaperButton9.setBackgroundResource(R.drawable.image_done);
										
										Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
									}
										
	}
	
	/**
	 * Stays null if ad setup threw before the assignment in onCreate, which is why every lifecycle
	 * method checks it first.
	 */
	private NativeExpressAdView adView;

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			// Lets the ad view restart its work when the screen becomes visible again.
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			// The ad is paused before super.onPause, and the fade-out exit transition is set
			// before the activity leaves the foreground.
			adView.pause();
		}
		overridePendingTransition(R.anim.animation_stop, android.R.anim.fade_out);
		super.onPause();
		
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
