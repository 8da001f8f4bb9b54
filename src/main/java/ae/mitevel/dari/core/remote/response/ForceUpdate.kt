/*
 * Remote configuration entry with a custom hash over all five fields in declaration order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForceUpdate(
    val id: Long,
    val active: Boolean,
    val configName: String,
    val configValue: String,
    val enabled: Boolean,
) {
    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies by 31 before adding; for example id 2 with active true gives 2*31+1
        // = 63 before configName is mixed in.
        result = result * 31 + if (active) 1 else 0
        result = result * 31 + configName.hashCode()
        result = result * 31 + configValue.hashCode()
        result = result * 31 + if (enabled) 1 else 0
        return result
    }
}
