package ru.pelrorex.api.team.object;

import java.time.LocalDate;
import java.time.Period;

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

    /** The age as served, or else counted from the birth date (yyyy-MM-dd); 0 when neither is known. */
    public int getAge() {
        if (age > 0 || birth_date == null || birth_date.length() < 10) {
            return age;
        }
        return Period.between(LocalDate.parse(birth_date.substring(0, 10)), LocalDate.now()).getYears();
    }
}
