/*
 * Pairs a file that may be null with a flag saying whether the GIS file request succeeded.
 */
package ae.mitevel.dari.core.local.entity

import java.io.File

data class GISFileResponse(val file: File?, val isSuccess: Boolean)
