/*
 * Parses and writes BankSignatoryLookup JSON, mapping the keys userId, userNameE and userNameA to
 * userId, nameEn and nameAr. fromJson requires userId and leaves either name null when it is
 * missing or null. toJson emits all three keys in that same order.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankSignatoryLookupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankSignatoryLookup>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "userNameE", "userNameA")

    /**
     * Looks up the adapter for primitive long, matching the non-null Long userId property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameEn")

    override fun fromJson(reader: JsonReader): BankSignatoryLookup {
        // userId is held as a nullable Long so that its absence can be detected after the loop and
        // reported by missingProperty.
        var userId: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // A JSON null for userId fails here with unexpectedNull, which is reported
                    // separately from the key being missing.
                    userId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }

                1 -> nameEn = nullableStringAdapter.fromJson(reader)

                2 -> nameAr = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For the input {"userId": 7, "userNameE": "A"} the result is BankSignatoryLookup(7, "A",
        // null), and without userId missingProperty throws instead.
        return BankSignatoryLookup(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            nameEn,
            nameAr
        )
    }

    override fun toJson(writer: JsonWriter, value: BankSignatoryLookup?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("userNameE")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("userNameA")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BankSignatoryLookup)"
}
