/*
 * Holds one boxed match id, null until set.
 */
package ru.pelrorex.api.tournament.params;

public class MatchStatParams {

    private Integer matchId;

    public Integer getMatchId() { return matchId; }
    public void setMatchId(Integer matchId) { this.matchId = matchId; }

    /**
     * Gives the id as decimal text, or null when no id is set.
     */
    public String getMatchIdString() { return matchId == null ? null : matchId.toString(); }
}
