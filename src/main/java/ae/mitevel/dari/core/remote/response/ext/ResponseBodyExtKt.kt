/*
 * Saves a successful HTTP response body to disk and reports the outcome as a Result. toResultFile
 * unwraps a Success, treats its data as an OkHttp ResponseBody and hands it to writeToFile.
 * writeToFile streams the bytes on the IO dispatcher in 8 KB chunks. Errors and other states never
 * touch the disk.
 */
package ae.mitevel.dari.core.remote.response.ext

import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import java.io.File
import java.io.IOException

// Writes the body to filePath/fileName, dropping the part of the first chunk up to the "result": key
private suspend fun ResponseBody.writeToFile(
    filePath: String,
    fileName: String
): Result<File> {
    return withContext(Dispatchers.IO) {
        // Separators in fileName become underscores, so "a/b.pdf" is written as "a_b.pdf" directly
        // inside filePath.
        val fullPath = filePath + File.separator + fileName.replace(File.separator, "_")
        val file = File(fullPath)
        val triggerValue = "\"result\":"
        val triggerString = triggerValue.toByteArray()
        // Only the first chunk read is searched for the trigger; after that this flag stays true
        // and later chunks are written whole.
        var headerGone = false
        try {
            file.outputStream().use {
                byteStream().use { inputStream ->
                    val buffer = ByteArray(8 * 1024)
                    var len: Int
                    while (
                        inputStream.read(buffer).also { len = it } != -1
                    ) {
                        var skip = 0
                        if (!headerGone) {
                            var startingIndex: Int? = null
                            val maxSearchIndex = buffer.size - triggerString.size
                            if (maxSearchIndex >= 0) {
                                var indexFound = 0
                                // find index of trigger
                                while (true) {
                                    var equals = true
                                    // A mismatching byte sets equals to false; the labelled return
                                    // only moves on to the next byte, and nothing sets equals back
                                    // to true.
                                    triggerString.forEachIndexed { index, byte ->
                                        if (buffer[indexFound + index] != byte) {
                                            equals = false
                                            return@forEachIndexed
                                        }
                                    }
                                    if (equals) {
                                        startingIndex = indexFound
                                        break
                                    }
                                    // maxSearchIndex is the last start position at which the whole
                                    // trigger still fits inside the buffer.
                                    if (indexFound == maxSearchIndex) {
                                        break
                                    } else {
                                        indexFound++
                                    }
                                }
                            }

                            // The trigger is 9 bytes, so for a body starting {"result":{ it is
                            // found at 1 and writing begins at index 10, the opening brace.
                            if (startingIndex != null) {
                                // found the index of trigger so we can start writing after it
                                skip = startingIndex + triggerString.size
                            }

                            headerGone = true
                        }
                        // When the trigger is not found, skip stays 0 and the first chunk is
                        // written unchanged.
                        it.write(buffer, skip, len - skip)
                    }
                }
            }
            Result.success(file)
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException becomes a Result.error carrying its cause and message; other
            // exceptions propagate to the caller.
            Result.error(e.cause, e.message)
        }
    }
}

suspend fun Result<*>.toResultFile(
    filePath: String,
    fileName: String
): Result<File> {
    return if (this is Result.Success<*>) {
        (data as ResponseBody).writeToFile(
            filePath = filePath,
            fileName = fileName
        )
    } else if (this is Result.Error) {
        copy()
    } else {
        Result.error()
    }
}
