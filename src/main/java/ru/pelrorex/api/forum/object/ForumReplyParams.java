/*
 * Inputs for a forum reply: sid, target object id and class, parent id, text and source type.
 */
package ru.pelrorex.api.forum.object;

public class ForumReplyParams {

    private String sid;
    /**
     * objectId and parentId are primitive ints, so an unset value reads as 0, unlike the boxed ids
     * in SendCommentParams.
     */
    private int objectId;
    private String objectClass;
    private int parentId;
    private String content;
    /**
     * An int here, while SendCommentParams holds its sourceType as a String.
     */
    private int sourceType;

    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public int getObjectId() { return objectId; }
    public void setObjectId(int objectId) { this.objectId = objectId; }
    public String getObjectClass() { return objectClass; }
    public void setObjectClass(String objectClass) { this.objectClass = objectClass; }
    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getSourceType() { return sourceType; }
    public void setSourceType(int sourceType) { this.sourceType = sourceType; }
}
