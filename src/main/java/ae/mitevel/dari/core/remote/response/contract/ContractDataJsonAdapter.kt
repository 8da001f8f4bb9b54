/*
 * Converts ContractData to and from JSON, mapping the keys recordsTotal and responseDTO to
 * totalCount and contracts. The list value is delegated element by element to whatever
 * ContractResponse adapter the Moshi instance supplies.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ContractDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContractData>() {
  /**
   * Option names are the JSON keys, not the Kotlin property names, so index 0 is recordsTotal and
   * 1 is responseDTO.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recordsTotal", "responseDTO")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  /**
   * A parameterized List<ContractResponse> type is needed; a raw List class would lose the element
   * type.
   */
  private val nullableListOfContractResponseAdapter: JsonAdapter<List<ContractResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContractResponse::class.java),
      emptySet(), "contracts")

  override fun toString(): String = "GeneratedJsonAdapter(ContractData)"

  override fun fromJson(reader: JsonReader): ContractData {
    var totalCount: Int? = null
    var contracts: List<ContractResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalCount = nullableIntAdapter.fromJson(reader)
        1 -> contracts = nullableListOfContractResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Both properties are optional, so {} gives totalCount null and contracts null rather than an
    // empty list.
    reader.endObject()
    return ContractData(
        totalCount = totalCount,
        contracts = contracts
    )
  }

  override fun toJson(writer: JsonWriter, value: ContractData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordsTotal")
    nullableIntAdapter.toJson(writer, value.totalCount)
    writer.name("responseDTO")
    nullableListOfContractResponseAdapter.toJson(writer, value.contracts)
    writer.endObject()
  }
}
