/*
 * Comment list with an order value. setNews replaces the comments array, and order can be set but
 * has no getter here.
 */
package ru.pelrorex.api.comments.object;

public class CommentsDataList {

    private String order;
    private CommentData[] comments;

    public void setOrder(String order) { this.order = order; }
    public CommentData[] getComments() { return comments; }
    public void setNews(CommentData[] comments) { this.comments = comments; }
}
