package ru.pelrorex.api.team.object;

public class LineupPlayerData {

    private int id;
    private String name;
    private int number;
    private String position;
    private String birth_date;
    private int age;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getNumber() { return number; }
    public String getPosition() { return position; }
    public String getBirthDate() { return birth_date; }
    public int getAge() { return age; }
}
