/*
 * Inputs for loading comments: target id, paging offset and count, sort order and forum name, all
 * plain strings that are not validated.
 */
package ru.pelrorex.api.comments.params;

public class CommentsParams {

    private String id;
    private String from;
    private String count;
    private String order;
    /**
     * Whether forumName or id drives a given request is the caller's choice; both can be set at
     * once.
     */
    private String forumName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
    public String getForumName() { return forumName; }
    public void setForumName(String forumName) { this.forumName = forumName; }
}
