/*
 * Reads and writes DRCPartyDetails as a six-key JSON object. fromJson buffers each value by its
 * options index and uses a bitmask to record which of the five defaulted string parameters
 * appeared. It then calls either the primary constructor or a reflective constructor that applies
 * Kotlin defaults for the absent ones. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DRCPartyDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DRCPartyDetails>() {
    /**
     * Index n is branch n in fromJson and, for n 0 to 4, bit n (value 1 shl n) in mask0;
     * manualAddedParty at index 5 has no default and so no bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eid", "unifiedNo", "licenseNumber", "email",
        "passportNo", "manualAddedParty"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eid")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "manualAddedParty")
    @Volatile
    private var constructorRef: Constructor<DRCPartyDetails>? = null

    public override fun toString(): String =
        "GeneratedJsonAdapter(DRCPartyDetails)"

    public override fun fromJson(reader: JsonReader): DRCPartyDetails {
        var eid: String? = null
        var unifiedNo: String? = null
        var licenseNumber: String? = null
        var email: String? = null
        var passportNo: String? = null
        var manualAddedParty: Boolean? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eid = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 (value 1); a JSON null still counts as present, so eid is
                    // passed as null rather than defaulted.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    unifiedNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    licenseNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    passportNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // The required flag sets no mask bit; a null value fails here, and a missing
                    // key fails after endObject.
                    manualAddedParty = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("manualAddedParty", "manualAddedParty", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, which happens only when all five string keys
        // were present, so no default is needed.
        if (mask0 == -32) {
            return DRCPartyDetails(
                eid = eid,
                unifiedNo = unifiedNo,
                licenseNumber = licenseNumber,
                email = email,
                passportNo = passportNo,
                manualAddedParty = manualAddedParty ?: throw Util.missingProperty("manualAddedParty", "manualAddedParty", reader)
            )
        }
        // Example: JSON holding only eid, email and manualAddedParty leaves mask0 = -1 & ~1 & ~8 =
        // -10, so this path runs and the other three strings take their defaults. The looked-up
        // types must follow the declared parameters in order, then the int mask and the marker.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef
            ?: DRCPartyDetails::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            eid, unifiedNo, licenseNumber, email,
            passportNo, manualAddedParty ?: throw Util.missingProperty("manualAddedParty", "manualAddedParty", reader), mask0, null
        )
    }

    /**
     * Writes every field, nulls included, in options order; a null argument is refused.
     */
    public override fun toJson(writer: JsonWriter, value_: DRCPartyDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("unifiedNo")
        nullableStringAdapter.toJson(writer, value_.unifiedNo)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("passportNo")
        nullableStringAdapter.toJson(writer, value_.passportNo)
        writer.name("manualAddedParty")
        booleanAdapter.toJson(writer, value_.manualAddedParty)
        writer.endObject()
    }
}
