/*
 * Reply to posting a comment: a success flag and the comment_id returned.
 */
package ru.pelrorex.api.comments.object;

public class SendCommentData {

    private boolean result;
    private int comment_id;

    public boolean getResult() { return result; }
    public int getCommentId() { return comment_id; }
}
