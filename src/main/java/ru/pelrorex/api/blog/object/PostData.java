/*
 * Read-only blog post as served. Its snake_case fields are read through camel-case getters, and
 * FeedData also uses this type for both its post and its article payloads.
 */
package ru.pelrorex.api.blog.object;

public class PostData {

    private int id;
    /**
     * A long, the same type as ContentData's postedTime, so it can be copied across without
     * conversion.
     */
    private long posted_time;
    private String title;
    private int comment_count;
    /**
     * The rating parts are kept as served; nothing here checks that rate_total equals rate_plus
     * minus rate_minus.
     */
    private int rate_total;
    private int rate_plus;
    private int rate_minus;
    private boolean can_vote;
    private String blog_title;
    private String image;
    private int category_id;
    private String content;
    private String user_name;
    private int user_id;
    private String link;
    private int blog_id;
    private String blog_name;
    private String inter_cont;

    public int getId() { return id; }
    public long getPostedTime() { return posted_time; }
    public String getTitle() { return title; }
    public int getCommentCount() { return comment_count; }
    public int getRateTotal() { return rate_total; }
    public int getRatePlus() { return rate_plus; }
    public int getRateMinus() { return rate_minus; }
    public boolean isCanVote() { return can_vote; }
    public String getBlogTitle() { return blog_title; }
    public String getImage() { return image; }
    public int getCategoryId() { return category_id; }
    public String getContent() { return content; }
    public String getUserName() { return user_name; }
    public int getUserId() { return user_id; }
    public String getLink() { return link; }
    public int getBlogId() { return blog_id; }
    public String getBlogName() { return blog_name; }
    /**
     * This getter keeps the field's raw name, unlike the camel-case getters above it.
     */
    public String getInter_cont() { return inter_cont; }
}
