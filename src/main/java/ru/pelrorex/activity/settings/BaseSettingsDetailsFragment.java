package ru.pelrorex.activity.settings;

import android.app.ProgressDialog;

import ru.pelrorex.activity.fragment.BaseFragment;

/** A settings screen, with a progress dialog for its requests. */
public class BaseSettingsDetailsFragment extends BaseFragment {

    /** What a host activity does for settings screens. */
    public interface Callback {
        void onFontStyleSettingsClick(String fontStyleMode);

        void onBackToAuthorization(String msg);
    }

    private ProgressDialog mProgressDialog;

    protected void showProgressDialog(int messageResId) {
        // Dismisses any open dialog first, so at most one is shown and none is left without a
        // reference.
        hideProgressDialog();
        // This overload gives no title, an indeterminate bar, and a dialog the user cannot cancel.
        mProgressDialog = ProgressDialog.show(getActivity(), null, getString(messageResId), true);
    }

    protected void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so a second hide does nothing.
            mProgressDialog = null;
        }
    }
}
