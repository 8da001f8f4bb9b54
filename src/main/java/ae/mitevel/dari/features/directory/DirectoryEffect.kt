/*
 * One-off directory effect that opens the main filter for a given directory type.
 */
package ae.mitevel.dari.features.directory

import ae.mitevel.dari.core.local.entity.directory.DirectoryType

sealed class DirectoryEffect {
    data class OpenMainFilter(val directoryType: DirectoryType): DirectoryEffect()
}
