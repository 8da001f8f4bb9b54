/*
 * Models an application field that holds a list of AppendixData and has no title, using an empty
 * title and 0 as the base-class arguments. Its hidden state is derived from whether the list is
 * empty rather than stored. Equality and hashing cover key, groupKey and values. Parceling writes
 * key, groupKey, the list size and then each item, and CREATOR reads them back in that order.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class AddedAppendixField(
    override val key: String,
    override val groupKey: String,
    val values: List<AppendixData>
) : ApplicationField(
    key, "", groupKey, 0
), Parcelable {

    /**
     * Builds a copy from key, groupKey and values only; the four text arguments are not used.
     */
    override fun copyField(title: String, subtitle: String?, hint: String?, suffix: String?): ApplicationField = AddedAppendixField(key, groupKey ,values)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires the exact same runtime class, then compares key, groupKey and values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as AddedAppendixField

        if (key != other.key) return false
        if (groupKey != other.groupKey) return false
        if (values != other.values) return false

        return true
    }

    /**
     * Combines the same three properties that equals compares, using multiplier 31.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + groupKey.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    // Hidden whenever there are no appendices; setting it has no effect
    override var isHidden: Boolean
        get() = values.isEmpty()
        set(value) {}

    override fun toString(): String {
        return "AddedAppendixField(key=$key, groupKey=$groupKey, values=$values)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddedAppendixField> = object : Parcelable.Creator<AddedAppendixField> {

            // Reads key and groupKey in write order, then the item count followed by that many
            // AppendixData items decoded without class headers.
            override fun createFromParcel(parcel: Parcel): AddedAppendixField {
                return AddedAppendixField(
                    key = parcel.readString()!!,
                    groupKey = parcel.readString()!!,
                    values = buildList {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<AppendixData>().createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AddedAppendixField?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(groupKey)
        // The count goes before the items so the reader knows how many to decode.
        parcel.writeInt(values.size)
        values.forEach {
            // Writes each item's fields directly, matching the parcelableCreator read in CREATOR.
            it.writeToParcel(parcel, flags)
        }
    }
}
