/*
 * Formats a Date as an ISO-8601 UTC string with millisecond precision. DateTimeFormatter is
 * immutable and thread-safe, so one shared instance serves every caller.
 */
package dates;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

/** ISO-8601 UTC timestamps with milliseconds, e.g. 1970-01-01T00:00:00.000Z. */
public final class TimestampFormat {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).withZone(ZoneOffset.UTC);

    public static String format(Date date) { return FORMAT.format(date.toInstant()); }
}
