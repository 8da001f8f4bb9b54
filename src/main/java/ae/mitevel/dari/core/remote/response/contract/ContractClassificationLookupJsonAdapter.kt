/*
 * Converts ContractClassificationLookup to and from JSON, requiring id while nameEn, nameAr and
 * classificationConst may be null or absent. fromJson fills locals key by key and checks that id
 * was seen only when building the result; toJson writes all four keys.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContractClassificationLookupJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContractClassificationLookup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nameEn", "nameAr",
      "classificationConst")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameEn")

  override fun toString(): String = "GeneratedJsonAdapter(ContractClassificationLookup)"

  override fun fromJson(reader: JsonReader): ContractClassificationLookup {
    // Kept nullable so a key never seen can be told apart from a value that was read.
    var id: Int? = null
    var nameEn: String? = null
    var nameAr: String? = null
    var classificationConst: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"id":null}, fails here with unexpectedNull, before the rest of
        // the object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nameEn = nullableStringAdapter.fromJson(reader)
        2 -> nameAr = nullableStringAdapter.fromJson(reader)
        3 -> classificationConst = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContractClassificationLookup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nameEn = nameEn,
        nameAr = nameAr,
        classificationConst = classificationConst
    )
  }

  /**
   * The id is always written since it cannot be null; the other three may be written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ContractClassificationLookup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("nameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("classificationConst")
    nullableStringAdapter.toJson(writer, value.classificationConst)
    writer.endObject()
  }
}
