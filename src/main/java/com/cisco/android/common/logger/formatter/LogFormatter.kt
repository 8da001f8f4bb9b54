package com.cisco.android.common.logger.formatter

import android.text.SpannableStringBuilder
import com.cisco.android.common.logger.Log

/**
 * [LogFormatter] transforms [Log] into textual representation.
 *
 */
public interface LogFormatter {

    /**
     * Transforms given [Log] into textual representation.
     *
     * @param log [Log] object to be transformed.
     *
     * @return [SpannableStringBuilder] object for given [Log].
     */
    public fun format(log: Log): SpannableStringBuilder
}
