/*
 * Holds one gallery entry for a listing, read-only through getters, with its photos kept in list.
 */
package ru.pelrorex.api.photo.object;

public class PhotoGalleryData {

    private int id;
    private String image_thumb;
    private int category_id;
    private long posted_time;
    private boolean main;
    private String title;
    /**
     * Starts as an empty array, so getList returns an empty array rather than null when nothing
     * fills it.
     */
    private Photo2[] list = new Photo2[0];

    public int getId() { return id; }
    public String getImageThumb() { return image_thumb; }
    public int getCategoryId() { return category_id; }
    public long getPostedTime() { return posted_time; }
    public boolean getMain() { return main; }
    public String getTitle() { return title; }
    public Photo2[] getList() { return list; }
}
