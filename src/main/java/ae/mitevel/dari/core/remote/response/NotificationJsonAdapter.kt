/*
 * Converts Notification to and from a JSON object with six keys. The five string fields share one
 * String adapter, and corelationType uses the adapter Moshi resolves for CorelationTypeResponse.
 * NotificationResponseJsonAdapter reaches this adapter through Moshi when it reads its nested
 * notification. fromJson makes every field mandatory: an explicit null throws during the loop and
 * an absent key throws after it. toJson writes the same six keys in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Notification>() {
    /**
     * Positions here are the branch numbers in fromJson; corelationType sits at 5 and feeds
     * correctionType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "image",
            "type",
            "notificationId",
            "corelationId",
            "description",
            "corelationType",
        )

    /**
     * Shared by image, type, notificationId, corelationId and description; the name argument
     * mentions only image.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "image",
        )

    /**
     * Resolved by class from the Moshi instance, so how corelationType values parse depends on the
     * adapter Moshi holds for CorelationTypeResponse.
     */
    private val corelationTypeResponseAdapter: JsonAdapter<CorelationTypeResponse> =
        moshi.adapter(
            CorelationTypeResponse::class.java,
            emptySet(),
            "correctionType",
        )

    @Suppress("ktlint:standard:function-signature")
    override fun fromJson(reader: JsonReader): Notification {
        // All six start null, meaning not yet seen; the constructor call below turns any remaining
        // null into an error.
        var image: String? = null
        var type: String? = null
        var notificationId: String? = null
        var corelationId: String? = null
        var description: String? = null
        var correctionType: CorelationTypeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched key reads exactly one value, and a repeated key overwrites the previous
            // one.
            when (reader.selectName(options)) {
                // A JSON null for any of these keys throws unexpectedNull naming the field, before
                // the rest of the object is read.
                0 ->
                    image =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "image",
                                "image",
                                reader,
                            )
                1 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                2 ->
                    notificationId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "notificationId",
                                "notificationId",
                                reader,
                            )
                3 ->
                    corelationId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "corelationId",
                                "corelationId",
                                reader,
                            )
                4 ->
                    description =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "description",
                                "description",
                                reader,
                            )
                // The error gives both the property name correctionType and the JSON key
                // corelationType, so messages can point at the name on the wire.
                5 ->
                    correctionType =
                        corelationTypeResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "correctionType",
                                "corelationType",
                                reader,
                            )
                -1 -> {
                    // Unknown keys are dropped with their values, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without description gets through the loop but throws missingProperty here, so
        // a partly filled Notification is never built.
        return Notification(
            image =
                image
                    ?: throw Util.missingProperty("image", "image", reader),
            type =
                type
                    ?: throw Util.missingProperty("type", "type", reader),
            notificationId =
                notificationId
                    ?: throw Util.missingProperty(
                        "notificationId",
                        "notificationId",
                        reader,
                    ),
            corelationId =
                corelationId
                    ?: throw Util.missingProperty(
                        "corelationId",
                        "corelationId",
                        reader,
                    ),
            description =
                description
                    ?: throw Util.missingProperty(
                        "description",
                        "description",
                        reader,
                    ),
            correctionType =
                correctionType
                    ?: throw Util.missingProperty(
                        "correctionType",
                        "corelationType",
                        reader,
                    ),
        )
    }

    @Suppress("ktlint:standard:function-signature")
    override fun toJson(writer: JsonWriter, value_: Notification?) {
        // A null Notification is refused; writing one needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under their JSON names, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("notificationId")
        stringAdapter.toJson(writer, value_.notificationId)
        writer.name("corelationId")
        stringAdapter.toJson(writer, value_.corelationId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        // The property is written under the wire name corelationType, not correctionType, so
        // fromJson can match it.
        writer.name("corelationType")
        corelationTypeResponseAdapter.toJson(writer, value_.correctionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Notification)"
}
