/*
 * Holds a single id string, null until setId is called.
 */
package ru.pelrorex.api.news.params;

public class NewsItemParams {

    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
