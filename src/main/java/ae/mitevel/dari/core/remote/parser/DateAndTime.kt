/*
 * Wraps a single java.util.Date value in an immutable data class.
 */
package ae.mitevel.dari.core.remote.parser

import java.util.Date

data class DateAndTime(
    val date: Date
)
