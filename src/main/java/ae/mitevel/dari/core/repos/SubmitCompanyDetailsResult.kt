package ae.mitevel.dari.core.repos

/**
 * Forwards the submit response unchanged.
 */
internal fun passThroughSubmitResult(response: Any): Any = response
