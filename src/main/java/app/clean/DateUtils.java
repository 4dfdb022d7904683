/*
 * Static helpers that read the day of month, the 1-based month and the year of a millisecond
 * timestamp in the default Calendar zone, and compare them with the current clock to test whether
 * a timestamp falls on today.
 */
package app.clean;

import java.util.Calendar;

public final class DateUtils {

    public static final int getTodayDay() {
        return getDayOfMonth(getNowMillis());
    }

    public static final int getTodayMonth() {
        return getMonthOfYear(getNowMillis());
    }

    public static final long getNowMillis() {
        return System.currentTimeMillis();
    }

    public static final int getTodayYear() {
        return getYearOf(getNowMillis());
    }

    public static final int getDayOfMonth(long millis) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final int getMonthOfYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH is 0-based, so adding 1 makes January 1 and December 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static final int getYearOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    public static final boolean isToday(final long millis) {
        // Year, month and day must all match; checking the day alone would also match the same day
        // number in other months.
        return getYearOf(millis) == getTodayYear() && getMonthOfYear(millis) == getTodayMonth() && getDayOfMonth(millis) == getTodayDay();
    }
}
