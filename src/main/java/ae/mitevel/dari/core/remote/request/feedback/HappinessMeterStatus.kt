package ae.mitevel.dari.core.remote.request.feedback

/**
 * The face picked in the happiness meter; status is the answer key sent to the feedback survey.
 */
enum class HappinessMeterStatus(val status: Int) {
    SAD(1),
    NEUTRAL(2),
    HAPPY(3)
}
