/*
 * Converts ValuationReasonResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key against five names, and decodes the value with a primitive Long adapter for id
 * or nullable adapters for the other fields. It then constructs the response. id is the only field
 * whose absence or null value fails the parse. toJson writes the five keys in the same order.
 */
package ae.mitevel.dari.core.remote.request.valuationCertificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
class ValuationReasonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValuationReasonResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of(NAME_0, NAME_1, NAME_2, NAME_3, NAME_4)
    /**
     * id is decoded with an adapter for the primitive long type, while the other four fields use
     * nullable adapters.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        NAME_0
    )

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        NAME_1
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        NAME_2
    )

    override fun fromJson(reader: JsonReader): ValuationReasonResponse {
        // id is held as Long? so that a key that never appears can be told apart from a decoded
        // value and reported after the loop.
        var id: Long? = null
        var active: Int? = null
        var valuationReasonConst: String? = null
        var valuationReasonNameAr: String? = null
        var valuationReasonNameEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected here through Util.unexpectedNull, which names the
                // field and the reader's position in the exception.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    NAME_0,
                    NAME_0,
                    reader
                )

                1 -> active = nullableIntAdapter.fromJson(reader)
                2 -> valuationReasonConst = nullableStringAdapter.fromJson(reader)
                3 -> valuationReasonNameAr = nullableStringAdapter.fromJson(reader)
                4 -> valuationReasonNameEn = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the id key never appeared, Util.missingProperty throws instead of building a
        // response, while the other fields simply stay null.
        return ValuationReasonResponse(
            id = id ?: throw Util.missingProperty(NAME_0, NAME_0, reader),
            active = active,
            valuationReasonConst = valuationReasonConst,
            valuationReasonNameAr = valuationReasonNameAr,
            valuationReasonNameEn = valuationReasonNameEn
        )
    }

    override fun toJson(writer: JsonWriter, value: ValuationReasonResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(NAME_0)
        longAdapter.toJson(writer, value.id)
        writer.name(NAME_1)
        nullableIntAdapter.toJson(writer, value.active)
        writer.name(NAME_2)
        nullableStringAdapter.toJson(writer, value.valuationReasonConst)
        writer.name(NAME_3)
        nullableStringAdapter.toJson(writer, value.valuationReasonNameAr)
        writer.name(NAME_4)
        nullableStringAdapter.toJson(writer, value.valuationReasonNameEn)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length of the result: 21 for the prefix, 23 for the type name and 1 for
        // the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("ValuationReasonResponse")
            append(')')
        }
    }

    companion object {
        private const val NAME_0 = "id"
        private const val NAME_1 = "active"
        private const val NAME_2 = "valuationReasonConst"
        private const val NAME_3 = "valuationReasonNameA"
        private const val NAME_4 = "valuationReasonNameE"
    }
}
