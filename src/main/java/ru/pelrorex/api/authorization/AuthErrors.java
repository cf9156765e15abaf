/*
 * Maps each authorization failure code to the Android string resource shown to the user, which
 * callers read with getStringResId. Every constant except Unknown points at the same UserBlocked
 * string; only Unknown has its own.
 */
package ru.pelrorex.api.authorization;

import ru.pelrorex.khl_dinamo_mn.R;

public enum AuthErrors {

    UserBlocked(R.string.web_auth_error_UserBlocked),
    UserBanned(R.string.web_auth_error_UserBlocked),
    UserNotActivated(R.string.web_auth_error_UserBlocked),
    EmailNotConfirmed(R.string.web_auth_error_UserBlocked),
    InvalidLoginPasswd(R.string.web_auth_error_UserBlocked),
    AuthError(R.string.web_auth_error_UserBlocked),
    AuthCanceled(R.string.web_auth_error_UserBlocked),
    InvalidOpenID(R.string.web_auth_error_UserBlocked),
    VkUserExist(R.string.web_auth_error_UserBlocked),
    VkApiConnect(R.string.web_auth_error_UserBlocked),
    VkIsAppUser(R.string.web_auth_error_UserBlocked),
    VkUserNotLinked(R.string.web_auth_error_UserBlocked),
    FbUserExist(R.string.web_auth_error_UserBlocked),
    FbApiConnect(R.string.web_auth_error_UserBlocked),
    FbMeNotInfo(R.string.web_auth_error_UserBlocked),
    FbUserNotLinked(R.string.web_auth_error_UserBlocked),
    Unknown(R.string.web_auth_error_Unknown);

    /**
     * Starts at 0, but the constructor always overwrites it, so every constant holds the resource
     * id it was declared with.
     */
    private int mStringResId = 0;

    AuthErrors(int stringResId) {
        mStringResId = stringResId;
    }

    public int getStringResId() {
        return mStringResId;
    }
}
