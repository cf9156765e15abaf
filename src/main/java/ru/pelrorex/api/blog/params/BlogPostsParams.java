/*
 * Inputs for fetching a blog's posts: the blog name plus paging offset and count, all strings, for
 * example from "0" with count "20".
 */
package ru.pelrorex.api.blog.params;

public class BlogPostsParams {

    private String blogName;
    private String from;
    private String count;

    public String getBlogName() { return blogName; }
    public void setBlogName(String blogName) { this.blogName = blogName; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
}
