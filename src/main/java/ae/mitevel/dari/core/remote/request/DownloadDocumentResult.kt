/*
 * Passes the downloaded file through unchanged as the download result.
 */
package ae.mitevel.dari.core.remote.request

import java.io.File

internal fun downloadDocumentResult(
    file: File
): File {
    return file
}
