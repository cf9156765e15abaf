/*
 * Registration request inputs: a cookie and a social value, both plain strings that are not
 * checked.
 */
package ru.pelrorex.api.authorization.params;

public class RegParams {

    private String cookie;
    private String social;

    public String getCookie() { return cookie; }
    public void setCookie(String cookie) { this.cookie = cookie; }
    public String getSocial() { return social; }
    public void setSocial(String social) { this.social = social; }
}
