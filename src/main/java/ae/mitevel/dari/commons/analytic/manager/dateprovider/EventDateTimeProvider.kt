/*
 * Declares a source for the current hour of day and the weekday name, returned together as one
 * EventTime.
 */
package ae.mitevel.dari.commons.analytic.manager.dateprovider

interface EventDateTimeProvider {
    fun provideEventTime(): EventTime

    data class EventTime(val hourOfDay: Int, val dayOfWeek: String)
}
