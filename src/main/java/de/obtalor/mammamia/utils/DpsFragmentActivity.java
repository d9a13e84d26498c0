package de.obtalor.mammamia.utils;

import android.support.v4.app.FragmentActivity;

import de.obtalor.mammamia.MainApplication;

/**
 * A support FragmentActivity that becomes the application's current activity when it resumes.
 */
public class DpsFragmentActivity extends FragmentActivity {

  @Override
  protected void onResume() {
    super.onResume();
    // Runs after super.onResume, which the framework requires to be called.
    MainApplication.setCurrentActivity(this);
  }
}
