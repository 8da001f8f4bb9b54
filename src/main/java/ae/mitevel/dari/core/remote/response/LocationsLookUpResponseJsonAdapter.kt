/*
 * Converts LocationsLookUpResponse to and from JSON and hands each list element to the adapter
 * Moshi resolves for List<LocationLookUpResponse>. Unlike the per-location fields, locations is
 * required and non-null, so reading fails if the key carries null and also if the object ends
 * without it.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter based on [LocationsLookUpResponse].
 */
class LocationsLookUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationsLookUpResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    /**
     * Types.newParameterizedType builds the List<LocationLookUpResponse> type at runtime, because
     * a plain class token would lose the element type to erasure.
     */
    private val listOfLocationLookUpResponseAdapter: JsonAdapter<List<LocationLookUpResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocationLookUpResponse::class.java), emptySet(), "locations")

    override fun fromJson(reader: JsonReader): LocationsLookUpResponse {
        var locations: List<LocationLookUpResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locations = listOfLocationLookUpResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locations", "locations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object such as {} arrives here with locations still null and throws a
        // missing-property error, while an empty array [] is accepted.
        return LocationsLookUpResponse(
            locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationsLookUpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listOfLocationLookUpResponseAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationsLookUpResponse)"
}
