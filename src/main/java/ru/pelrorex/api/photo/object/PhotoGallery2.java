/*
 * Holds one photo gallery with its own fields and its photos in list, which starts as an empty
 * array. Only ratingString has a setter, and this class has no getter for it.
 */
package ru.pelrorex.api.photo.object;

public class PhotoGallery2 {

    private int id;
    private long posted_time;
    private String title;
    private int comment_count;
    private String content;
    private Photo2[] list = new Photo2[0];
    private String ratingString;

    public int getId() { return id; }
    public long getPostedTime() { return posted_time; }
    public String getTitle() { return title; }
    public int getCommentCount() { return comment_count; }
    public String getContent() { return content; }
    public Photo2[] getList() { return list; }
    public void setRatingString(String ratingString) { this.ratingString = ratingString; }
}
