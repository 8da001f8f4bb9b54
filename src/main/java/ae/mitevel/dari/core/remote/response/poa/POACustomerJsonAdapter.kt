/*
 * Reads and writes POACustomer as a JSON object with the keys userId, nameEn and nameAr. It uses a
 * Long adapter for the id and one String adapter shared by both names. fromJson matches keys by
 * their index in options, skips unknown keys and leaves missing ones null. toJson throws on a null
 * value and writes all three keys.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class POACustomerJsonAdapter(moshi: Moshi) : JsonAdapter<POACustomer>() {
  val options: JsonReader.Options = JsonReader.Options.of("userId", "nameEn", "nameAr")

  val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

  val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "nameEn")

  override fun fromJson(reader: JsonReader): POACustomer? = reader.run {
    beginObject()
    var userId: Long? = null
    var nameEn: String? = null
    var nameAr: String? = null

    while (hasNext()) {
      // The branch numbers are indexes into options, so 1 is nameEn and 2 is nameAr; a repeated
      // key keeps its last value.
      when (selectName(options)) {
        0 -> userId = nullableLongAdapter.fromJson(reader)
        1 -> nameEn = nullableStringAdapter.fromJson(reader)
        2 -> nameAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    POACustomer(userId = userId, nameEn = nameEn, nameAr = nameAr)
  }

  override fun toJson(writer: JsonWriter, value: POACustomer?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    name("nameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    name("nameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    endObject()
  }

  /**
   * 33 is the exact length of the label.
   */
  override fun toString(): String =
    buildString(33) { append("GeneratedJsonAdapter(POACustomer)") }
}
