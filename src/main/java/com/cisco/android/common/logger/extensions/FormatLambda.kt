/*
 * Wraps a LogFormatter as a plain function from Log to styled text, so it fits wherever a mapping
 * lambda is expected.
 */
package com.cisco.android.common.logger.extensions

import android.text.SpannableStringBuilder
import com.cisco.android.common.logger.Log
import com.cisco.android.common.logger.formatter.LogFormatter

internal class FormatLambda(
    private val formatter: LogFormatter
) : (Log) -> SpannableStringBuilder {

    override fun invoke(log: Log): SpannableStringBuilder {
        return formatter.format(log)
    }
}
