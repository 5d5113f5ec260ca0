package com.jaldevio.sdk.baselineapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.jaldevio.fitbit.sdk.FitbitManager;
import com.jaldevio.fitbit.ui.fitbithome.FitbitHomeActivity;
import com.jaldevio.sdk.baselineapp.base.BaseSiteActivity;
import com.jaldevio.sdk.baselineapp.base.BaseSiteActivityBinding;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivity;
import com.jaldevio.sdk.baselineapp.base.BaseSubjectActivityBinding;
import com.jaldevio.sdk.baselineapp.config.BaselineConfiguration;
import com.jaldevio.sdk.baselineapp.site.activation.SiteSubjectActivationActivity;
import com.jaldevio.sdk.baselineapp.site.auth.SiteAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.SiteSubjectAuthActivity;
import com.jaldevio.sdk.baselineapp.subject.SubjectAuthActivity;
import com.jaldevio.sdk.baselineapp.utils.LocaleHelper;
import com.jaldevio.sdk.baselineapp.utils.TestUtil;
import com.jaldevio.sdk.baselineapp.utils.dynamicString.DynamicString;
import com.jaldevio.sdk.baselineapp.utils.dynamicString.DynamicStringConfig;
import com.jaldevio.sdk.core.CoreApplication;
import com.jaldevio.sdk.core.config.SDKConfiguration;
import com.jaldevio.sdk.core.util.LogThis;
import com.jaldevio.sdk.db.connector.DataConnector;
import com.jaldevio.sdk.db.realm.RealmDAO;
import com.pushwoosh.Pushwoosh;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

public class BaselineApplication extends CoreApplication implements Application.ActivityLifecycleCallbacks {

  public static final int CLOSE_SITE_SUBJECT_AUTH_REQUEST_CODE = 11011;
  public static final String INTENT_SITE_SUBJECT_AUTH_SUBJECT_ID = "SiteModeSubjectId";
  private static int CURRENT_ORIENTATION;

  //This is the class for any screen that the user must supply their credentials in order to enter the app
  private static final Class    SUBJECT_AUTH_ACTIVITY    = SubjectAuthActivity.class;
  private static final Class    SITE_AUTH_ACTIVITY       = SiteAuthActivity.class;
  private static final Class    SITE_SUBJECT_AUTH_ACTIVITY    = SiteSubjectAuthActivity.class;

  private static final Class[] SHOW_SUBJECT_AUTH_ON  =  { FitbitHomeActivity.class };
  private static final Class[] SHOW_SITE_AUTH_ON     =  { SiteSubjectActivationActivity.class };

  //These variables are updated/incremented with every screen interaction by the functions below.
  private static       int      ACTIVITY_COUNTER       = 0;
  private static       int      SUBJECT_AUTH_COUNTER   = 0;
  private static       int      SITE_AUTH_COUNTER      = 0;
  private static       boolean  SUBJECT_AUTH_ACTIVE    = false;
  private static       boolean  SITE_AUTH_ACTIVE       = false;

  //Used to determine if the device was rotated in any way
  private static long CONFIGURATION_CHANGE = 0;
  private static long CONFIGURATION_ONSTOP = 0;

  // Flag written into every saved instance state bundle
  public static String BUNDLE_SAVE_STATE_FLAG = "SAVE_INSTANCE_STATE_CALLED";

  // Used to force the auth screen promt to not pop up
  public static boolean FORCE_NO_AUTH_SCREEN_PROMPT = false;

  /**
   * Opens the site auth screen.
   */
  public static void lockSite(Activity activity){
    activity.startActivity(new Intent(activity, SITE_AUTH_ACTIVITY));
  }
  public static void lockSubject(Activity activity){
    activity.startActivity(new Intent(activity, SUBJECT_AUTH_ACTIVITY));
  }

  public static void restartApp(Activity activity){
    Intent i = new Intent(activity, InstanceActivity.class);
    // Activities above an existing InstanceActivity in the task are closed instead of being
    // stacked under a new copy.
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(i);
  }

  @Override
  public SDKConfiguration getConfig() {
    return new BaselineConfiguration();
  }

  @NonNull
  @Override
  public DataConnector getSDKConnector(Context context) {
    return new RealmDAO(context, "baselineApplication", false);
  }

  @Override
  public void onConfigurationChanged(Configuration config) {
    //User is modifying the orientation of the app
    CONFIGURATION_CHANGE = System.currentTimeMillis();
    //There is a possibility that the currentTimeMillis was returned in the same exact millisecond, therefore
    //provide some leniency here.
    if(CONFIGURATION_ONSTOP > 0 && CONFIGURATION_CHANGE == CONFIGURATION_ONSTOP){
      // If the stop and the change land in the same millisecond, whichever is recorded second is
      // bumped by one so the order is kept. Here the change came after the stop, so start() will
      // not treat it as a rotation before the stop.
      CONFIGURATION_CHANGE++;
    }
    super.onConfigurationChanged(config);
  }

  @Override
  public void onCreate() {
    //Call the parent CoreApplication's onCreate
    super.onCreate();

    //Init and configure crashlytics
    // Crash reporting is disabled when BuildConfig.DEBUG is true.
    Fabric.with(this, new Crashlytics.Builder().core( new CrashlyticsCore.Builder().disabled(BuildConfig.DEBUG).build() ).build());

    //Allow the SDK to initialize Realm
    Realm.init(this);

    // Initialize DynamicStrings once at the Application level
    DynamicString.init(this, new DynamicStringConfig.Builder().persist(false).build());

    //Initialize the Fitbit sdk.
    FitbitManager.Companion.init(this, "FitbitTestDB", this.getString(R.string.config_fitbit_client_id), this.getString(R.string.config_fitbit_client_secret));

    //Add listener to detect lifecycle events from activities
    registerActivityLifecycleCallbacks(this);

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // This is read once at startup and updated only when start() detects an orientation change.
    CURRENT_ORIENTATION = getOrientation(getApplicationContext());

    try{
      Pushwoosh.getInstance().registerForPushNotifications(result -> {
            if (!result.isSuccess()) {
              // Registration failures are reported and not rethrown; the try also catches
              // exceptions thrown while requesting registration.
              Crashlytics.logException(result.getException());
            }
      });
    }catch(Exception e){
      Crashlytics.logException(e);
      e.printStackTrace();
    }
  }

  //Apply the saved locale to the base context
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(LocaleHelper.onAttach(base));
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }
  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // The counter is checked before the increment, so this fires only on the first start after all
    // activities stopped.
    if(ACTIVITY_COUNTER == 0){
      appStartedResumedFromBackground();
    }
    ACTIVITY_COUNTER++;

    LogThis.d(">>>   [ " + getActivityName(activity) + " ] "+ (ACTIVITY_COUNTER+1));

    // track whether the subject auth screen is showing
    if(activity.getClass() == SUBJECT_AUTH_ACTIVITY || activity.getClass() == SITE_SUBJECT_AUTH_ACTIVITY) SUBJECT_AUTH_ACTIVE = true;

    // track whether the site auth screen is showing
    if(activity.getClass() == SITE_AUTH_ACTIVITY) SITE_AUTH_ACTIVE = true;

    // Determine if we are using an activity that should show subject auth
    if( isSubjectAuthActivity(activity) ){
       LogThis.d("[ ** ^^ Is a SUBJECT AUTH activity ( Auth Active: " + SUBJECT_AUTH_ACTIVE + " | Stack: " + SUBJECT_AUTH_COUNTER + ") ** ]");

      // only pop open the subject auth activity if none is on the stack or showing,
      // we are not in test mode and the prompt has not been suppressed
      if ( SUBJECT_AUTH_COUNTER == 0 && !SUBJECT_AUTH_ACTIVE && !TestUtil.willPassThroughAuth() && !FORCE_NO_AUTH_SCREEN_PROMPT) {
        // The site-subject screen gets the caller's extras and request code, so its result returns
        // to the activity that triggered it.
        if(activity.getIntent().getStringExtra(INTENT_SITE_SUBJECT_AUTH_SUBJECT_ID)!= null){
          start(activity, SITE_SUBJECT_AUTH_ACTIVITY, activity.getIntent().getExtras(), CLOSE_SITE_SUBJECT_AUTH_REQUEST_CODE);
        }else{
          start(activity, SUBJECT_AUTH_ACTIVITY);
        }
      }

      // regardless of the situation, increment the auth counter ( acts as a 'stack' representation in the context of subject auth )
      SUBJECT_AUTH_COUNTER++;
    }

    // Determine if weare using an activity that should show site auth
    if( isSiteAuthActivity(activity) ){
      LogThis.d("[ ** ^^ Is a SITE AUTH activity ( Auth Active: " + SITE_AUTH_ACTIVE + " | Stack: " + SITE_AUTH_COUNTER + ") ** ]");

      if ( SITE_AUTH_COUNTER == 0 && !SITE_AUTH_ACTIVE && !TestUtil.willPassThroughAuth() && !FORCE_NO_AUTH_SCREEN_PROMPT) {
        start(activity, SITE_AUTH_ACTIVITY);
      }

      // regardless of the situation, increment the auth counter ( acts as a 'stack' representation in the context of site auth )
      SITE_AUTH_COUNTER++;
    }

    // Reset values
    CONFIGURATION_CHANGE = 0;
    // Timestamps are cleared after each start so a change recorded earlier cannot suppress a later
    // prompt.
    CONFIGURATION_ONSTOP = 0;
    // The no auth screen prompt flag only applies to the next started activity
    FORCE_NO_AUTH_SCREEN_PROMPT = false;
  }

  @Override
  public void onActivityStopped(Activity activity) {

    // tracking event for subject auth
    if(activity.getClass() == SUBJECT_AUTH_ACTIVITY || activity.getClass() == SITE_SUBJECT_AUTH_ACTIVITY) SUBJECT_AUTH_ACTIVE = false;

    // tracking event for site auth
    if(activity.getClass() == SITE_AUTH_ACTIVITY)    SITE_AUTH_ACTIVE = false;

    // These use the same checks as onActivityStarted, so each counter returns to its value before
    // the matching start.
    if( isSubjectAuthActivity(activity) ) SUBJECT_AUTH_COUNTER--;

    if( isSiteAuthActivity(activity) )    SITE_AUTH_COUNTER--;

    ACTIVITY_COUNTER--;

    // Runs only when no activity remains started, not when one activity replaces another.
    if(ACTIVITY_COUNTER == 0) appInBackground();
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // Every saved bundle carries this flag as true, so a restored activity can tell it was
    // recreated from saved state.
    outState.putBoolean(BUNDLE_SAVE_STATE_FLAG, true);
  }

  /**
   * This code is executed only when /all/ activities give an onStop()
   * It will not gain control if a subordinate activity has an onStop() and
   * another activity is popping open
   */
  public void appInBackground(){

    LogThis.i("[ ** App in the background ** ]");

    // Read by start() on the next start to tell a rotation from a real return to the foreground.
    CONFIGURATION_ONSTOP = System.currentTimeMillis();

    //There is a possibility that the currentTimeMillis was returned in the same exact millisecond, therefore
    //provide some leniency here.
    if(CONFIGURATION_CHANGE > 0 && CONFIGURATION_CHANGE == CONFIGURATION_ONSTOP){
      // This is the reverse tie: the stop came after the change, so CONFIGURATION_CHANGE <
      // CONFIGURATION_ONSTOP and start() skips the lock screen.
      CONFIGURATION_ONSTOP++;
    }

  }

  public void appStartedResumedFromBackground(){
    LogThis.d("[ ** App started / Resumed ** ]");
  }

  //Static Utility Methods

  public static int getOrientation(Context context) {
    return context.getResources().getConfiguration().orientation;
  }

  public static boolean isPortrait(Activity activity){
    return getOrientation(activity) == Configuration.ORIENTATION_PORTRAIT;
  }

  public static boolean isLandscape(Activity activity){
    return getOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE;
  }

  /**
   * <= covers a counter that has gone below zero.
   */
  public static boolean isInBackground() {
    return  ACTIVITY_COUNTER <= 0;
  }

  private static boolean isSubjectAuthActivity(Activity activity){

    for(Class thisClass: SHOW_SUBJECT_AUTH_ON){
      // This is an exact class match; subclasses are caught only by the instanceof checks below.
      if(thisClass.equals( activity.getClass() )){
        return true;
      }
    }

    if(activity instanceof BaseSubjectActivity || activity instanceof BaseSubjectActivityBinding){
      return true;
    }

    return false;
  }

  private static boolean isSiteAuthActivity(Activity activity){
    for(Class thisClass: SHOW_SITE_AUTH_ON){
      if(thisClass.equals( activity.getClass() )){
        return true;
      }
    }

    if(activity instanceof BaseSiteActivity || activity instanceof BaseSiteActivityBinding){
      return true;
    }

    return false;
  }

  /**
   * Starts the given activity unless a configuration change happened before the last onStop
   */
  private static void start(Activity activity, Class activityClass, Bundle extras, int requestCode) {

    LogThis.d("[ ** Request to start lockscreen called. Checking orientation status ** ]");

    //if onStop and configChange have been called for this activity and if the config change occurred BEFORE the onStop did
    if(CONFIGURATION_ONSTOP != 0 && CONFIGURATION_CHANGE != 0 && CONFIGURATION_CHANGE < CONFIGURATION_ONSTOP){
      LogThis.d("       Orientation change detected. Not inflating the lock screen");
      CURRENT_ORIENTATION = getOrientation(activity);
    }else {
      LogThis.d("       Orientation change not detected");

      LogThis.d("[ ** Starting " + getActivityName(activityClass) +" ** ]");
      Intent startIntent = new Intent(activity, activityClass);

      if (extras != null)
        startIntent.putExtras(extras);

      // -1 is the marker for a plain startActivity with no result expected.
      if(requestCode != -1) {
        activity.startActivityForResult(startIntent, requestCode);
      }else{
        activity.startActivity(startIntent);
      }
    }
    // Both timestamps are cleared on every call, whether or not a screen was started, so a change
    // is considered only once.
    CONFIGURATION_ONSTOP = 0;
    CONFIGURATION_CHANGE = 0;
  }

  /**
   * Starts the given activity without extras or a request code
   */
  private static void start(Activity activity, Class activityClass) { start(activity, activityClass, null,  -1); }

  /** @return A string representing the class name of relevant activity passed in **/
  private static String getActivityName(Activity activity){
    return getActivityName(activity.getClass());
  }

  /** @return A string representing the class name of relevant activity passed in **/
  private static String getActivityName(Class activityClass){

    if (activityClass.getEnclosingClass() != null) {
      // Nested classes are logged under their enclosing class. Stripping the prefix turns
      // "com.jaldevio.sdk.baselineapp.subject.SubjectAuthActivity" into
      // "app.subject.SubjectAuthActivity".
      return activityClass.getEnclosingClass().getName().replace("com.jaldevio.sdk.baseline","");
    }

    return activityClass.getName().replace("com.jaldevio.sdk.baseline","");

  }

  /**
   * The Boolean is unboxed, so passing null throws a NullPointerException. The flag is cleared
   * after the next onActivityStarted.
   */
  public static void flagScreenForNoAuthPrompt( Boolean setFlag ){
    FORCE_NO_AUTH_SCREEN_PROMPT = setFlag;
  }

  /**
   * Returns false for any context that is not an Activity.
   */
  public static boolean attemptToDetermineIfActivityFinishing(Context context){

    if (context instanceof Activity){
      return ((Activity) context).isFinishing();
    }

    return false;
  }
}
