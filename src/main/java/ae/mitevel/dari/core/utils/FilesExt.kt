/*
 * Maps the text after a file name's last dot to a MIME type; names with no dot or any other
 * extension give null.
 */
package ae.mitevel.dari.core.utils

import java.io.File

fun getMIMEType(file: File): String? =
    file.name.lastIndexOf(".").let { if (it == -1) "NaN" else file.name.substring(it + 1, file.name.length) }
        .let { getMIMETypeFromFileExtension(it) }

fun getMIMETypeFromFileExtension(format: String) = when (format) {
    "PNG", "png" -> "image/png"
    "PDF", "pdf" -> "application/pdf"
    "JPG", "jpg", "JPEG", "jpeg" -> "image/jpeg"
    else -> null
}
