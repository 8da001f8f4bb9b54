// Stands in for pin-edittext-field's HighlightType (com.poovam.pinedittextfield), which no registry
// serves: whether a focused pin field highlights all its boxes or only the current one.
package com.poovam.pinedittextfield

enum class HighlightType {
    ALL_FIELDS,
    CURRENT_FIELD
}
