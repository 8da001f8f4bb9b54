package com.cisco.android.common.logger

/**
 * This class represents recorded log entry.
 *
 * @property level level of severity
 * @property tag describe from which component given log is sent
 * @property message text message
 * @property throwable optional [Throwable] object to explain issue captured by this log
 *
 */
public class Log(
    public val level: Level,
    public val tag: String,
    public val message: String,
    public val throwable: Throwable? = null,
) {

    /**
     * Level describes level of importance of given log.
     */
    public enum class Level {
        /**
         * Error.
         */
        ERROR,

        /**
         * Warning.
         */
        WARN,

        /**
         * Info.
         */
        INFO,

        /**
         * Debug.
         */
        DEBUG,

        /**
         * Verbose.
         */
        VERBOSE;

        /**
         * Returns String representation of log level.
         */
        override fun toString(): String {
            // Single-letter codes; DefaultLogFormatter writes them as the line prefix, as in
            // "W/Net: retrying".
            return when (this) {
                ERROR -> "E"
                WARN -> "W"
                INFO -> "I"
                DEBUG -> "D"
                VERBOSE -> "V"
            }
        }
    }

    /**
     * Returns time when log object is created.
     */
    public val timestamp: Long = System.currentTimeMillis()

    /**
     * Timestamp takes part in equality, so two logs with identical content created in different
     * milliseconds are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Log) return false

        if (level != other.level) return false
        if (tag != other.tag) return false
        if (message != other.message) return false
        if (throwable != other.throwable) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Uses exactly the fields compared in equals; change both together.
     */
    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (throwable?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * Omits timestamp, so two unequal logs can print the same text.
     */
    override fun toString(): String {
        return "Log(level=$level, tag=$tag, message=$message, throwable=$throwable)"
    }
}
