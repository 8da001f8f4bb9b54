/*
 * Reads and writes SellApplicationResponseParty JSON by hand, in the form of a Moshi generated
 * adapter. Five delegate adapters are built once from the given Moshi instance: primitive long,
 * double and boolean adapters plus a non-null and a nullable String adapter. fromJson matches keys
 * through the options table, and it requires ownerId, partyType, sharePercentage and isCompany,
 * which must be present and non-null. The three remaining strings default to null. toJson writes
 * the seven keys back in option order, so its output can be read again by fromJson.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SellApplicationResponsePartyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellApplicationResponseParty>() {
    /**
     * The branch indices in fromJson follow this order, which means "ownerId" is index 0 and
     * "emiratesID" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ownerId",
        "partyType",
        "sharePercentage",
        "isCompany",
        "unifiedNumber",
        "emiratesID",
        "licenseNumber",
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "partyID")
    /**
     * Both string adapters wrap String, but this one is typed non-null for partyType, while
     * nullableStringAdapter serves unifiedNumber, emiratesID and licenseNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "partyType")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "sharePercentage")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCompany")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "unifiedNumber")

    /**
     * Failures differ by case. {"ownerId":null,...} throws unexpectedNull naming partyID and
     * ownerId, while an object that omits "isCompany" throws missingProperty only after the whole
     * object has been read. Keys that are not in the table are skipped.
     */
    override fun fromJson(reader: JsonReader): SellApplicationResponseParty {
        var partyID: Long? = null
        var partyType: String? = null
        var sharePercentage: Double? = null
        var isCompany: Boolean? = null
        var unifiedNumber: String? = null
        var eid: String? = null
        var licenseNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error names both the Kotlin property and the JSON key, which differ
                    // here.
                    partyID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partyID", "ownerId", reader)
                }
                1 -> {
                    partyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partyType", "partyType", reader)
                }
                2 -> {
                    sharePercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sharePercentage", "sharePercentage", reader)
                }
                3 -> {
                    isCompany = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompany", "isCompany", reader)
                }
                // These three branches share one nullable adapter, so a JSON null or an absent key
                // both leave the field null.
                4 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                5 -> eid = nullableStringAdapter.fromJson(reader)
                6 -> licenseNumber = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The four required values are checked in declaration order, so when several are missing,
        // the error reports partyID first.
        return SellApplicationResponseParty(
            partyID = partyID ?: throw Util.missingProperty("partyID", "ownerId", reader),
            partyType = partyType ?: throw Util.missingProperty("partyType", "partyType", reader),
            sharePercentage = sharePercentage ?: throw Util.missingProperty(
                "sharePercentage",
                "sharePercentage",
                reader
            ),
            isCompany = isCompany ?: throw Util.missingProperty("isCompany", "isCompany", reader),
            unifiedNumber = unifiedNumber,
            eid = eid,
            licenseNumber = licenseNumber,
        )
    }

    /**
     * A null value is rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SellApplicationResponseParty?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ownerId")
        longAdapter.toJson(writer, value.partyID)
        writer.name("partyType")
        stringAdapter.toJson(writer, value.partyType)
        writer.name("sharePercentage")
        doubleAdapter.toJson(writer, value.sharePercentage)
        writer.name("isCompany")
        booleanAdapter.toJson(writer, value.isCompany)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("emiratesID")
        // eid is written back under its JSON name "emiratesID".
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SellApplicationResponseParty)"
}
