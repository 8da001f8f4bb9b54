package com.cisco.android.common.logger.extensions

import android.text.SpannableStringBuilder
import com.cisco.android.common.logger.Log
import com.cisco.android.common.logger.formatter.LogFormatter

/**
 * Use provided [LogFormatter] to transform a [Log] into its textual representation.
 *
 * @receiver [LogFormatter] used for the transformation
 *
 */
public fun LogFormatter.transform(): (Log) -> SpannableStringBuilder {
    // Returns a function object that delegates each call to this formatter's format.
    return FormatLambda(formatter = this)
}
