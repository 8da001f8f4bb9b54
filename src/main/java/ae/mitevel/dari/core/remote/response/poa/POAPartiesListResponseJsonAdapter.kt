/*
 * Reads and writes a POAPartiesListResponse as a JSON object holding two party lists. Both fields
 * share one list adapter taken from Moshi at construction, and that adapter passes each element to
 * the POAPartyDetailResponse adapter. Unknown keys are skipped, and a missing key leaves its list
 * null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class POAPartiesListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<POAPartiesListResponse>() {
  /**
   * selectName returns 0 for firstParties and 1 for secondParties, which matches the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstParties", "secondParties")

  /**
   * A parameterized type is needed because the element type is erased at runtime, and Moshi needs
   * it to parse each entry as a POAPartyDetailResponse.
   */
  private val nullableListOfPOAPartyDetailResponseAdapter:
      JsonAdapter<List<POAPartyDetailResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, POAPartyDetailResponse::class.java),
      emptySet(), "firstParties")

  public override fun toString(): String = "GeneratedJsonAdapter(POAPartiesListResponse)"

  public override fun fromJson(reader: JsonReader): POAPartiesListResponse {
    var firstParties: List<POAPartyDetailResponse>? = null
    var secondParties: List<POAPartyDetailResponse>? = null
    reader.beginObject()
    // If a key repeats, the later list replaces the earlier one instead of being merged into it.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstParties = nullableListOfPOAPartyDetailResponseAdapter.fromJson(reader)
        1 -> secondParties = nullableListOfPOAPartyDetailResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return POAPartiesListResponse(
      firstParties = firstParties,
      secondParties = secondParties,
    )
  }

  /**
   * Both keys are written with firstParties first, and a null list is passed to the writer as
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: POAPartiesListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstParties")
    nullableListOfPOAPartyDetailResponseAdapter.toJson(writer, value_.firstParties)
    writer.name("secondParties")
    nullableListOfPOAPartyDetailResponseAdapter.toJson(writer, value_.secondParties)
    writer.endObject()
  }
}
