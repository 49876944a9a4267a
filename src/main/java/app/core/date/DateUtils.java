/*
 * parseDate and formatDate are meant to be chained: parse the server text, then format the Date
 * for display.
 */
package app.core.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts the server's timestamps ("yyyy-MM-dd'T'HH:mm:ss") into the day-first text shown in
 * lists ("dd-MM-yyyy hh:mm aa").
 */
public class DateUtils {

    /**
     * Lenient by default and ignores trailing text. Both methods use the device time zone, so
     * 14:30:00 is shown as 02:30 PM whatever that zone is.
     */
    public static Date parseDate(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(date);
    }
}
