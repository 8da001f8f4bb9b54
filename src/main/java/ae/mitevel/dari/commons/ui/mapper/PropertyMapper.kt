package ae.mitevel.dari.commons.ui.mapper

import ae.mitevel.dari.commons.ui.model.Property

/**
 * Function form of Property.isVilla.
 */
fun Property.isVilla(): Boolean = isVilla
