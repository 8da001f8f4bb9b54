/*
 * Builds each EventTime from a single read of the clock: one formatted string is split into the
 * hour and the weekday name.
 */
package ae.mitevel.dari.commons.analytic.manager.dateprovider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class EventDateTimeProviderImpl @Inject constructor() : EventDateTimeProvider {
    /**
     * HH gives a 24-hour value from 00 to 23, and Locale.US gives English weekday names such as
     * Monday.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat("HH:EEEE", Locale.US)
    override fun provideEventTime(): EventDateTimeProvider.EventTime {
        val date = Date().time
        // "HH:EEEE" yields the hour and the day name separated by ':'
        val parts = sdf.format(date).split(":")
        // For example, "09:Tuesday" splits into "09" and "Tuesday", and toInt turns "09" into 9.
        return EventDateTimeProvider.EventTime(parts[0].toInt(), parts[1])
    }
}
