/*
 * Holds one lineup player, read-only, and works out an age from the birth date when no age was
 * stored.
 */
package ru.pelrorex.api.team.object;

import java.util.Calendar;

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
        // Counting is skipped when a stored age is positive, or when the date is missing or
        // shorter than yyyy-MM-dd. In those cases the stored value comes back, which is 0 by
        // default.
        if (age > 0 || birth_date == null || birth_date.length() < 10) {
            return age;
        }
        Calendar now = Calendar.getInstance();
        // Year, month and day come from fixed offsets 0–4, 5–7 and 8–10. A non-digit at any of
        // them makes parseInt throw NumberFormatException.
        int month = Integer.parseInt(birth_date.substring(5, 7));
        int day = Integer.parseInt(birth_date.substring(8, 10));
        int years = now.get(Calendar.YEAR) - Integer.parseInt(birth_date.substring(0, 4));
        // Calendar.MONTH counts from 0, hence the +1. For example, with birth month 6 and day 15,
        // on any day of month 3 the birthday is still ahead, so one is taken off the year
        // difference.
        boolean birthdayAhead = now.get(Calendar.MONTH) + 1 < month || now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day;
        return birthdayAhead ? years - 1 : years;
    }
}
