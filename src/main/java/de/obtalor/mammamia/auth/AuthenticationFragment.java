/*
 * Builds a sign-in dialog from the fragment_authentication layout. The host activity must
 * implement ISignInHandler, or the cast in the click listener throws ClassCastException. Cancel
 * only closes the dialog.
 */
package de.obtalor.mammamia.auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import de.obtalor.mammamia.R;

/**
 * The sign-in dialog; its Sign in button hands the credentials to the activity.
 */
public class AuthenticationFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The view is inflated with a null parent because the AlertDialog hosts it. The final
		// reference lets the click listener read both fields after the dialog is shown.
		final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_authentication, null);
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.sign_in)
				.setView(view)
				.setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String username = ((EditText) view.findViewById(R.id.username)).getText().toString();
						String password = ((EditText) view.findViewById(R.id.password)).getText().toString();
						((ISignInHandler) getActivity()).signIn(username, password);
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.create();
	}
}
