package ru.pelrorex.api.tournament.object;

public class SeasonData {

    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
