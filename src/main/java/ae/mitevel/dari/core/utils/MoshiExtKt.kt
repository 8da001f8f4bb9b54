/*
 * Builds Moshi instances with custom adapters for dates, date-times and the two application
 * validation responses, each wrapped in nullSafe so a JSON null becomes null before the adapter
 * sees it. moshiObject builds one lazily on first access and then reuses it, while getMoshiObject
 * returns a newly configured instance on every call.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.remote.parser.ApplicationPostValidationErrorResponseParser
import ae.mitevel.dari.core.remote.parser.ApplicationValidationResponseJsonAdapter
import ae.mitevel.dari.core.remote.parser.DateAndTime
import ae.mitevel.dari.core.remote.parser.DateAndTimeJasonAdapter
import ae.mitevel.dari.core.remote.parser.DateJasonAdapter
import ae.mitevel.dari.core.remote.response.ApplicationPostValidationErrorResponse
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import com.squareup.moshi.Moshi
import java.util.Date

fun getMoshiObject(): Moshi = Moshi.Builder().apply {
    add(Date::class.java, DateJasonAdapter().nullSafe())
    add(DateAndTime::class.java, DateAndTimeJasonAdapter().nullSafe())
    add(
        ApplicationValidationResponse::class.java,
        ApplicationValidationResponseJsonAdapter().nullSafe(),
    )

    add(
        ApplicationPostValidationErrorResponse::class.java,
        ApplicationPostValidationErrorResponseParser().nullSafe(),
    )
}.build()

/**
 * One shared instance of getMoshiObject().
 */
@get:JvmName("getSharedMoshiObject")
val moshiObject: Moshi by lazy { getMoshiObject() }
