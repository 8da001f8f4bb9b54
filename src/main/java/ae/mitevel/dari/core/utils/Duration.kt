/*
 * Holds a year, month and day count, each defaulting to zero.
 */
package ae.mitevel.dari.core.utils

data class Duration(
    val year: Int = 0,
    val months: Int = 0,
    val days: Int = 0
)
