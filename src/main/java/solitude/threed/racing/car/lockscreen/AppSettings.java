/*
 * Holds app-wide state in two ways. Public static fields are read and written in memory by the
 * screens, and static getters and setters work over SharedPreferences. Values kept only in the
 * static fields are lost when the process ends; the stored values outlive it. Each getter supplies
 * its own default for a missing key, so these defaults are what a fresh install sees.
 */
package solitude.threed.racing.car.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppSettings {
    /** Font asset used by the settings screens. */
    public static String fontPath = "font2.ttf";
    /** Hidden base address of the exit page; it has no plain value here. */
    public static String encodedBaseUrl;

    /**
     * Held in a static field, so the bitmap stays in memory until it is replaced or the process
     * ends.
     */
    public static Bitmap wallpaperBitmap;
    public static boolean passcodeEnabled;
    /**
     * These in-memory flags are separate from the stored values that isSoundEnabled and
     * isVibrateEnabled read, and this class does not keep the two in step.
     */
    public static Boolean soundEnabled = false;
    public static Boolean vibrateEnabled = false;
    /** Lock mode as the lock screen read it: 1 swipe, 2 PIN, 3 pattern. */
    public static int swipeMode = 1;
    /** Lock mode chosen in SetPasscodes; Security_Questions stores it when the answer is saved. */
    public static int swipePinPattern = 1;
    /** A new PIN was entered once and waits for its confirmation. */
    public static boolean changingPin;
    public static String newPin;

    /**
     * Only the active network is checked. True means a connection is up now, not that a given
     * server can be reached. The call needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // These static helpers work on the preference file named after the package, and every setter
    // commits synchronously before it returns.

    private static String clockColor1Key = "clockcolor1";
    private static String clockColor2Key = "clockcolor2";
    private static String clockSizeKey = "clocksize";
    private static String clockKey = "clock";

    private static String backgroundKey = "background1";
    /**
     * Keep the key spellings as they are; renaming a key orphans the values already stored on
     * devices.
     */
    private static String lockEnabledKey = "LockEnnabe";

    /**
     * Keys are case sensitive, so a lookup with different casing finds nothing.
     */
    private static String soundKey = "Sound";
    private static String vibrateKey = "vibrate";
    private static String soundPositionKey = "Sound_position";
    private static String timeThemePosKey = "TimeThemepos";
    /**
     * This key is also its own default in getSlideText, so an unset value returns ">> Slide To
     * Unlock".
     */
    private static String slideTextKey = ">> Slide To Unlock";
    private static String lockFlagKey;
    private static String photoKey = "Photo";

    public static Boolean isLockFlag(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(lockFlagKey, false);
    }


    public static void setSoundPosition(Context context, int position){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(soundPositionKey, position).commit();
    }

    /**
     * putBoolean unboxes enabled, so passing a null Boolean throws NullPointerException before
     * anything is written.
     */
    public static void setSoundEnabled(Context context , Boolean enabled){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putBoolean(soundKey, enabled).commit();
    }

    /**
     * Passing null to putString removes the stored text, and getSlideText then falls back to the
     * default.
     */
    public static void setSlideText(Context context , String string){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString(slideTextKey, string).commit();
    }

    /**
     * Sound and vibrate both read false when they have never been set.
     */
    public static Boolean isSoundEnabled(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(soundKey, false);
    }



    /**
     * No range is checked. Any int is stored as given.
     */
    public static void setTimeThemePos(Context context, int n){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(timeThemePosKey, n).commit();
    }

    public static Boolean isVibrateEnabled(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(vibrateKey, false);
    }
    /**
     * Colours are stored as packed ARGB ints, the same form as the Color.WHITE default.
     */
    public static void setClockColor1(Context context , int color){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(clockColor1Key, color).commit();
    }

    /**
     * The background index is 0 when unset.
     */
    public static int getBackground(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(backgroundKey, 0);
    }
    public static void setClockColor2(Context context , int color){
        SharedPreferences prefs= context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt(clockColor2Key, color).commit();
    }


    /**
     * Sound position and time theme default to 1 when unset, not 0.
     */
    public static int getSoundPosition(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(soundPositionKey, 1);
    }

    public static int getTimeThemePos(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(timeThemePosKey, 1);
    }

    /**
     * Because the key doubles as the default, changing the key string also changes the text that
     * an unset value shows.
     */
    public static String getSlideText(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(slideTextKey, slideTextKey);
    }
    /**
     * Both clock colours are Color.WHITE until the user picks one.
     */
    public static int getClockColor1(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(clockColor1Key, Color.WHITE);
    }
    public static int getClockColor2(Context context){
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(clockColor2Key, Color.WHITE);
    }


}
