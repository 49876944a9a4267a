/*
 * Static input checks. DateChecker uses a strict formatter and also requires the parse to consume
 * the whole text.
 */
package app.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Small checks on user input.
 */
public class AppUtils {

    public static class DateChecker {

        /**
         * True when the whole text is a real calendar date in AppConstants.dateFormat
         * ("dd-MM-yyyy"), such as "29-02-2024". Dates that do not exist ("31-04-2024"), other
         * layouts ("2024-04-30") and trailing text are false.
         */
        public static boolean isValid(String text) {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe and its
            // lenient flag is changed here.
            SimpleDateFormat format = new SimpleDateFormat(AppConstants.dateFormat);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            // parse with a ParsePosition returns null instead of throwing. The index check rejects
            // text such as "30-04-2024x", where only a prefix parses.
            return format.parse(text, position) != null && position.getIndex() == text.length();
        }
    }
}
