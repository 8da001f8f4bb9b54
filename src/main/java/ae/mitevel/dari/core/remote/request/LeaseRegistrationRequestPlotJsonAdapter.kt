/*
 * Maps LeaseRegistrationRequestPlot to and from a JSON object with the keys plotId and
 * buildingClassificationEn. fromJson accepts the keys in any order and passes each value to the
 * matching nullable Long or String adapter. It then calls the primary constructor directly, with
 * no mask or reflection, because neither parameter has a default. toJson writes both keys in
 * declaration order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaseRegistrationRequestPlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaseRegistrationRequestPlot>() {

    /**
     * Positions 0 and 1 here are the branch values of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plotId",
        "buildingClassificationEn"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "plotId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "buildingClassificationEn"
    )

    override fun fromJson(reader: JsonReader): LeaseRegistrationRequestPlot {
        var plotId: Long? = null
        var buildingClassificationEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A missing key and an explicit JSON null both end as null, so the two cases
                    // cannot be told apart after parsing. A repeated key keeps its last value.
                    plotId = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    buildingClassificationEn = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LeaseRegistrationRequestPlot(
            plotId = plotId,
            buildingClassificationEn = buildingClassificationEn
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaseRegistrationRequestPlot?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always named, and the writer's serializeNulls setting decides whether a
        // null one stays in the output.
        writer.name("plotId")
        nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("buildingClassificationEn")
        nullableStringAdapter.toJson(writer, value.buildingClassificationEn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeaseRegistrationRequestPlot)"
}
