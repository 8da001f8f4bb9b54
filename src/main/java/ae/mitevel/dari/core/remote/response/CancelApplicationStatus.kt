/*
 * Lists the three ways to close an application; each value equals its name.
 */
package ae.mitevel.dari.core.remote.response

enum class CancelApplicationStatus(val value: String) {
    CANCEL("CANCEL"),
    REJECT("REJECT"),
    DISCARD("DISCARD")
}
