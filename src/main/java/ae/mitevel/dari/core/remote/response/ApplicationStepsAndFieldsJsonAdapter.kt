/*
 * Reads and writes ApplicationStepsAndFields as one JSON object, handing each of its three lists
 * to a list adapter built from the given Moshi. fromJson matches keys against the shared options
 * table, whose order fixes the indexes used in the when branches. It skips unknown keys and fails
 * on a null or missing list. toJson writes the three keys back in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplicationStepsAndFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationStepsAndFields>() {
    /**
     * Index order here must match the when branches in fromJson, where 0 is steps, 1 is panels and
     * 2 is attributes.
     */
    val options: JsonReader.Options = JsonReader.Options.of("steps",
        "panels", "attributes")

    val listOfApplicationStepAdapter: JsonAdapter<List<ApplicationStep>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ApplicationStep::class.java), emptySet(), "steps")

    val listOfApplicationGroupAdapter: JsonAdapter<List<ApplicationGroup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ApplicationGroup::class.java), emptySet(), "groups")

    val listOfApplicationFieldAdapter: JsonAdapter<List<ApplicationField>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ApplicationField::class.java), emptySet(), "fields")

    override fun fromJson(reader: JsonReader): ApplicationStepsAndFields {
        // A null here marks a list not yet seen, and a key that appears twice overwrites the
        // earlier value.
        var steps: List<ApplicationStep>? = null
          var groups: List<ApplicationGroup>? = null
          var fields: List<ApplicationField>? = null

        reader.beginObject()
        while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 for a name that is not listed.
          when (reader.selectName(options)) {
              0 -> {
                  // An explicit JSON null for a list throws here rather than reaching the
                  // missing-key check.
                  steps = listOfApplicationStepAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("steps", "steps", reader)
              }
              1 -> groups = listOfApplicationGroupAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("groups", "panels", reader)

              2 -> {
                  fields = listOfApplicationFieldAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("fields", "attributes", reader)
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                      }
              }
          }
        reader.endObject()
        // A key absent from the object leaves its local null, which fails here; for example, an
        // object with only "steps" and "panels" throws for attributes.
        return ApplicationStepsAndFields(
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
            groups = groups ?: throw Util.missingProperty("groups", "panels", reader),
            fields = fields ?: throw Util.missingProperty("fields", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationStepsAndFields?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("steps")
        listOfApplicationStepAdapter.toJson(writer, value_.steps)
        writer.name("panels")
        listOfApplicationGroupAdapter.toJson(writer, value_.groups)
        writer.name("attributes")
        listOfApplicationFieldAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ApplicationStepsAndFields")
        append(')') }
}
