/*
 * Converts MortgageContractResponseContainer to and from a JSON object whose only known key,
 * mortgageData, holds the contract in the Kotlin property result. fromJson hands the nested object
 * to Moshi's adapter for MortgageContractResponse and throws if the key is absent or null. toJson
 * writes that single key back.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MortgageContractResponseContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<MortgageContractResponseContainer>() {
  /**
   * The JSON name differs from the property name, and the error calls below quote both names.
   */
  val options: JsonReader.Options = JsonReader.Options.of("mortgageData")

  val mortgageContractResponseAdapter: JsonAdapter<MortgageContractResponse> =
      moshi.adapter(MortgageContractResponse::class.java, emptySet(), "result")

  override fun fromJson(reader: JsonReader): MortgageContractResponseContainer {
    var result: MortgageContractResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Because result is non-nullable, an explicit null for mortgageData throws at once.
          result = mortgageContractResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("result", "mortgageData", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If mortgageData never appeared, result is still null here, so missingProperty throws.
    return MortgageContractResponseContainer(
        result = result ?: throw Util.missingProperty("result", "mortgageData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MortgageContractResponseContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mortgageData")
    mortgageContractResponseAdapter.toJson(writer, value.result)
    writer.endObject()
  }

  /**
   * The capacity of 55 equals the built text's length: 21 characters before the type name, 33 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MortgageContractResponseContainer")
      .append(')') }
}
