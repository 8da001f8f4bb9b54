/*
 * Converts BankSignatory to and from a JSON object with Moshi. fromJson matches keys through the
 * options table, keeps the last value seen for each and skips unknown keys. It builds the object
 * directly, because no property is required or defaulted. toJson writes the three keys back under
 * the same names.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BankSignatoryJsonAdapter(moshi: Moshi) : JsonAdapter<BankSignatory>() {
    /**
     * The index of each name must match its branch number in fromJson.
     */
    private val options = JsonReader.Options.of("userId", "userNameE", "userNameA")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "userId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userNameE")

    @Suppress("CHECK_NULL_TYPE")
    override fun fromJson(reader: JsonReader): BankSignatory {
        return reader.run {
            beginObject()

            var userId: Long? = null
            var userNameE: String? = null
            var userNameA: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // A missing key and an explicit null both leave the property null, so an empty
                    // object yields BankSignatory(null, null, null).
                    0 -> userId = nullableLongAdapter.fromJson(this)
                    1 -> userNameE = nullableStringAdapter.fromJson(this)
                    2 -> userNameA = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // selectName did not consume the unmatched name, so the name and its value
                        // are both skipped.
                        skipName()
                        skipValue()
                    }
                }
            }

            endObject()

            BankSignatory(
                userId = userId,
                userNameE = userNameE,
                userNameA = userNameA
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BankSignatory?) {
        // A null value throws; wrapping the adapter with nullSafe() writes JSON null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            beginObject()
            name("userId")
            nullableLongAdapter.toJson(writer, value.userId)
            name("userNameE")
            nullableStringAdapter.toJson(writer, value.userNameE)
            name("userNameA")
            nullableStringAdapter.toJson(writer, value.userNameA)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankSignatory)"
}
