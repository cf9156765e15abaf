/*
 * Holds five values: rateType, sid and id as strings, and format and type as boxed Integers.
 */
package ru.pelrorex.api.rate.params;

public class RateParams {

    private String rateType;
    private String sid;
    /**
     * Boxed so that an unset format stays null, which a caller can tell apart from an explicit 0.
     * The same holds for type.
     */
    private Integer format;
    private String id;
    private Integer type;

    public String getRateType() { return rateType; }
    public void setRateType(String rateType) { this.rateType = rateType; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public Integer getFormat() { return format; }
    public void setFormat(Integer format) { this.format = format; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
}
