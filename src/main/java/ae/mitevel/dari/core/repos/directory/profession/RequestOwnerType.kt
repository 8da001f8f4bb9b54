/*
 * Owner types for filtering; ALL carries a null key instead of a string.
 */
package ae.mitevel.dari.core.repos.directory.profession

enum class RequestOwnerType(val key: String?) {
    COMPANIES("COMPANIES"),
    INDIVIDUAL("INDIVIDUAL"),
    ALL(null);

    companion object
}
