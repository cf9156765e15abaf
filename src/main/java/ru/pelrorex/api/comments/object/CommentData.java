/*
 * Read-only comment with id, user name, message and posted time; the snake_case fields are read
 * through camel-case getters.
 */
package ru.pelrorex.api.comments.object;

public class CommentData {

    private int id;
    private String user_name;
    private String message;
    private long posted_time;

    public int getId() { return id; }
    public String getUserName() { return user_name; }
    public String getMessage() { return message; }
    public long getPostedTime() { return posted_time; }
}
