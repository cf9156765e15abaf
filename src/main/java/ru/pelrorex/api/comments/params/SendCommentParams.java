/*
 * Inputs for posting a comment. The ids are boxed Integers, so an id that is never set stays null
 * instead of reading as zero.
 */
package ru.pelrorex.api.comments.params;

public class SendCommentParams {

    private String sidParam;
    private Integer docId;
    private Integer docClassId;
    /**
     * Because it is boxed, an unset parent reads as null, which is distinct from a parent id of 0.
     */
    private Integer parentCommentId;
    private String title;
    private String message;
    /**
     * sourceType is a String here, while ForumReplyParams keeps its sourceType as an int, so
     * moving values between the two needs a conversion.
     */
    private String sourceType;

    public String getSidParam() { return sidParam; }
    public void setSidParam(String sidParam) { this.sidParam = sidParam; }
    public Integer getDocId() { return docId; }
    public void setDocId(Integer docId) { this.docId = docId; }
    public Integer getDocClassId() { return docClassId; }
    public void setDocClassId(Integer docClassId) { this.docClassId = docClassId; }
    public Integer getParentCommentId() { return parentCommentId; }
    public void setParentCommentId(Integer parentCommentId) { this.parentCommentId = parentCommentId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
}
