/*
 * Blog post list; it starts as an empty array, so a reply without the field gives no posts rather
 * than null.
 */
package ru.pelrorex.api.blog.object;

public class BlogPosts {

    private PostData[] blogposts = new PostData[0];

    public PostData[] getBlogposts() { return blogposts; }
}
