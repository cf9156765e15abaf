/*
 * Inputs for a materials request: tags, category id, paging offset and count, all strings passed
 * on as set.
 */
package ru.pelrorex.api.material.pararms;

public class MaterialParams {

    /**
     * tags is a single string, so any joining of several tags must happen before setTags is
     * called.
     */
    private String tags;
    private String categoryId;
    private String from;
    private String count;

    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
