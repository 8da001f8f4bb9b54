/*
 * Sends each Log to android.util.Log and picks the call from the entry's severity level, passing
 * the tag, message and throwable along unchanged.
 */
package com.cisco.android.common.logger.consumers

import com.cisco.android.common.logger.Log
import com.cisco.android.common.logger.Logger

/**
 * [Logger.Consumer] implementation that prints log to [android.util.Log] utility.
 *
 */
public class AndroidLogConsumer : Logger.Consumer {
    /**
     * Passes given [Log] object to [android.util.Log] utility.
     */
    override fun onNewLog(log: Log) {
        // Each of the five levels maps to the android.util.Log call of the same priority, from e
        // for ERROR down to v for VERBOSE.
        when (log.level) {
            Log.Level.ERROR -> android.util.Log.e(log.tag, log.message, log.throwable)
            Log.Level.WARN -> android.util.Log.w(log.tag, log.message, log.throwable)
            Log.Level.INFO -> android.util.Log.i(log.tag, log.message, log.throwable)
            Log.Level.DEBUG -> android.util.Log.d(log.tag, log.message, log.throwable)
            Log.Level.VERBOSE -> android.util.Log.v(log.tag, log.message, log.throwable)
        }
    }
}
