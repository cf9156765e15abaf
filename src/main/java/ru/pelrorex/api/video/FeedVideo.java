/*
 * Holds one video entry: a read-only id, time, name, comment count, rating total and thumbnail,
 * plus a link that can be both read and replaced. title and ratingString have setters only, so
 * they are filled in after the object exists and are not read back through this class.
 */
package ru.pelrorex.api.video;

public class FeedVideo {

    private int id;
    private long posted_time;
    private String name;
    private int comments_count;
    private int rate_total;
    private String image_thumb;
    private String title;
    private String link;
    private String ratingString;

    public int getId() { return id; }
    public long getPostedTime() { return posted_time; }
    public String getName() { return name; }
    public int getCommentsCount() { return comments_count; }
    public int getRateTotal() { return rate_total; }
    public String getImageThumb() { return image_thumb; }
    public void setTitle(String title) { this.title = title; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public void setRatingString(String ratingString) { this.ratingString = ratingString; }
}
