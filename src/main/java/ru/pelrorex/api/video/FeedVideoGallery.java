/*
 * Holds a video gallery with its title, content and videos. Unlike most arrays in these classes,
 * videos has no empty default and stays null if nothing fills it.
 */
package ru.pelrorex.api.video;

public class FeedVideoGallery {

    private int id;
    private long posted_time;
    private String title;
    private int comments_count;
    private String content;
    private FeedVideo[] videos;

    public int getId() { return id; }
    public long getPostedTime() { return posted_time; }
    public String getTitle() { return title; }
    public int getCommentsCount() { return comments_count; }
    public String getContent() { return content; }
    public FeedVideo[] getVideos() { return videos; }
}
