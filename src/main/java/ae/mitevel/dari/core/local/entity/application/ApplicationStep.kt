/*
 * Value type for a step, where equality, hashing and text are all built from key and name.
 */
package ae.mitevel.dari.core.local.entity.application

class ApplicationStep(
    val key: String,
    val name: String = ""
) {
    /**
     * Two steps match only when both key and name match, so ApplicationStep("a") equals
     * ApplicationStep("a", "") but not ApplicationStep("a", "b").
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationStep) return false

        if (key != other.key) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Hashes the same two properties that equals compares, so equal steps hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationStep(key=$key, name=$name)"
    }
}
