/*
 * Actions that can be taken on an application, each carrying a key string identical to its
 * constant name.
 */
package ae.mitevel.dari.core.local.entity.application

enum class ApplicationApproveStatus(val key: String) {
    ACCEPT("ACCEPT"),
    RETURN("RETURN"),
    REJECT("REJECT"),
    TERMINATE("TERMINATE"),
    CANCEL("CANCEL"),
    INIT_CLOSE("INIT_CLOSE"),
    PAYMENT("PAYMENT"),
    DOWNLOAD_CONTRACT("DOWNLOAD_CONTRACT");

    companion object
}
