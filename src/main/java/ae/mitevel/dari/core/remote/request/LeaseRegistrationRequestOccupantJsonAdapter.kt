/*
 * Converts LeaseRegistrationRequestOccupant to and from a JSON object with the keys applicationId,
 * propertyId and occupants. fromJson matches each key against options and passes its value to the
 * Long or list adapter that the Moshi instance supplies. It also records in mask whether
 * propertyId, the only parameter with a default, was seen. That mask picks either the plain
 * constructor or Kotlin's default-argument constructor, which is looked up by reflection and
 * cached in constructorRef. toJson writes the three keys in a fixed order through the same
 * delegate adapters.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaseRegistrationRequestOccupantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaseRegistrationRequestOccupant>() {

    /**
     * The order of these names sets the indexes that selectName returns, so the when branches in
     * fromJson must change together with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "propertyId",
        "occupants"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "applicationId"
    )

    /**
     * Asks Moshi for a MutableList<OccupantDataRequest> adapter, and the result is exposed here as
     * a read-only List.
     */
    private val listOfOccupantDataRequestAdapter: JsonAdapter<List<OccupantDataRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                OccupantDataRequest::class.java
            ),
            emptySet(),
            "occupants"
        )

    @Volatile
    private var constructorRef: Constructor<LeaseRegistrationRequestOccupant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LeaseRegistrationRequestOccupant)"

    override fun fromJson(reader: JsonReader): LeaseRegistrationRequestOccupant {
        var applicationId: Long? = null
        var propertyId: Long? = null
        var occupants: List<OccupantDataRequest>? = null
        // Every bit starts set, which means "use the default", and fromJson only ever clears bit
        // 1, which stands for propertyId, the second parameter. For example, JSON without
        // propertyId leaves 0xFFFFFFFF, and JSON with it gives 0xFFFFFFFD.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // applicationId has no default, so a missing key just leaves null and needs no
                    // mask bit. A repeated key keeps its last value, as with every field here.
                    applicationId = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    propertyId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt() // Clear bit 1
                }

                2 -> {
                    // An explicit JSON null for occupants fails here with unexpectedNull. A
                    // missing key fails later with missingProperty.
                    occupants = listOfOccupantDataRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("occupants", "occupants", reader)
                }
            }
        }
        reader.endObject()

        // Every parameter with a default value was present in the JSON
        if (mask == 0xFFFFFFFD.toInt()) {
            return LeaseRegistrationRequestOccupant(
                applicationId = applicationId,
                propertyId = propertyId,
                occupants = occupants ?: throw Util.missingProperty("occupants", "occupants", reader)
            )
        }

        // This is the signature of the synthetic constructor Kotlin emits for defaults: the three
        // parameters, then the Int mask, then the marker. Any change to the data class parameters
        // must be mirrored here.
        val localConstructor = constructorRef
            ?: LeaseRegistrationRequestOccupant::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Because bit 1 is still set, the generated constructor replaces the passed propertyId
        // with its declared default, null. The marker argument is passed as null.
        val instance = localConstructor.newInstance(
            applicationId,
            propertyId,
            occupants ?: throw Util.missingProperty("occupants", "occupants", reader),
            mask,
            null
        )
        return instance
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaseRegistrationRequestOccupant?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always named. For a null Long the delegate writes a JSON null, and
        // the writer's serializeNulls setting decides whether that key stays in the output.
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("occupants")
        listOfOccupantDataRequestAdapter.toJson(writer, value.occupants)
        writer.endObject()
    }
}
