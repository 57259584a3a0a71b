/*
 * Keeps the lock screen's battery display in step with battery broadcasts. Each broadcast's charge
 * level and plug state pick one drawable: on battery, one of seven icons chosen by level band;
 * when plugged, a single charging icon. The chosen bitmap goes into the shared view's batteryIcon,
 * and the level is written as a percentage into batteryText. The receiver keeps no state of its
 * own and works only through the LockScreenView passed to its constructor.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {
	/**
	 * View whose context supplies the drawables and whose batteryIcon and batteryText widgets
	 * every broadcast overwrites.
	 */
	final LockScreenView lockScreen;
	BatteryReceiver(LockScreenView lockScreen) {
        this.lockScreen = lockScreen;
     }

     @Override
     public void onReceive(Context context, Intent intent) {

    	 Bitmap b;
 		Drawable d;
    	 // A missing extra falls back to 0. A broadcast without a level therefore shows the lowest
    	 // icon and "0%", and one without a plug state counts as running on battery.
    	 int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
	        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
	        // Zero means no power source. Any nonzero plug value goes to the charging branch,
	        // whatever the level.
	        if(plugged == 0){
	        	// Bands are half-open on the upper side: level 9 gets image_battery1, 10 gets
	        	// image_battery2, and 35 falls into the 35–49 band with image_battery4.
	        	if(level<10){
	        		d = lockScreen.context.getResources().getDrawable(
							R.drawable.image_battery1);
	    			// The cast requires each battery resource to be a bitmap drawable; any other
	    			// drawable type would throw ClassCastException here.
	    			b = ((BitmapDrawable) d).getBitmap();
	    			lockScreen.batteryIcon.setImageBitmap(b);
	    			lockScreen.batteryText.setText(level + "%");
	        	}
	        	else if (level >= 10 && level < 20) {
                    d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery2);
	                b = ((BitmapDrawable) d).getBitmap();
	                lockScreen.batteryIcon.setImageBitmap(b);
	   			 lockScreen.batteryText.setText(level + "%");
                 }
	        	else if (level >= 20 && level < 35) {
	        		 d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery3);
		                b = ((BitmapDrawable) d).getBitmap();
		                lockScreen.batteryIcon.setImageBitmap(b);

		   			 lockScreen.batteryText.setText(level + "%");
                    } 
	        	 else if (level >= 35 && level < 50) {
	        		 d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery4);
		                b = ((BitmapDrawable) d).getBitmap();
		                lockScreen.batteryIcon.setImageBitmap(b);

		                 lockScreen.batteryText.setText(level + "%");
                      }
	        	 else if (level >= 50 && level < 70) {
	        		 d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery5);
		                b = ((BitmapDrawable) d).getBitmap();
		                lockScreen.batteryIcon.setImageBitmap(b);

		                 lockScreen.batteryText.setText(level + "%");
                      }
	        	 else if (level >= 70 && level < 90) {
	        		 d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery6);
		                b = ((BitmapDrawable) d).getBitmap();
		                lockScreen.batteryIcon.setImageBitmap(b);

		                 lockScreen.batteryText.setText(level + "%");
                   }
	        	 else if (level >= 90 && level<=100) {
	        		 d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery_full);
		                b = ((BitmapDrawable) d).getBitmap();
		                lockScreen.batteryIcon.setImageBitmap(b);

		                 lockScreen.batteryText.setText(level + "%");
                   }
	        	 else{
	        		 // Out-of-range level: show a mid-level icon
	        		 d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery4);
		                b = ((BitmapDrawable) d).getBitmap();
		                lockScreen.batteryIcon.setImageBitmap(b);

		                 // The raw value is printed even out of range, so a level of 120 reads
		                 // "120%".
		                 lockScreen.batteryText.setText(level + "%");
	        	 }
	        }
	        else{
	        	// While plugged in, the charging icon replaces the level icons entirely, but the
	        	// text still shows the current percentage.
	        	d = lockScreen.context.getResources().getDrawable(R.drawable.image_battery_charjing);
                b = ((BitmapDrawable) d).getBitmap();
                lockScreen.batteryIcon.setImageBitmap(b);

	             lockScreen.batteryText.setText(level + "%");
	        }
     }

}
