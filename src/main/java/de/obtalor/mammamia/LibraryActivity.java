/*
 * Entry activity for the library. It first refuses to run when launched into a new task without
 * being its root. Otherwise it shows the HTML library fragment if the HTML library assets are
 * available, or the native one if not, and then starts a library update. It also opens the
 * authentication dialog and handles sign-in. Sign-in goes to the library fragment when that
 * fragment can sign in, and to the library model otherwise. When another operation blocks sign-in,
 * it retries once that operation is removed.
 */
package de.obtalor.mammamia;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import de.obtalor.mammamia.auth.AuthProgressDialogFactory;
import de.obtalor.mammamia.auth.AuthenticationFragment;
import de.obtalor.mammamia.auth.AuthenticationHandlerFactory;
import de.obtalor.mammamia.auth.ISignInHandler;
import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.library.operation.SignIn;
import de.obtalor.mammamia.purchasing.PurchasingActivity;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.utils.AssetUtils;
import de.obtalor.mammamia.utils.DeviceUtils;
import de.obtalor.mammamia.utils.ExternalIntentHandler;
import de.obtalor.mammamia.utils.NetworkUtils;

import javax.inject.Inject;

public class LibraryActivity extends PurchasingActivity implements ISignInHandler {
    @Inject
    LibraryModel _libraryModel;
    @Inject
    DeviceUtils _deviceUtils;
    @Inject
    ExternalIntentHandler _externalIntentHandler;
    @Inject
    AuthenticationHandlerFactory _authenticationHandlerFactory;
    @Inject
    AuthProgressDialogFactory _authProgressDialogFactory;
    @Inject
    NetworkUtils _networkUtils;
    @Inject
    SettingsService _settingsService;
    @Inject
    AssetUtils _assetUtils;

    public LibraryActivity() {
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-root instance whose intent carries FLAG_ACTIVITY_NEW_TASK finishes before setting
        // a layout, so it shows no fragment and triggers no library update.
        if (!this.isTaskRoot()
            && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
            DpsLog.w(DpsLogCategory.ACTIVITY, "FolioActivity should only launch as the root activity. Finishing.");
            finish();
            return;
        }

        _deviceUtils.setOrientationFromManifestLock(this);
        super.setContentView(R.layout.activity_library);

        final FragmentManager fragmentManager = getFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        final String fragmentTag = "libraryFragmentTag";
        // On re-creation the existing fragment is found by tag and reused, so the HTML or native
        // choice made at first creation is kept even if the assets changed.
        Fragment frag = getFragmentManager().findFragmentByTag(fragmentTag);
        if (frag == null) {
            if (isHTMLLibraryEnabled()) {
                frag = new HtmlLibraryFragment();
            } else {
                frag = new NativeLibraryFragment();
            }
        }

        fragmentTransaction.replace(R.id.activity_library_container, frag, fragmentTag);
        fragmentTransaction.commit();
        // Runs on every creation, including each re-creation after a configuration change.
        _libraryModel.updateLibrary();
    }

    public void showAuthentication() {
        // The tag check stops a second dialog from opening. executePendingTransactions makes the
        // new dialog findable by tag at once, so an immediate second call also sees it.
        if (getFragmentManager().findFragmentByTag("authDialog") == null) {
            AuthenticationFragment authFragment = new AuthenticationFragment();
            authFragment.show(getFragmentManager(), "authDialog");
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Uses the same asset check that picks the library fragment, so the native alert is suppressed
     * exactly when the HTML library is shown.
     */
    public boolean shouldDisableNativeAlert() {
        return isHTMLLibraryEnabled();
    }

    private boolean isHTMLLibraryEnabled() {
        return _assetUtils.isHtmlLibraryAvailable();
    }

    @Override
    public SignIn signIn(final String username, final String password) {
        final String fragmentTag = "libraryFragmentTag";

        Fragment frag = getFragmentManager().findFragmentByTag(fragmentTag);
        SignIn signIn;
        if (frag instanceof ISignInHandler) {
            signIn = ((ISignInHandler) frag).signIn(username, password);
        } else {
            signIn = _libraryModel.signIn(username, password);
        }
        // another operation is running; retry once it has been removed
        if (signIn == null) {
            // The retry calls this method again, so it may delegate again or schedule yet another
            // retry. The caller of the first attempt still receives null.
            _libraryModel.getCurrentStateChangingOperation().getRemovedSignal().addOnce(new Signal.Handler() {
                @Override
                public void onDispatch(Object sender) {
                    LibraryActivity.this.signIn(username, password);
                }
            });
        }
        return signIn;
    }
}
