/*
 * Forum reply result: a success flag and an id.
 */
package ru.pelrorex.api.forum.object;

public class ForumReplyResponse {

    private boolean result;
    private int id;

    public boolean getResult() { return result; }
    public int getId() { return id; }
}
