package ae.mitevel.dari.core.utils

/**
 * The value posted to a LiveData that only signals that something happened.
 */
object EmitUnit
