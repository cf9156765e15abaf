/*
 * Authorization request callbacks: one before execution, then a failure with error text or a
 * success with login and sid.
 */
package ru.pelrorex.api.authorization;

public interface OnAuthorizationEventListener {
    void onPreExecuteRequest();

    void onRequestFailed(String error);

    void onRequestSucceeded(String login, String sid);
}
