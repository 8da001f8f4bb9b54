/*
 * Converts DisputeDetail to and from JSON with Moshi, using one shared Long adapter and one shared
 * String adapter for all fields. fromJson matches each key against options by index, stores the
 * value in a local and clears that field's bit in a mask. When the object ends, a mask showing
 * every key was seen leads to the primary constructor. Otherwise a cached synthetic defaults
 * constructor receives the mask, so unseen fields take their defaults. toJson writes the same 17
 * names in the same order, so its output reads back to an equal object.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to obtain the nested adapters. After construction, the adapter's
 * state is the two adapters, the options table and the cached constructor.
 */
class DisputeDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeDetail>() {

    /**
     * Each name's position here is the index selectName returns, and both the when branches and
     * the mask bits in fromJson depend on it. The last three entries are the JSON names for
     * disputeUserType, disputeUserTypeNameEn and disputeUserTypeNameAr, which differ from the
     * property names.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "disputeTypeId",
        "disputeTypeNameEn",
        "disputeTypeNameAr",
        "disputeSectorId",
        "disputeSectorNameEn",
        "disputeSectorNameAr",
        "disputeCategoryId",
        "disputeSubjectId",
        "otherSubject",
        "disputeCategoryNameEn",
        "disputeCategoryNameAr",
        "disputeSubjectNameEn",
        "disputeSubjectNameAr",
        "disputeUserTypeId",
        "disputeUserTypeEn",
        "disputeUserTypeAr",
        "consolidateReturnReason"
    )

    /**
     * The boxed Long type lets JSON null be read and written. This one instance serves all four
     * Long fields, and the name passed is only the field name Moshi reports in errors.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "disputeTypeId")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "disputeTypeNameEn")

    override fun fromJson(reader: JsonReader): DisputeDetail {
        reader.beginObject()

        var disputeTypeId: Long? = null
        var disputeTypeNameEn: String? = null
        var disputeTypeNameAr: String? = null
        var disputeSectorId: Long? = null
        var disputeSectorNameEn: String? = null
        var disputeSectorNameAr: String? = null
        var disputeCategoryId: Long? = null
        var disputeSubjectId: Long? = null
        var otherSubject: String? = null
        var disputeCategoryNameEn: String? = null
        var disputeCategoryNameAr: String? = null
        var disputeSubjectNameEn: String? = null
        var disputeSubjectNameAr: String? = null
        var disputeUserType: String? = null
        var disputeUserTypeNameEn: String? = null
        var disputeUserTypeNameAr: String? = null
        var consolidateReturnReason: String? = null
        // The mask starts with all bits set. Bit n is cleared when the key at options index n is
        // read, even if its value is JSON null, so a set bit means that key never appeared.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. Its bit is already clear, so
                // clearing it again changes nothing.
                0 -> { disputeTypeId = nullableLongAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { disputeTypeNameEn = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { disputeTypeNameAr = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { disputeSectorId = nullableLongAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { disputeSectorNameEn = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { disputeSectorNameAr = nullableStringAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { disputeCategoryId = nullableLongAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { disputeSubjectId = nullableLongAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { otherSubject = nullableStringAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { disputeCategoryNameEn = nullableStringAdapter.fromJson(reader); mask = mask and 512.inv() }
                10 -> { disputeCategoryNameAr = nullableStringAdapter.fromJson(reader); mask = mask and 1024.inv() }
                11 -> { disputeSubjectNameEn = nullableStringAdapter.fromJson(reader); mask = mask and 2048.inv() }
                12 -> { disputeSubjectNameAr = nullableStringAdapter.fromJson(reader); mask = mask and 4096.inv() }
                // The JSON key disputeUserTypeId is read as a String into disputeUserType, not
                // through the Long adapter.
                13 -> { disputeUserType = nullableStringAdapter.fromJson(reader); mask = mask and 8192.inv() }
                14 -> { disputeUserTypeNameEn = nullableStringAdapter.fromJson(reader); mask = mask and 16384.inv() }
                15 -> { disputeUserTypeNameAr = nullableStringAdapter.fromJson(reader); mask = mask and 32768.inv() }
                16 -> { consolidateReturnReason = nullableStringAdapter.fromJson(reader); mask = mask and 65536.inv() }
            }
        }

        reader.endObject()

        // -131072 is -1 with the low 17 bits cleared, a value reached only when all 17 keys were
        // present. In that case the primary constructor can take every value directly.
        if (mask == -131072) {
            return DisputeDetail(
                disputeTypeId = disputeTypeId,
                disputeTypeNameEn = disputeTypeNameEn,
                disputeTypeNameAr = disputeTypeNameAr,
                disputeSectorId = disputeSectorId,
                disputeSectorNameEn = disputeSectorNameEn,
                disputeSectorNameAr = disputeSectorNameAr,
                disputeCategoryId = disputeCategoryId,
                disputeSubjectId = disputeSubjectId,
                otherSubject = otherSubject,
                disputeCategoryNameEn = disputeCategoryNameEn,
                disputeCategoryNameAr = disputeCategoryNameAr,
                disputeSubjectNameEn = disputeSubjectNameEn,
                disputeSubjectNameAr = disputeSubjectNameAr,
                disputeUserType = disputeUserType,
                disputeUserTypeNameEn = disputeUserTypeNameEn,
                disputeUserTypeNameAr = disputeUserTypeNameAr,
                consolidateReturnReason = consolidateReturnReason
            )
        }

        // The constructor is looked up on the first decode that lacks a key, then reused. Its
        // parameters are the 17 fields, the Int mask and the marker type Kotlin adds to the
        // synthetic constructor that fills in defaults.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef ?: (DisputeDetail::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })

        // Each set bit in mask makes the constructor use that property's default, null here,
        // instead of the passed value. For {"disputeTypeId": 5, "otherSubject": "x"}, mask is -1 &
        // ~1 & ~256 = -258. Only those two fields take the read values, and the other 15 come from
        // defaults. The final null fills the marker parameter.
        return constructorRef.newInstance(
            disputeTypeId,
            disputeTypeNameEn,
            disputeTypeNameAr,
            disputeSectorId,
            disputeSectorNameEn,
            disputeSectorNameAr,
            disputeCategoryId,
            disputeSubjectId,
            otherSubject,
            disputeCategoryNameEn,
            disputeCategoryNameAr,
            disputeSubjectNameEn,
            disputeSubjectNameAr,
            disputeUserType,
            disputeUserTypeNameEn,
            disputeUserTypeNameAr,
            consolidateReturnReason,
            mask,
            null
        )
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others. Concurrent first
     * lookups may each run and store a constructor, and the last write is kept.
     */
    @Volatile
    var constructorRef: Constructor<DisputeDetail>? = null

    override fun toJson(writer: JsonWriter, value: DisputeDetail?) {
        // Only a non-null value is accepted; nullable DisputeDetail values need the adapter
        // wrapped in nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when null. Whether those null pairs appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("disputeTypeId")
        nullableLongAdapter.toJson(writer, value.disputeTypeId)
        writer.name("disputeTypeNameEn")
        nullableStringAdapter.toJson(writer, value.disputeTypeNameEn)
        writer.name("disputeTypeNameAr")
        nullableStringAdapter.toJson(writer, value.disputeTypeNameAr)
        writer.name("disputeSectorId")
        nullableLongAdapter.toJson(writer, value.disputeSectorId)
        writer.name("disputeSectorNameEn")
        nullableStringAdapter.toJson(writer, value.disputeSectorNameEn)
        writer.name("disputeSectorNameAr")
        nullableStringAdapter.toJson(writer, value.disputeSectorNameAr)
        writer.name("disputeCategoryId")
        nullableLongAdapter.toJson(writer, value.disputeCategoryId)
        writer.name("disputeSubjectId")
        nullableLongAdapter.toJson(writer, value.disputeSubjectId)
        writer.name("otherSubject")
        nullableStringAdapter.toJson(writer, value.otherSubject)
        writer.name("disputeCategoryNameEn")
        nullableStringAdapter.toJson(writer, value.disputeCategoryNameEn)
        writer.name("disputeCategoryNameAr")
        nullableStringAdapter.toJson(writer, value.disputeCategoryNameAr)
        writer.name("disputeSubjectNameEn")
        nullableStringAdapter.toJson(writer, value.disputeSubjectNameEn)
        writer.name("disputeSubjectNameAr")
        nullableStringAdapter.toJson(writer, value.disputeSubjectNameAr)
        // disputeUserType is written under disputeUserTypeId, the same name fromJson reads, so the
        // pair round-trips.
        writer.name("disputeUserTypeId")
        nullableStringAdapter.toJson(writer, value.disputeUserType)
        writer.name("disputeUserTypeEn")
        nullableStringAdapter.toJson(writer, value.disputeUserTypeNameEn)
        writer.name("disputeUserTypeAr")
        nullableStringAdapter.toJson(writer, value.disputeUserTypeNameAr)
        writer.name("consolidateReturnReason")
        nullableStringAdapter.toJson(writer, value.consolidateReturnReason)
        writer.endObject()
    }

    /**
     * This is a fixed label for logs and errors and carries no data from the instance.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DisputeDetail)"
}
