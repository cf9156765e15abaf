/*
 * One side of a team match: a tag id, a score and a penalty score.
 */
package ru.pelrorex.common.objects;

public interface ITeamMatchParticipant {
    String getTagId();

    int getScore();

    int getPenaltyScore();
}
