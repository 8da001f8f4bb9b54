/*
 * Returns the given downloaded File unchanged, as the same object.
 */
package ae.mitevel.dari.core.repos.application

import java.io.File

internal fun passThroughDownloadedDocument(
    file: File
): File = file
