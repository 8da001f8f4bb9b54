package com.cisco.android.common.logger.formatter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.cisco.android.common.logger.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Locale

private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)

/**
 * [LogFormatter] transform [Log] object into textual representation in following format:
 * `LOG_LEVEL/TAG: MESSAGE`.
 *
 * Optionally [includeTimestamp] flag can be used to prepend time of log creation at the start.
 * Will append new line and stack trace for provided [Throwable].
 *
 * @param includeTimestamp indicate whether to include time of log creation.
 */
public class DefaultLogFormatter constructor(
    public val includeTimestamp: Boolean = true
) : LogFormatter {

    /**
     * Transforms [Log] object into textual representation, see [DefaultLogFormatter] doc section
     * for more details.
     *
     * @see [LogFormatter.format]
     */
    override fun format(log: Log): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        if (includeTimestamp) {
            // Formats the creation time in milliseconds using the default time zone.
            val time = synchronized(dateFormat) { dateFormat.format(log.timestamp) }
            builder.append(time).append(' ')
        }

        val level = log.level
        builder.append(level.toString()).append('/').append(log.tag).append(": ").append(log.message)

        log.throwable?.let {
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            it.printStackTrace(printWriter)
            // Drops the trace's trailing line separator, then indents every further line by two tabs
            // so the trace nests under the message.
            val error = stringWriter.toString().let { st ->
                st.removeSuffix(System.lineSeparator())
            }.replace("\n", "\n\t\t")
            // The first trace line gets one tab, e.g. "E/Net: failed\n\tjava.io.IOException:
            // x\n\t\tat ...".
            builder.append("\n\t$error")
        }

        // Only ERROR logs are coloured, and the span covers the whole text, including timestamp
        // and stack trace.
        if (level == Log.Level.ERROR) {
            builder.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                builder.length,
                0
            )
        }

        return builder
    }
}
