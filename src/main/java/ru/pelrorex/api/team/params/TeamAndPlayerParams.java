/*
 * Holds four request values: tag, teamId, player and type.
 */
package ru.pelrorex.api.team.params;

public class TeamAndPlayerParams {

    private Integer tag;
    private String teamId;
    private String player;
    private String type;

    /**
     * tag is stored as an Integer and returned as decimal text, and it is null until setTag runs.
     * setTag takes an int, so once a tag is set it cannot go back to null.
     */
    public String getTag() { return tag == null ? null : String.valueOf(tag); }
    public void setTag(int tag) { this.tag = tag; }
    public String getTeamId() { return teamId; }
    public void setTeamId(String teamId) { this.teamId = teamId; }
    public String getPlayer() { return player; }
    public void setPlayer(String player) { this.player = player; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
