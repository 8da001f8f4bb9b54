package ae.mitevel.dari.commons.views.filter

/**
 * How a single-selection filter shows its options: check mark rows or radio buttons.
 */
enum class SingleSelectionFilterOptionType {
    CHECK_MARK,
    RADIO_BUTTON
}
