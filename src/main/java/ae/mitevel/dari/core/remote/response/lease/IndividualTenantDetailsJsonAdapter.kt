/*
 * Converts IndividualTenantDetails to and from JSON with Moshi. fromJson matches each key against
 * a fixed name list and decodes its value with a shared nullable string or string-list adapter. It
 * builds the object by passing every field explicitly. toJson writes all eight keys back in the
 * same order.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IndividualTenantDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<IndividualTenantDetails>() {
    /**
     * A name's position in this list is the index that selectName returns and the when branches
     * use. Reordering names needs matching branch changes; "unified" feeds unifiedNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eid", "unified", "email", "phoneNumber", "nameEn", "nameAr", "businessFlags", "birthDate"
    )

    /**
     * One nullable string adapter serves all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eid")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "businessFlags")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IndividualTenantDetails").append(')')
    }

    /**
     * A key missing from the JSON leaves its field null, and a repeated key keeps its last value.
     * No parameter has a default, so the primary constructor always suffices.
     */
    override fun fromJson(reader: JsonReader): IndividualTenantDetails {
        var eid: String? = null
        var unifiedNumber: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var businessFlags: List<String>? = null
        var birthDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eid = nullableStringAdapter.fromJson(reader)
                1 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                4 -> nameEn = nullableStringAdapter.fromJson(reader)
                5 -> nameAr = nullableStringAdapter.fromJson(reader)
                // A JSON null here yields a null list rather than an empty one.
                6 -> businessFlags = nullableListOfStringAdapter.fromJson(reader)
                7 -> birthDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IndividualTenantDetails(
            eid = eid,
            unifiedNumber = unifiedNumber,
            email = email,
            phoneNumber = phoneNumber,
            nameEn = nameEn,
            nameAr = nameAr,
            businessFlags = businessFlags,
            birthDate = birthDate
        )
    }

    override fun toJson(writer: JsonWriter, value: IndividualTenantDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)
        // The property unifiedNumber is written under "unified", matching the key that fromJson
        // reads.
        writer.name("unified")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("businessFlags")
        nullableListOfStringAdapter.toJson(writer, value.businessFlags)
        writer.name("birthDate")
        nullableStringAdapter.toJson(writer, value.birthDate)
        writer.endObject()
    }
}
