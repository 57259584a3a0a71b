/*
 * Exit screen with two image ads, each with its own click listener, and a web view for a page ad.
 * With a network, the web view gets JavaScript, DOM storage and wide-viewport settings, loads the
 * exit page under the base address from Set_photo.decryptDes(AppSettings.encodedBaseUrl), and is
 * shown on a transparent background. Without a network it is hidden.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

@SuppressLint("SetJavaScriptEnabled")
public class A1_Exit_Ads extends Activity {

	ImageView adImageTwo;
	ImageView adImageOne;
	private int screenWidth;
	private WebView adWebView;
	public static String encodedKey="htka";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_exit);
		adImageTwo = (ImageView) findViewById(R.id.editAds2);
		adImageOne = (ImageView) findViewById(R.id.editAds3);
		
		adImageTwo.setOnClickListener(new ExitAdsClickListener(this));
		adImageOne.setOnClickListener(new ExitAdsClickListener2(this));
		try{
		adWebView = (WebView) findViewById(R.id.adsWebView);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		if (AppSettings.isNetworkAvailable(getApplicationContext())) {

			// Here webview ads is Displayed
			ViewGroup.LayoutParams params = adWebView.getLayoutParams();
			adWebView.setLayoutParams(params);
			/** Enable javaScript */
			adWebView.getSettings().setJavaScriptEnabled(true);
			// Overview mode together with a wide viewport zooms the page out so its full width
			// fits the view.
			adWebView.getSettings().setLoadWithOverviewMode(true);
			adWebView.getSettings().setUseWideViewPort(true);
			adWebView.getSettings().setDomStorageEnabled(true);

			/** Load a page in the WebView */
			adWebView.loadUrl(Set_photo.decryptDes(AppSettings.encodedBaseUrl)+"exit/"+"suits"+ ".html");

			// A transparent background lets the layout show behind the page.
			adWebView.setBackgroundColor(Color.TRANSPARENT);
			adWebView.setVisibility(View.VISIBLE);

		} else {

			adWebView.setVisibility(View.GONE);
		}
		}
		catch (Exception e){
			
		}
	}
	
}
