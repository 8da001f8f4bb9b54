/*
 * Date helpers built on java.util.Calendar and java.time cover day arithmetic, calendar-day
 * differences, year offsets, midnight truncation and display formatting. getLocalDates is the
 * shared step behind duration and durationDays. It orders the two instants and turns each into a
 * LocalDate, so the resulting period is never negative.
 */
package ae.mitevel.dari.core.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * The L suffix makes the product a Long, so 30 days gives 2592000000 without overflowing Int.
 */
fun Date.addDays(daysToAdd: Int): Date = Date(time + daysToAdd * 86400000L)

/**
 * A null other yields an all-zero Duration; otherwise Jan 31 to Mar 1 2023 gives 0 years, 1 month,
 * 1 day.
 */
fun Date.duration(other: Date?): Duration {
    if (other == null) return Duration()
    val (ld1, ld2) = getLocalDates(this, other)
    return Period.between(ld1, ld2).run {
        Duration(years, months, days)
    }
}

/**
 * Whole calendar days between the two dates, never negative.
 */
fun durationDays(start: Date, end: Date): Long {
    val (ld1, ld2) = getLocalDates(start, end)
    return ChronoUnit.DAYS.between(ld1, ld2)
}

fun SimpleDateFormat.formatNullable(date: Date?) = date?.let(this::format).orEmpty()

fun getLocalDates(date1: Date, date2: Date): Pair<LocalDate, LocalDate> {

    val earlyDate = Calendar.getInstance().apply {
        timeInMillis = min(date1.time, date2.time)
    }
    val laterDate = Calendar.getInstance().apply {
        timeInMillis = max(date1.time, date2.time)
    }

    // Each LocalDate comes from the calendar's year and day-of-year in the default time zone,
    // which drops the time of day.
    val ld1 = LocalDate.ofYearDay(
        earlyDate.get(Calendar.YEAR),
        earlyDate.get(Calendar.DAY_OF_YEAR)
    )
    val ld2 = LocalDate.ofYearDay(
        laterDate.get(Calendar.YEAR),
        laterDate.get(Calendar.DAY_OF_YEAR)
    )
    return ld1 to ld2
}

@Suppress("MagicNumber")
fun Int.plusYears(date: Date): Date = Calendar.getInstance().run {
    time = date
    set(Calendar.YEAR, get(Calendar.YEAR) + this@plusYears)
    Date(timeInMillis)
}

fun Calendar.setMidnight() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

@SuppressLint("SimpleDateFormat")
fun Date.toUIDateFormat(): String {
    return SimpleDateFormat("dd/MM/yyyy", Locale.US).format(this)
}

@Suppress("MagicNumber")
fun yearsBetween(
    date1: Date?,
    date2: Date?
): Double {
    if (date1 == null || date2 == null) return -1.0
    val start = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    val end = date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    val period = Period.between(start, end)
    val years = if (period.years < 0) period.years * -1 else period.years
    val months = if (period.months < 0) period.months * -1 else period.months
    // Months are divided by 12 as a Double, so 2 years 6 months gives 2.5; days are ignored.
    return years + months / 12.toDouble()
}
