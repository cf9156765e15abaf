/*
 * Read-only blog description with id, name, title, description and post count; the count is read
 * from posts_count through getPostsCount.
 */
package ru.pelrorex.api.blog.object;

public class BlogInfoData {

    private int id;
    private String name;
    private String title;
    private String description;
    private int posts_count;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public int getPostsCount() { return posts_count; }
}
