/*
 * Converts values for display: a millisecond count into a minutes-and-seconds string, and a date
 * string from year-month-day form into a short day-month-year form.
 */
package in.dradano.nonogram.b;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {
    /**
     * Integer division truncates, so 125999 ms becomes 125 s and is shown as "2m 5s".
     */
    public static String formatDuration(int timeMillis) {
        int timeSeconds = timeMillis / 1000;
        int minutes = timeSeconds / 60;
        int seconds = timeSeconds % 60;
        return minutes + "m " + seconds + "s";
    }

    public static String formatDate(String dateString) {
        SimpleDateFormat pristineFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat prettyFormat = new SimpleDateFormat("dd-MMM-yy");
        String formattedDate = null;
        try {
            Date date = pristineFormat.parse(dateString);
            formattedDate = prettyFormat.format(date);
        } catch (ParseException pe) {
            // On a parse failure the trace is printed and null is returned.
            pe.printStackTrace();
        }
        return formattedDate;
    }
}
