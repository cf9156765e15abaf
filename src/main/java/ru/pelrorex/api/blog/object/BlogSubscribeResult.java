/*
 * Subscribe reply: a success flag plus an error text.
 */
package ru.pelrorex.api.blog.object;

public class BlogSubscribeResult {

    private boolean result;
    private String error;

    public boolean getResult() { return result; }
    public String getError() { return error; }
}
