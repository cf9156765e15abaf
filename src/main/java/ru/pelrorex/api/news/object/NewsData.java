/*
 * Holds one news item as read-only data: every field is private and only getters are given, so
 * each value stays at its Java default (0, false or null) unless written by reflection. The
 * getters give camel-case names to the snake_case fields, except getIs_main and getImage_top,
 * which keep the field spelling.
 */
package ru.pelrorex.api.news.object;

public class NewsData {

    private int id;
    private String title;
    private int comment_count;
    private long posted_time;
    /**
     * Kept apart from is_main: this one is a boolean read by getMain, while is_main is an int
     * returned unchanged by getIs_main.
     */
    private boolean main;
    private int is_main;
    private String image_thumb;
    private int category_id;
    private String content;
    private String[] authors;
    private String link;
    private int rate_total;
    private int rate_plus;
    private int rate_minus;
    private boolean can_vote;
    private int post_id;
    private String image_top;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public int getCommentCount() { return comment_count; }
    public long getPostedTime() { return posted_time; }
    public boolean getMain() { return main; }
    public int getIs_main() { return is_main; }
    public String getImageThumb() { return image_thumb; }
    public int getCategoryId() { return category_id; }
    public String getContent() { return content; }
    public String[] getAuthors() { return authors; }
    public String getLink() { return link; }
    public int getRateTotal() { return rate_total; }
    public int getRatePlus() { return rate_plus; }
    public int getRateMinus() { return rate_minus; }
    public boolean isCanVote() { return can_vote; }
    public int getPostId() { return post_id; }
    public String getImage_top() { return image_top; }
}
