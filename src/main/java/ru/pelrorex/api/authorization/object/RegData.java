/*
 * Registration reply: a result flag read through resultOk, an error text and the login.
 */
package ru.pelrorex.api.authorization.object;

public class RegData {

    private String error;
    private boolean result;
    private String login;

    public String getError() { return error; }
    public String getLogin() { return login; }

    public boolean resultOk() { return result; }
}
