/*
 * Wraps a value with a source id (default -1) and a mutable isHandled flag that consumers can set
 * once they have acted on it.
 */
package ae.mitevel.dari.core.local.entity

class SingleEvent<T>(
    val data: T,
    val sourceId: Int = -1,
    var isHandled: Boolean = false,
) {
    /**
     * Only data and sourceId are compared, so a handled and an unhandled event with the same
     * payload count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SingleEvent<*>) {
            this.data == other.data && this.sourceId == other.sourceId
        } else {
            false
        }
    }

    /**
     * Hashes data (0 if null) with sourceId to match equals: data hash 7 and sourceId -1 give
     * 31*7-1 = 216.
     */
    override fun hashCode(): Int {
        val result = data?.hashCode() ?: 0
        return 31 * result + sourceId
    }

    override fun toString(): String {
        return "SingleEvent(data=$data, sourceId=$sourceId, isHandled=$isHandled)"
    }
}
