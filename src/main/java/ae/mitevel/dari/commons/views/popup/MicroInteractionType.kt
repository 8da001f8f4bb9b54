package ae.mitevel.dari.commons.views.popup

/**
 * Picks the background and icon of a micro-interaction message.
 */
enum class MicroInteractionType {
    SUCCESS,
    FAILURE,
    INFO
}
