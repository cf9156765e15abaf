/*
 * Holds four string values, categoryId, tags, from and count, each null until its setter runs. A
 * number such as a count must be turned into text by the caller, and nothing here checks the form
 * of any value.
 */
package ru.pelrorex.api.news.params;

public class NewsParams {

    private String categoryId;
    private String tags;
    private String from;
    private String count;

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getTags() { return tags; }
    public void setTags(String tags) { this.tags = tags; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
