/*
 * Immutable value pairing a HomeDirectoryTypes id with image, title and description strings.
 */
package ae.mitevel.dari.commons.ui.model

import ae.mitevel.dari.core.local.entity.directory.HomeDirectoryTypes

data class HomeDirectory(
        val id: HomeDirectoryTypes,
        val img: String,
        val title: String,
        val desc: String
)
