/*
 * Shows an in-app browser by placing a single InAppBrowserFragment in the browser container. On a
 * fresh start it adds the fragment. On re-creation it restores the fragment reference saved under
 * the "browser_fragment" key and adds a new fragment only if none comes back, so the browser is
 * not duplicated. onSaveInstanceState stores that reference for the next re-creation.
 */
package de.obtalor.mammamia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import de.obtalor.mammamia.utils.DpsFragmentActivity;
import de.obtalor.mammamia.webview.InAppBrowserFragment;

public class InAppBrowserActivity extends DpsFragmentActivity {
    private Fragment _fragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);

        if (savedInstanceState == null) {
            addFragment();
        } else {
            _fragment = getSupportFragmentManager().getFragment(savedInstanceState, "browser_fragment");
            if (_fragment == null) {
                addFragment();
            }
        }
    }

    private void addFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        _fragment = new InAppBrowserFragment();
        // Retaining the instance keeps the same browser fragment object across configuration
        // changes.
        _fragment.setRetainInstance(true);
        fragmentTransaction.add(R.id.browser_container, _fragment, "browser_fragment");
        fragmentTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Skips saving when no fragment was created, so restoring finds null and adds a new one.
        if (_fragment != null) {
            getSupportFragmentManager().putFragment(outState, "browser_fragment", _fragment);
        }
    }
}
