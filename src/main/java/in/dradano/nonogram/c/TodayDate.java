/*
 * Returns the current local date as a year-month-day string, formatted with the US locale so the
 * digits do not vary with the device language.
 */
package in.dradano.nonogram.c;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TodayDate {

    public static String formatToday() {

        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        return sdf.format(now.getTime());
    }
}
