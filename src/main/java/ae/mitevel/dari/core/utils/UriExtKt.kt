/*
 * Reads a content Uri's display name and copies its bytes into a file of that name in the app
 * cache on the IO dispatcher. Failures while reading the name give an empty name, and any copy
 * failure gives a null file.
 */
package ae.mitevel.dari.core.utils

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun Uri.getDisplayName(context: Context): String {
    val cursor = context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
    return runCatching {
        cursor?.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        } ?: ""
    }.getOrDefault("")
}

suspend fun Uri.toFile(context: Application) = withContext(Dispatchers.IO) {
    kotlin.runCatching {
        context.contentResolver?.openInputStream(this@toFile)?.use { inputStream ->
            kotlin.runCatching {
                // File(...).name keeps only the last path segment, so the copy lands directly in
                // cacheDir; an existing file of that name is overwritten.
                val file = File("${context.cacheDir}${File.separator}${File(this@toFile.getDisplayName(context)).name}")
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                    }
                }
                file
            }.getOrNull()
        }
    }.getOrNull()
}
