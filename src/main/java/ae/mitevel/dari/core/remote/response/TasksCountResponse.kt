/*
 * Holds per-user and per-company task counts keyed by string, read from JSON and passed between
 * Android components as a Parcelable. writeToParcel writes each map as its size followed by key
 * and count pairs, with users first. CREATOR reads the values back in that same order.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class TasksCountResponse(
    val usersTasksCount: Map<String, Long>,
    val companiesTasksCount: Map<String, Long>,
) : Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0
    /**
     * The reader in CREATOR must mirror this layout exactly. For example, {a=2} followed by {} is
     * written as 1, a, 2, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.usersTasksCount.size)
        for ((key, count) in this.usersTasksCount) {
            out.writeString(key)
            out.writeLong(count)
        }
        out.writeInt(this.companiesTasksCount.size)
        for ((key, count) in this.companiesTasksCount) {
            out.writeString(key)
            out.writeLong(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TasksCountResponse> {
            // Keys are read as written, without null checks
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TasksCountResponse {
                val usersSize = parcel.readInt()
                // LinkedHashMap keeps entries in parcel order, which is the order in which the
                // written map was iterated.
                val usersTasksCount = LinkedHashMap<String?, Long>(usersSize)
                repeat(usersSize) {
                    usersTasksCount[parcel.readString()] = parcel.readLong()
                }
                val companiesSize = parcel.readInt()
                val companiesTasksCount = LinkedHashMap<String?, Long>(companiesSize)
                repeat(companiesSize) {
                    companiesTasksCount[parcel.readString()] = parcel.readLong()
                }
                return TasksCountResponse(
                    usersTasksCount as Map<String, Long>,
                    companiesTasksCount as Map<String, Long>
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TasksCountResponse>(size)
        }
    }
}
