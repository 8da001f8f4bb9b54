/*
 * Enumerates the input kinds a field accepts, each keyed by string.
 */
package ae.mitevel.dari.core.remote.response

enum class ApplicationFieldInputType(val key: String) {

    TEXT("text"),
    NUMBERS("numbers"),

    NONE("none");

    companion object
}
