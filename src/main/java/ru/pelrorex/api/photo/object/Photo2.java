/*
 * Holds one photo entry with a read-only id, time, rating total, gallery title, comment count and
 * image. Only gallery_id and ratingString have setters, and neither has a getter here, so they can
 * be filled in after the object is built.
 */
package ru.pelrorex.api.photo.object;

public class Photo2 {

    private int id;
    private long posted_time;
    private int rate_total;
    private String gallery_title;
    private int comment_count;
    private String image;
    private int gallery_id;
    private String ratingString;

    public int getId() { return id; }
    public long getPostedTime() { return posted_time; }
    public int getRateTotal() { return rate_total; }
    public String getGalleryTitle() { return gallery_title; }
    public int getCommentCount() { return comment_count; }
    public String getImage() { return image; }
    public void setGalleryId(int gallery_id) { this.gallery_id = gallery_id; }
    public void setRatingString(String ratingString) { this.ratingString = ratingString; }
}
