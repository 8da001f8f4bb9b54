package ae.mitevel.dari.commons.views.dropdown

/**
 * Look of a dropdown's text: no choice yet, a choice made, or not editable.
 */
enum class TextViewState {
    NORMAL,
    DONE,
    DISABLED
}
