/*
 * Task statuses, each tied to a fixed numeric id from 2000 to 2002.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.filter

enum class TaskStatus(val id: Long) {
    COMPLETED(2000), PENDING(2001), CANCELLED(2002);

    companion object
}
