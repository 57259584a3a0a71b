/*
 * Builds the pages of a lock-screen ViewPager, picking each page's layout from the shared
 * preferences that instantiateItem rereads every time it runs. The stored swipe mode decides the
 * pages. Position 1 is always the clock-and-slide page. The other positions get a pattern page in
 * mode 3, a blank page in mode 1 and a PIN keypad in mode 2. The slide page fills its time and
 * date from getTimeString and getDateString, then posts one delayed refresh runnable. The pattern
 * and PIN pages hand this adapter to listener objects, which work directly on its package-private
 * fields such as pinInput, the pin dot views, pressLocked and the various layouts. getTimeString
 * and getDateString also ask the refresher helper for a tick, and stopRefresher and startRefresher
 * clear and recreate that helper.
 */
package solitude.threed.racing.car.lockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import lockscreen.pager.views.SlideEffect;
import lockscreen.pager.views.TextViews;

/**
 * Covers the inflate(layout, null) calls below: each page is inflated with no parent and only
 * joins the pager at pager.addView near the end of instantiateItem.
 */
@SuppressLint("InflateParams")
public class LockPagerAdapter extends PagerAdapter {

    /**
     * Fetched again on every instantiateItem, so each new page sees the settings as they stand at
     * that moment.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    LayoutInflater inflater;
    private ClockHandler refresher;

    Context context;
    /**
     * Matches the four dot views pinDot0 to pinDot3 and the four-element pinDots array on the PIN
     * page.
     */
    final int pinLength = 4;
    /**
     * Starts as "1234", and the PIN page overwrites it from the "userpinnns" preference, which
     * falls back to the same "1234".
     */
    String correctPin = "1234";
    boolean passcodeEnabled;
    /**
     * Picks the slide layout: values 1 to 9 select lock_slide_1 to lock_slide_9 in every swipe
     * mode.
     */
    private int slideIndex = 1;
    String savedPattern;
    /**
     * Boxed Boolean; instantiateItem sets it from prefs before the pattern branch unboxes it in
     * the if test.
     */
    Boolean passcodeChanged;

    //Sound
    MediaPlayer player;

    Handler handler;

    /**
     * Static, so every adapter shares one instance, and each newly built PIN page replaces it.
     */
    public static Animation shakeAnimation;



    int tuneNumber = 1;

    /**
     * Only its length is used, as the page count; the page content depends on position and swipe
     * mode, not on these values.
     */
    int[] pageTypes;

    //Element for Pin View
    String pinInput;

    /**
     * The four PIN progress dots; BackPinClickListener resets all four to image_open_pass when it
     * clears pinInput.
     */
    TextView pinDot0, pinDot1, pinDot2, pinDot3;

    /**
     * The same four dot views in order, so code can reach dot i by index instead of by name.
     */
    TextView[] pinDots;
    LinearLayout pinDotsLayout;

    Button  pinButton0, pinButton1,pinButton2, pinButton3, pinButton4,
            pinButton5, pinButton6,pinButton7, pinButton8, pinButton9;

    private TextView backPinView;
    private TextView forgotView;
    private RelativeLayout passcodeLayout;
    TextView enterPasscodeView;

    //Element for Slide View
    TextView timeView;
    TextView dateView;
    private TextViews slideView;

    //Element for Pattern View
    PatternView patternView;
    TextView patternHintView;
    private Button patternDoneButton;
    private Button patternCancelButton;
    RelativeLayout forgotPatternLayout;
    RelativeLayout enterPasscodeLayout;
    RelativeLayout keypadLayout;
    TextView wrongPatternView;
    TextView checkQuestionView;
    EditText answerField;
    TextView titleView;
    SlideEffect slideEffect;


    /**
     * Read by BackPinClickListener to decide which back clicks clear the input.
     */
    boolean pressLocked = false;

    Typeface fontClock;
    Typeface fontPattern;

    String lastInput;

    /**
     * Creates handler and refresher here, and new Handler() binds to the calling thread's Looper,
     * so the adapter must be built on a thread that has one, such as the UI thread. Both typefaces
     * are loaded once here and reused by every page.
     */
    public LockPagerAdapter(Context context,
                            int[] pageTypes,
                            LayoutInflater inflater) {
        this.inflater = null;

        this.handler = new Handler();
        this.refresher = new ClockHandler(this);

        this.pageTypes = pageTypes;
        this.context = context;
        this.inflater = inflater;

        this.pinInput = "";

        // Typeface.createFromAsset throws when the asset cannot be found, so font1.otf and the
        // file at AppSettings.fontPath must exist in assets.
        this.fontClock = Typeface.createFromAsset(context.getAssets(),
                "font1.otf");

        this.fontPattern = Typeface.createFromAsset(context.getAssets(),
                AppSettings.fontPath);
    }

    /**
     * Builds a StateListDrawable that shows pressedImage while the button is pressed and
     * releasedImage otherwise. The pressed state must be added first: the empty state set matches
     * every state, and the list returns the first entry that matches.
     */
    private void setPressedBackground(Button button, Bitmap pressedImage, Bitmap releasedImage) {
        try {
            StateListDrawable listDrawable = new StateListDrawable();
            listDrawable.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), pressedImage));
            listDrawable.addState(new int[]{}, new BitmapDrawable(context.getResources(), releasedImage));
            button.setBackgroundDrawable(listDrawable);
        } catch (Exception e) {
        }
    }

    /**
     * Decodes a fresh Bitmap on each call; BitmapFactory.decodeResource returns null if the
     * resource cannot be decoded.
     */
    private Bitmap loadBitmap(int drawResourceId) {
        return BitmapFactory.decodeResource(context.getResources(), drawResourceId);
    }

    @Override
    public int getCount() {
        // instantiateItem only tests position == 1, so every position other than 1 gets the mode's
        // second page type.
        return pageTypes.length;
    }

    /**
     * Rereads the settings, inflates the page for this position and swipe mode, wires its views to
     * this adapter, adds it at index 0 of the pager and returns the view itself as the page key.
     * The view fields (timeView, pinDots, backPinView and the rest) are overwritten on each call,
     * so they always point at the most recently built page of that kind.
     */
    @Override
    public Object instantiateItem(ViewGroup pager, int position) {
        View view = null;

        prefs =  context.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // These writes go to static AppSettings fields, so they change global state that other
        // classes read, not only this adapter.
        AppSettings.passcodeEnabled = prefs.getBoolean( "setPasscode_Enable", false);
        slideIndex = AppSettings.getTimeThemePos(context);
        passcodeChanged = prefs.getBoolean("ChangePasscode", false);
        // Mode 1 (slide plus blank page) is the default when no mode has been stored.
        AppSettings.swipeMode = prefs.getInt("SWIPE_PIN_PATTERN", 1);
        // Without a stored pattern, savedPattern holds the literal string "Pattern".
        savedPattern = prefs.getString("Pattern", "Pattern");

        AppSettings.soundEnabled = AppSettings.isSoundEnabled(context);

        // Mode 3 pairs the slide page with a pattern page.
        if (AppSettings.swipeMode == 3){
            if (position == 1){
                if (slideIndex == 1){
                    view = inflater.inflate(R.layout.lock_slide_1, null);
                }
                else if (slideIndex == 2){
                    view = inflater.inflate(R.layout.lock_slide_2, null);
                }
                else if (slideIndex == 3){
                    view = inflater.inflate(R.layout.lock_slide_3, null);
                }
                else if (slideIndex == 4){
                    view = inflater.inflate(R.layout.lock_slide_4, null);
                }
                else if (slideIndex == 5){
                    view = inflater.inflate(R.layout.lock_slide_5, null);
                }
                else if (slideIndex == 6){
                    view = inflater.inflate(R.layout.lock_slide_6, null);
                }
                else if (slideIndex == 7){
                    view = inflater.inflate(R.layout.lock_slide_7, null);
                }
                else if (slideIndex == 8){
                    view = inflater.inflate(R.layout.lock_slide_8, null);
                }
                else if (slideIndex == 9){
                    view = inflater.inflate(R.layout.lock_slide_9, null);
                }

                // Each lock_slide_N layout must contain textSlideText1, textSlideText2 and
                // mainSlideView, because they are looked up here without a null check.
                timeView = ((TextView) view.findViewById(R.id.textSlideText1));
                dateView = ((TextView) view.findViewById(R.id.textSlideText2));

                timeView.setTypeface(fontClock);
                dateView.setTypeface(fontClock);

                timeView.setText(getTimeString());
                dateView.setText(getDateString());
                timeView.setTextColor(AppSettings.getClockColor1(context));
                dateView.setTextColor(AppSettings.getClockColor2(context));

                // A local variable that shadows the slideView field, so in mode 3 the field is not
                // set; only mode 1 assigns it.
                TextViews slideView =
                        ((TextViews) view.findViewById(R.id.mainSlideView));
                String slideText = AppSettings.getSlideText(context);
                slideView.setText("" + slideText);

                // Replaces slideEffect on every slide page build, leaving the field tied to the
                // newest slide view.
                slideEffect = new SlideEffect();
                slideEffect.attach(slideView);

                // A local Handler that shadows the field. It posts a single refresh 10 s (10 *
                // 1000 ms) later. The three modes differ here only in the runnable: ClockRefresher
                // in mode 3, ClockUpdater in mode 1 and TimeTickRunnable in mode 2.
                Handler handler = new Handler();
                ClockRefresher runnable =
                        new ClockRefresher(this);
                handler.postDelayed(runnable, 10 * 1000);
            }
            else{

                // The pattern page: its views go into fields shared with the pattern listeners
                // created below.
                view = inflater.inflate(R.layout.lock_pattern_view, null);

                patternView = ((PatternView) view.findViewById(R.id.patternView));
                backPinView = ((TextView) view.findViewById(R.id.txtBackPin));
                patternHintView = ((TextView) view.findViewById(R.id.textViewPattern));
                forgotView = ((TextView ) view.findViewById(R.id.txtForgot));
                titleView = ((TextView) view.findViewById(R.id.textViewTitle));

                wrongPatternView =
                        ((TextView) view.findViewById(R.id.textViewWrongPattern));

                forgotPatternLayout = ((RelativeLayout) view.findViewById(R.id.relativeForgotPattern));
                patternDoneButton = ((Button) view.findViewById(R.id.buttonDone));
                patternCancelButton = ((Button) view.findViewById(R.id.buttonCancel));
                checkQuestionView = ((TextView) view.findViewById(R.id.textViewChkQuestion));
                answerField = ((EditText) view.findViewById(R.id.editTextAns));
                wrongPatternView.setText("");

                patternHintView.setTypeface(fontPattern);

                // When the "ChangePasscode" preference is set, the hint asks the user to choose a
                // pattern instead of drawing the saved one.
                if(passcodeChanged) {
                    patternHintView.setText("Select Pattern");
                }
                else
                {
                    patternHintView.setText("Draw Pattern");
                }

                // Every listener receives this adapter and works on its fields, so those fields
                // must be assigned before any click can arrive, as they are above.
                patternCancelButton.setOnClickListener(new ShowPatternListener(this));
                patternDoneButton.setOnClickListener(new PatternSecurityAnswerListener(this));
                forgotView.setOnClickListener(new PatternSecurityQuestionListener(this));
                backPinView.setOnClickListener(new PagerSwitchListener(this));

                patternView.setOnPatternStartListener(new PagingDisabler(this));
                patternView.setOnPatternDetectedListener(new PatternCompleteListener(this));

            }
        } else if (AppSettings.swipeMode==
                1){

            // Mode 1: position 1 is the slide page and every other position is a blank view.
            if (position == 1){
                if (slideIndex == 1){
                    view = inflater.inflate(R.layout.lock_slide_1, null);
                }
                else if (slideIndex == 2){
                    view = inflater.inflate(R.layout.lock_slide_2, null);
                }
                else if (slideIndex == 3){
                    view = inflater.inflate(R.layout.lock_slide_3, null);
                }
                else if (slideIndex == 4){
                    view = inflater.inflate(R.layout.lock_slide_4, null);
                }
                else if (slideIndex == 5){
                    view = inflater.inflate(R.layout.lock_slide_5, null);
                }
                else if (slideIndex == 6){
                    view = inflater.inflate(R.layout.lock_slide_6, null);
                }
                else if (slideIndex == 7){
                    view = inflater.inflate(R.layout.lock_slide_7, null);
                }
                else if (slideIndex == 8){
                    view = inflater.inflate(R.layout.lock_slide_8, null);
                }
                else if (slideIndex == 9){
                    view = inflater.inflate(R.layout.lock_slide_9, null);
                }

                timeView = ((TextView) view.findViewById(R.id.textSlideText1));
                dateView = ((TextView) view.findViewById(R.id.textSlideText2));

                timeView.setTypeface(fontClock);
                dateView.setTypeface(fontClock);

                timeView.setText(getTimeString());
                dateView.setText(getDateString());
                timeView.setTextColor(AppSettings.getClockColor1(context));
                dateView.setTextColor(AppSettings.getClockColor2(context));


                // Unlike modes 2 and 3, this branch stores the slide view in the slideView field
                // instead of a local.
                slideView = ((TextViews) view.findViewById(R.id.mainSlideView));
                String slideText = AppSettings.getSlideText(context);
                slideView.setText("" + slideText);

                slideEffect = new SlideEffect();
                slideEffect.attach(slideView);

                Handler handler = new Handler();
                ClockUpdater runnable =
                        new ClockUpdater(this);
                handler.postDelayed(runnable, 10 * 1000);


            }
            else {
                view = inflater.inflate(R.layout.blank_screen_view, null);
            }
        } else if (AppSettings.swipeMode==
                2){

            // Mode 2 pairs the slide page with the PIN keypad page.
            if (position == 1){

                if (slideIndex == 1){
                    view = inflater.inflate(R.layout.lock_slide_1, null);
                }
                else if (slideIndex == 2){
                    view = inflater.inflate(R.layout.lock_slide_2, null);
                }
                else if (slideIndex == 3){
                    view = inflater.inflate(R.layout.lock_slide_3, null);
                }
                else if (slideIndex == 4){
                    view = inflater.inflate(R.layout.lock_slide_4, null);
                }
                else if (slideIndex == 5){
                    view = inflater.inflate(R.layout.lock_slide_5, null);
                }
                else if (slideIndex == 6){
                    view = inflater.inflate(R.layout.lock_slide_6, null);
                }
                else if (slideIndex == 7){
                    view = inflater.inflate(R.layout.lock_slide_7, null);
                }
                else if (slideIndex == 8){
                    view = inflater.inflate(R.layout.lock_slide_8, null);
                }
                else if (slideIndex == 9){
                    view = inflater.inflate(R.layout.lock_slide_9, null);
                }
                timeView = ((TextView) view.findViewById(R.id.textSlideText1));
                dateView = ((TextView) view.findViewById(R.id.textSlideText2));

                timeView.setTypeface(fontClock);
                dateView.setTypeface(fontClock);

                timeView.setText(getTimeString());
                dateView.setText(getDateString());
                timeView.setTextColor(AppSettings.getClockColor1(context));
                dateView.setTextColor(AppSettings.getClockColor2(context));

                TextViews mainSlideView =
                        ((TextViews) view.findViewById(R.id.mainSlideView));
                String slideText = AppSettings.getSlideText(context);
                mainSlideView.setText("" + slideText);

                slideEffect = new SlideEffect();
                slideEffect.attach(mainSlideView);

                Handler handler = new Handler();
                TimeTickRunnable runnable = new TimeTickRunnable(this);
                handler.postDelayed(runnable, 10 * 1000);
            }
            else {


                // The PIN page: it reloads correctPin and passcodeEnabled, resets the entry state
                // and wires the keypad to PinKeyListener.
                view = inflater.inflate(R.layout.lock_pin_view, null);
                passcodeLayout = ((RelativeLayout) view.findViewById(R.id.relativePasscode));

                correctPin = prefs.getString( "userpinnns", "1234");
                passcodeEnabled = prefs.getBoolean( "setPasscode_Enable", false);

                if (passcodeEnabled){
                }
                // The passcode layout is made visible whatever passcodeEnabled holds.
                passcodeLayout.setVisibility(View.VISIBLE);

                // Clears any digits left in pinInput from an earlier page, so a rebuilt keypad
                // always starts empty.
                pinInput = "";
                backPinView = ((TextView) view.findViewById(R.id.txtBackPin));
                backPinView.setOnClickListener(new BackPinClickListener(this));
                enterPasscodeView =
                        ((TextView) view.findViewById(R.id.txtEnterPasscode));
                // When AppSettings.isLockFlag is true, the prompt changes to ask the user to pick
                // a passcode; otherwise it keeps the layout's text.
                if(AppSettings.isLockFlag(context) )
                {
                    enterPasscodeView.setText("Choose Passode");
                }


                pinDot0 = ((TextView) view.findViewById(R.id.textViewPasscode0));
                pinDot1 = ((TextView) view.findViewById(R.id.textViewPasscode1));
                pinDot2 = ((TextView) view.findViewById(R.id.textViewPasscode2));
                pinDot3 = ((TextView) view.findViewById(R.id.textViewPasscode3));
                pinDotsLayout =
                        ((LinearLayout) view.findViewById(R.id.linearPasscode));
                // Its length of 4 equals pinLength, and index i here is the i-th entered digit.
                pinDots = new TextView[] {
                        pinDot0, pinDot1, pinDot2, pinDot3
                };

                // A single listener object serves all ten digit buttons, so it must tell the
                // digits apart from the view it is given.
                View.OnClickListener pinKeyListener =
                        new PinKeyListener(this);
                pinButton0 = ((Button) view.findViewById(R.id.buttonPin0));
                pinButton0.setOnClickListener(pinKeyListener);
                pinButton1 = ((Button) view.findViewById(R.id.buttonPin1));
                pinButton1.setOnClickListener(pinKeyListener);
                pinButton2 = ((Button) view.findViewById(R.id.buttonPin2));
                pinButton2.setOnClickListener(pinKeyListener);
                pinButton3 = ((Button) view.findViewById(R.id.buttonPin3));
                pinButton3.setOnClickListener(pinKeyListener);
                pinButton4 = ((Button) view.findViewById(R.id.buttonPin4));
                pinButton4.setOnClickListener(pinKeyListener);
                pinButton5 = ((Button) view.findViewById(R.id.buttonPin5));
                pinButton5.setOnClickListener(pinKeyListener);
                pinButton6 = ((Button) view.findViewById(R.id.buttonPin6));
                pinButton6.setOnClickListener(pinKeyListener);
                pinButton7 = ((Button) view.findViewById(R.id.buttonPin7));
                pinButton7.setOnClickListener(pinKeyListener);
                pinButton8 = ((Button) view.findViewById(R.id.buttonPin8));
                pinButton8.setOnClickListener(pinKeyListener);
                pinButton9 = ((Button) view.findViewById(R.id.buttonPin9));
                pinButton9.setOnClickListener(pinKeyListener);

               // The released images live in static CarApplication fields, shared by every adapter:
               // the key's saved photo, or else image_round.
               if(null == CarApplication.keyPhoto1){
                    CarApplication.keyPhoto1 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto2){
                    CarApplication.keyPhoto2 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto3){
                    CarApplication.keyPhoto3 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto4){
                    CarApplication.keyPhoto4 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto5){
                    CarApplication.keyPhoto5 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto6) {
                    CarApplication.keyPhoto6 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto7) {
                    CarApplication.keyPhoto7 = loadBitmap(R.drawable.image_round);
                }

                if(null == CarApplication.keyPhoto8) {
                    CarApplication.keyPhoto8 = loadBitmap(R.drawable.image_round);
                }
                if(null == CarApplication.keyPhoto9) {
                    CarApplication.keyPhoto9 = loadBitmap(R.drawable.image_round);
                }
                if(null == CarApplication.keyPhoto0) {
                    CarApplication.keyPhoto0 = loadBitmap(R.drawable.image_round);
                }

                // Button N takes keyPhotoN. The pressed image is decoded anew for each button, which
                // means ten decodes per PIN page.
                setPressedBackground(pinButton0,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto0);
                setPressedBackground(pinButton1,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto1);
                setPressedBackground(pinButton2,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto2);
                setPressedBackground(pinButton3,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto3);
                setPressedBackground(pinButton4,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto4);
                setPressedBackground(pinButton5,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto5);
                setPressedBackground(pinButton6,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto6);
                setPressedBackground(pinButton7,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto7);
                setPressedBackground(pinButton8,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto8);
                setPressedBackground(pinButton9,loadBitmap(R.drawable.image_feel_number),CarApplication.keyPhoto9);

                // The same txtBackPin lookup as a few lines above, returning the same view that
                // already carries BackPinClickListener.
                backPinView = (TextView) view.findViewById(R.id.txtBackPin);
                shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_shake);

                forgotView = (TextView)view.findViewById(R.id.txtForgot);
                titleView = (TextView)view.findViewById(R.id.textViewTitle);

                // lock_pin_view must contain these ids (relativeForgotPattern,
                // relativeEnterPasscode, relativeKeypad, buttonDone, buttonCancel,
                // textViewChkQuestion, editTextAns), because the buttons and forgotView are used
                // below without null checks.
                forgotPatternLayout = (RelativeLayout)view.findViewById(R.id.relativeForgotPattern);
                 enterPasscodeLayout = (RelativeLayout)view.findViewById(R.id.relativeEnterPasscode);
                keypadLayout = (RelativeLayout)view.findViewById(R.id.relativeKeypad);
                patternDoneButton = (Button)view.findViewById(R.id.buttonDone);
                patternCancelButton = (Button)view.findViewById(R.id.buttonCancel);
                checkQuestionView = (TextView) view.findViewById(R.id.textViewChkQuestion);
                answerField = (EditText)view.findViewById(R.id.editTextAns);

                // The PIN page reuses the cancel, done and forgot views of the pattern page, but
                // binds them to PIN-specific listeners.
                patternCancelButton.setOnClickListener(new ShowPinPadListener(this));

                patternDoneButton.setOnClickListener(new SecurityAnswerCheckListener(this));

                forgotView.setOnClickListener(new ShowSecurityQuestionListener(this));

            }
        }

        // The view is both added to the pager and returned as the page key, which is what lets
        // isViewFromObject compare them by identity.
        pager.addView(view, 0);

        return view;
    }

    /**
     * Uses the older PagerAdapter overload that takes the container as a View, casts it to
     * ViewPager and removes the page view that instantiateItem returned as the key.
     */
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Compares by reference, because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter keeps no state of its own across saves and restores.
        return null;
    }

    /**
     * Joins the short weekday and the "dd MMM" date with a comma and no space, using the default
     * locale. For example, an English locale gives "Mon,07 Jan". It also asks the refresher for
     * scheduleTick(40) when a refresher is set.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDateString(){
        Date date = new Date();
        String dayMonth = new SimpleDateFormat("dd MMM").format(date);

        String currentDay = new SimpleDateFormat("EEE").format(date);

        if (refresher != null){
            refresher.scheduleTick(40);
        }

        return currentDay + "," + dayMonth;
    }

    @SuppressLint("NewApi")
    public String getTimeString(){
        // Time.setToNow fills hour (0 to 23) and minute (0 to 59) for the current local time.
        Time t= new Time();
        t.setToNow();

        String hour = t.hour+"";
        String min = t.minute+"";
        String tempHour;

        int temp = Integer.parseInt(hour);

        // Reads the system's 12/24 hour setting, which can be null, "12" or "24"; any other value
        // is treated like "24".
        String timeFormat =
                Settings.System.getString(
                        context.getContentResolver(), Settings.System.TIME_12_24);
        // A null setting or "12" means 12-hour display, so hours 13 to 23 lose 12. For example,
        // 15:07 becomes "03:07", hour 0 becomes "12" and hour 12 stays "12". With "24" the hour
        // stays 0 to 23.
        if (timeFormat == null){
            if (12 < temp) {
                temp -= 12;
                hour = Integer.toString(temp);
            } else if (temp == 0) {
                hour = "12";
            }
        }
        else if(timeFormat != null){
            if (timeFormat.equalsIgnoreCase("12")){
                if(12 < temp){
                    temp -= 12;
                    hour = Integer.toString(temp);
                } else if (temp == 0) {
                    hour = "12";
                }
            }
        }

        // Pads the hour to two digits: "3" becomes "03", while "12" and "15" stay as they are.
        if(hour.length() == 1)
        {
            tempHour = "0" + hour;
        }
        else
        {
            tempHour = hour;
        }

        // Pads minutes the same way: minute 7 gives "07", and 42 stays "42".
        if(min.length() == 1)
        {
            min = "0" + t.minute;
        }

        // Both string methods request a tick, so building one slide page, which calls each method
        // once, makes two scheduleTick(40) calls.
        if (refresher != null){
            refresher.scheduleTick(40);
        }

        return tempHour + ":" + min;
    }


    /**
     * After this, getTimeString and getDateString skip scheduleTick until startRefresher runs.
     */
    public void stopRefresher() {
        refresher = null;
    }

    /**
     * Installs a new ClockHandler so that later getTimeString and getDateString calls request
     * ticks again.
     */
    public void startRefresher() {
        refresher = new ClockHandler(this);
    }
}
