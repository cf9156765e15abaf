/*
 * Holds id, from and count as strings, each null until set. Unlike the list parameter classes, it
 * has no category or tags.
 */
package ru.pelrorex.api.photo.params;

public class PhotoGalleryParams {

    private String id;
    private String from;
    private String count;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
