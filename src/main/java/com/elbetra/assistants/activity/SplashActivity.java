/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package com.elbetra.assistants.activity;

import android.app.Activity;

public class SplashActivity extends Activity  {

}
