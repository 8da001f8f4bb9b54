package com.cisco.android.common.logger.consumers

import com.cisco.android.common.logger.Log
import com.cisco.android.common.logger.Logger
import com.cisco.android.common.logger.formatter.DefaultLogFormatter
import com.cisco.android.common.logger.formatter.LogFormatter

/**
 * [Logger.Consumer] implementation that print log to system [System.out] and [System.err].
 *
 * @param formatter [LogFormatter] used for textual representation of submitted [Log].
 *
 */
public class SystemConsumer @JvmOverloads constructor(
    public val formatter: LogFormatter = DefaultLogFormatter(includeTimestamp = false)
) : Logger.Consumer {

    /**
     * Print given [Log] into system [System.out] or [System.err].
     */
    override fun onNewLog(log: Log) {
        val formattedLog = formatter.format(log)
        // Only ERROR goes to standard error; WARN and every lower level go to standard output.
        // Adding a Level requires placing it here.
        val outputStream = when (log.level) {
            Log.Level.ERROR -> System.err
            Log.Level.WARN,
            Log.Level.INFO,
            Log.Level.DEBUG,
            Log.Level.VERBOSE -> System.out
        }
        outputStream.println(formattedLog)
    }
}
