package ae.mitevel.dari.commons.views.dialog.happinesmetter

/**
 * The three screens of the happiness meter: rate, emoji feedback, thank-you.
 */
enum class ScreenState {
    FIRST_FEEDBACK,
    SECOND_FEEDBACK,
    SUCCESS_SCREEN
}
