/*
 * Returns the receiver when positive, otherwise null; zero gives null.
 */
package ae.mitevel.dari.core.utils

fun Int.takeIfGreaterThanZero(): Int? = takeIf { it > 0 }
