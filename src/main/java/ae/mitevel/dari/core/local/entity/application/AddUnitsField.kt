/*
 * Models an application field whose value is a list of PropertyEntity items, plus display
 * settings: a threshold, add and remove flags, collapsibility, extra TextField lists keyed by
 * Long, and two optional Int texts. It hands key, isMandatory, values, groupKey and isHidden up to
 * MultipleInputApplicationField, passing an empty string and 0 for the other arguments. Equality,
 * hashing and toString are spelled out over all fourteen constructor properties. Parceling goes
 * through writeToParcel and CREATOR, which must write and read the same fields in the same order.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.parcelableCreator
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

import android.os.Parcel
import android.os.Parcelable

/**
 * Only key and values lack defaults; for example, showThreshold falls back to 5 and canAdd and
 * canRemove fall back to true.
 */
class AddUnitsField(
    override val key: String,
    override var isMandatory: Boolean = false,
    override var values: List<PropertyEntity>,
    override val groupKey: String = "",
    val showThreshold: Int = 5,
    val canAdd: Boolean = true,
    val canRemove: Boolean = true,
    val isCollapsible: Boolean = false,
    val propertiesExtraInfo: Map<Long, List<TextField>> = emptyMap(),
    val addText: Int? = null,
    val showAllText: Int? = null,
    override var isHidden: Boolean = false,
    val isMultiUnits: Boolean = false,
    val isDownloadable: Boolean = false,
) : MultipleInputApplicationField<PropertyEntity>(key, "", isMandatory, values, groupKey, 0, isHidden = isHidden) {

    /**
     * Builds a new AddUnitsField from this instance's own fourteen properties; the title,
     * subtitle, hint and suffix arguments are not used in the copy.
     */
    override fun copyField(title: String, subtitle: String?, hint: String?, suffix: String?): ApplicationField =
        AddUnitsField(
            key = key,
            isMandatory = isMandatory,
            values = values,
            groupKey = groupKey,
            showThreshold = showThreshold,
            canAdd = canAdd,
            canRemove = canRemove,
            isCollapsible = isCollapsible,
            propertiesExtraInfo = propertiesExtraInfo,
            addText = addText,
            showAllText = showAllText,
            isHidden = isHidden,
            isMultiUnits = isMultiUnits,
            isDownloadable = isDownloadable,
        )

    /**
     * Returns 0, meaning the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to an
     * AddUnitsField even when every property matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as AddUnitsField

        if (key != other.key) return false
        if (isMandatory != other.isMandatory) return false
        if (values != other.values) return false
        if (groupKey != other.groupKey) return false
        if (showThreshold != other.showThreshold) return false
        if (canAdd != other.canAdd) return false
        if (canRemove != other.canRemove) return false
        if (isCollapsible != other.isCollapsible) return false
        if (propertiesExtraInfo != other.propertiesExtraInfo) return false
        if (addText != other.addText) return false
        if (showAllText != other.showAllText) return false
        if (isHidden != other.isHidden) return false
        if (isMultiUnits != other.isMultiUnits) return false
        if (isDownloadable != other.isDownloadable) return false

        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Mixes in the same fourteen properties that equals compares, so equal instances always
        // produce equal hashes.
        var result = key.hashCode()
        result = 31 * result + (if (isMandatory) 1 else 0)
        result = 31 * result + values.hashCode()
        result = 31 * result + groupKey.hashCode()
        result = 31 * result + showThreshold
        result = 31 * result + (if (canAdd) 1 else 0)
        result = 31 * result + (if (canRemove) 1 else 0)
        result = 31 * result + (if (isCollapsible) 1 else 0)
        result = 31 * result + propertiesExtraInfo.hashCode()
        // A null addText contributes 0, the same as any value whose hash is 0.
        result = 31 * result + (addText?.hashCode() ?: 0)
        result = 31 * result + (showAllText?.hashCode() ?: 0)
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + (if (isMultiUnits) 1 else 0)
        result = 31 * result + (if (isDownloadable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AddUnitsField(key=$key, isMandatory=$isMandatory, values=$values, groupKey=$groupKey, showThreshold=$showThreshold, canAdd=$canAdd, canRemove=$canRemove, isCollapsible=$isCollapsible, propertiesExtraInfo=$propertiesExtraInfo, addText=$addText, showAllText=$showAllText, isHidden=$isHidden, isMultiUnits=$isMultiUnits, isDownloadable=$isDownloadable)"
    }

    /**
     * CREATOR reads fields in exactly the order writeToParcel writes them; adding or reordering a
     * field on one side without the other corrupts every read after that point.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddUnitsField> = object : Parcelable.Creator<AddUnitsField> {
            override fun createFromParcel(parcel: Parcel): AddUnitsField {
                return AddUnitsField(
                    key = parcel.readString()!!,
                    isMandatory = parcel.readInt() != 0,
                    values = buildList {
                        // Reads the count written by writeToParcel, then decodes that many
                        // entities with the parcelize-generated creator, which expects no
                        // class-name header.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<PropertyEntity>().createFromParcel(parcel))
                        }
                    },
                    groupKey = parcel.readString()!!,
                    showThreshold = parcel.readInt(),
                    canAdd = parcel.readInt() != 0,
                    canRemove = parcel.readInt() != 0,
                    isCollapsible = parcel.readInt() != 0,
                    propertiesExtraInfo = buildMap {
                        // Reads the map size, then for each entry a Long key, a list size and that
                        // many TextField items.
                        repeat(parcel.readInt()) {
                            val key = parcel.readLong()
                            put(
                                key,
                                buildList {
                                    repeat(parcel.readInt()) {
                                        // readParcelable expects the class-name header that
                                        // writeParcelable emits, and it uses this class's loader
                                        // to resolve it.
                                        add(parcel.readParcelable(AddUnitsField::class.java.classLoader)!!)
                                    }
                                }
                            )
                        }
                    },
                    addText = if (parcel.readInt() == 0) null else parcel.readInt(),
                    showAllText = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isHidden = parcel.readInt() != 0,
                    isMultiUnits = parcel.readInt() != 0,
                    isDownloadable = parcel.readInt() != 0,
                )
            }

            // Returns an array of the requested size, with every slot null.
            override fun newArray(size: Int): Array<AddUnitsField?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(if (isMandatory) 1 else 0)
        // The size goes first so createFromParcel knows how many entities to read back.
        parcel.writeInt(values.size)
        values.forEach {
            // Writes each entity's fields directly, without a class name, to match the
            // parcelableCreator read.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupKey)
        parcel.writeInt(showThreshold)
        parcel.writeInt(if (canAdd) 1 else 0)
        parcel.writeInt(if (canRemove) 1 else 0)
        parcel.writeInt(if (isCollapsible) 1 else 0)
        // Writes the map as its size followed by, for each entry, the Long key, the list size and
        // the items.
        parcel.writeInt(propertiesExtraInfo.size)
        propertiesExtraInfo.forEach { entry ->
            parcel.writeLong(entry.key)
            parcel.writeInt(entry.value.size)
            entry.value.forEach {
                // writeParcelable adds a class-name header before each TextField, unlike the
                // entity list above.
                parcel.writeParcelable(it, flags)
            }
        }
        // Nullable Ints are written as a presence flag followed by the value; addText = 7 writes 1
        // then 7, and null writes a single 0.
        if (addText == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(addText)
        }
        if (showAllText == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(showAllText)
        }
        // These last three flags must stay after showAllText to match the read order.
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (isMultiUnits) 1 else 0)
        parcel.writeInt(if (isDownloadable) 1 else 0)
    }
}
