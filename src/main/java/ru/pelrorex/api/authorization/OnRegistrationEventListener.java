/*
 * Registration request callbacks with the same shape: before execution, then failure text or login
 * and sid.
 */
package ru.pelrorex.api.authorization;

public interface OnRegistrationEventListener {
    void onPreExecuteRequest();

    void onFail(String error);

    void onSuccess(String login, String sid);
}
