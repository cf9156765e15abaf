/*
 * Holds a result flag and three rate counts, total, plus and minus, all read-only through getters.
 */
package ru.pelrorex.api.rate;

public class RateData {

    private boolean result;
    private int rate_total;
    private int rate_plus;
    private int rate_minus;

    public boolean getResult() { return result; }
    public int getRateTotal() { return rate_total; }
    public int getRatePlus() { return rate_plus; }
    public int getRateMinus() { return rate_minus; }
}
