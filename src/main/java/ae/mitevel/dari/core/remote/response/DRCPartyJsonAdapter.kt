/*
 * Reads and writes DRCParty JSON with Moshi's streaming API, using one branch per key. Three
 * delegate adapters, for nullable Long, String and Boolean, are created once from the given Moshi
 * and reused by every field of that type in both directions. fromJson collects values into locals
 * that start null, skips unknown keys and passes all sixteen values to the constructor by
 * position. No field is required, so any well-formed object, even an empty one, decodes. toJson
 * writes the sixteen keys in the options order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DRCPartyJsonAdapter(moshi: Moshi) : JsonAdapter<DRCParty>() {
    /**
     * A name's position in this list is the number matched in fromJson's when; keep both in step
     * when adding or reordering keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", "companyId", "eid", "email", "phoneNo", "unifiedNo", "userId",
        "legalSourceId", "licenseNumber", "manualAddedParty", "nameAr", "nameEn", "nationalityAr",
        "nationalityEn", "partyType", "passportNo"
    )
    /**
     * Serves every Long? field even though it is named for applicationId; a JSON null decodes to
     * null here.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eid")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "manualAddedParty")

    /**
     * Each variable starts null, so a key absent from the input leaves its property null; when a
     * key is duplicated, the last value wins.
     */
    override fun fromJson(reader: JsonReader): DRCParty {
        var applicationId: Long? = null
        var companyId: Long? = null
        var eid: String? = null
        var email: String? = null
        var phoneNo: String? = null
        var unifiedNo: String? = null
        var userId: Long? = null
        var legalSourceId: Long? = null
        var licenseNumber: String? = null
        var manualAddedParty: Boolean? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var partyType: String? = null
        var passportNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for names not listed in options.
            when (reader.selectName(options)) {
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> companyId = nullableLongAdapter.fromJson(reader)
                2 -> eid = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phoneNo = nullableStringAdapter.fromJson(reader)
                5 -> unifiedNo = nullableStringAdapter.fromJson(reader)
                6 -> userId = nullableLongAdapter.fromJson(reader)
                7 -> legalSourceId = nullableLongAdapter.fromJson(reader)
                8 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                9 -> manualAddedParty = nullableBooleanAdapter.fromJson(reader)
                10 -> nameAr = nullableStringAdapter.fromJson(reader)
                11 -> nameEn = nullableStringAdapter.fromJson(reader)
                12 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                13 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                14 -> partyType = nullableStringAdapter.fromJson(reader)
                15 -> passportNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys, such as a "note" field, are consumed and discarded so the
                    // reader stays aligned on the next name.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order; eid and
        // email are both String?, so swapping them would still compile but mix up the values.
        return DRCParty(
            applicationId,
            companyId,
            eid,
            email,
            phoneNo,
            unifiedNo,
            userId,
            legalSourceId,
            licenseNumber,
            manualAddedParty,
            nameAr,
            nameEn,
            nationalityAr,
            nationalityEn,
            partyType,
            passportNo
        )
    }

    /**
     * Writes every key even when its value is null; the writer's serializeNulls setting decides
     * whether null entries survive in the output.
     */
    override fun toJson(writer: JsonWriter, value: DRCParty?) {
        // A null DRCParty throws instead of writing JSON null; callers that need null wrap the
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId"); nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("companyId"); nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("eid"); nullableStringAdapter.toJson(writer, value.eid)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNo"); nullableStringAdapter.toJson(writer, value.phoneNo)
        writer.name("unifiedNo"); nullableStringAdapter.toJson(writer, value.unifiedNo)
        writer.name("userId"); nullableLongAdapter.toJson(writer, value.userId)
        writer.name("legalSourceId"); nullableLongAdapter.toJson(writer, value.legalSourceId)
        writer.name("licenseNumber"); nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("manualAddedParty"); nullableBooleanAdapter.toJson(
            writer,
            value.manualAddedParty
        )
        writer.name("nameAr"); nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn"); nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nationalityAr"); nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("nationalityEn"); nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("partyType"); nullableStringAdapter.toJson(writer, value.partyType)
        writer.name("passportNo"); nullableStringAdapter.toJson(writer, value.passportNo)
        writer.endObject()
    }

    /**
     * Only affects how the adapter appears when printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DRCParty)"
}
