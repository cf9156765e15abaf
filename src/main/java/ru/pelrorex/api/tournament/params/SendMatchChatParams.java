/*
 * Holds sid, match id, chat type, last id and the message text. The numeric values are boxed
 * Integers, so an unset one is null rather than 0, and a caller can tell it apart from a real
 * zero.
 */
package ru.pelrorex.api.tournament.params;

public class SendMatchChatParams {

    private String sid;
    private Integer matchId;
    private Integer chatType;
    private Integer lastId;
    private String message;

    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public Integer getMatchId() { return matchId; }
    public void setMatchId(Integer matchId) { this.matchId = matchId; }
    public Integer getChatType() { return chatType; }
    public void setChatType(Integer chatType) { this.chatType = chatType; }
    public Integer getLastId() { return lastId; }
    public void setLastId(Integer lastId) { this.lastId = lastId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
