/*
 * Returns the given preview contract File unchanged, as the same object.
 */
package ae.mitevel.dari.core.repos.application

import java.io.File

internal fun passThroughPreviewContract(
    file: File
): File = file
