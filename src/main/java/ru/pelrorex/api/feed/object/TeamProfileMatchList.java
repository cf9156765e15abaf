/*
 * Reply wrapper holding an array of team profile matches; it is null unless the reply sets it.
 */
package ru.pelrorex.api.feed.object;

import ru.pelrorex.api.team.object.TeamProfileMatch;

public class TeamProfileMatchList {

    private TeamProfileMatch[] matches;

    public TeamProfileMatch[] getMatches() { return matches; }
}
