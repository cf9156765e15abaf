/*
 * Holds from, count and login as strings, each null until its setter runs. No value is checked or
 * converted here.
 */
package ru.pelrorex.api.subscriptions.params;

public class FavouriteTagsParams {

    private String from;
    private String count;
    private String login;

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
}
