/*
 * Subscribe request inputs: the sidParam value and an id, both strings that are not checked.
 */
package ru.pelrorex.api.blog.params;

public class BlogSubscribeParams {

    private String sidParam;
    private String id;

    public String getSidParam() { return sidParam; }
    public void setSidParam(String sidParam) { this.sidParam = sidParam; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
