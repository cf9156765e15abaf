/*
 * Holds id, count and from as strings, each null until its setter runs.
 */
package ru.pelrorex.api.tournament.params;

public class MatchChatParams {

    private String id;
    private String count;
    private String from;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
}
