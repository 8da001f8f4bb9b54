/*
 * String helpers for file names, regex matching, placeholders, Base64 and multipart form bodies.
 */
package ae.mitevel.dari.core.utils

import android.util.Base64
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Takes the text after the last slash; with no slash, or a slash at the end, the whole string is
 * kept, so "a/b.pdf" gives "b.pdf".
 */
fun String.getFileName() = lastIndexOf('/').takeIf { it >= 0 && it + 1 < length }?.let { substring(it + 1) } ?: this

fun String.matches(pattern: String) = pattern.toRegex().matches(this)

fun String?.orBlank() = takeIf { it.isNullOrBlank().not() } ?: "~"

fun String.takeIfContentNotNull() = takeIf { it.contentEquals("null", true).not() }

fun String.toBase64() = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

fun String?.toPartBody(): RequestBody? = this?.toRequestBody(MultipartBody.FORM)
