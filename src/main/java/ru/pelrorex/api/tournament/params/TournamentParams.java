/*
 * Holds id, tag, seasonId and month as strings, each null until set. Unlike BaseTournamentParams,
 * id and tag here take text directly, so this class does no number conversion.
 */
package ru.pelrorex.api.tournament.params;

public class TournamentParams {

    private String id;
    private String tag;
    private String seasonId;
    private String month;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getSeasonId() { return seasonId; }
    public void setSeasonId(String seasonId) { this.seasonId = seasonId; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
}
