/*
 * Reads and writes OccupantDataRequest as a JSON object whose keys differ from the property names:
 * occId, occName, occNameAr, relationId, dateOfBirth and propertyId. fromJson collects values into
 * locals in whatever order the keys arrive and skips unknown keys. It then builds the object,
 * using a bit mask to choose between the plain constructor and a reflected defaults constructor.
 * toJson writes all six keys in one fixed order. The reflected constructor is looked up once and
 * kept in a shared volatile field.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OccupantDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OccupantDataRequest>() {

    /**
     * The order must match the when branches in fromJson, because selectName returns the index of
     * the matched key: occId is 0 and propertyId is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "occId", "occName", "occNameAr", "relationId", "dateOfBirth", "propertyId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Uses the boxed Long type so that a JSON null can be read as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "relationshipId")

    /**
     * Caches the defaults constructor. It is volatile so that a lookup stored by one thread is
     * seen by others; if threads race, the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<OccupantDataRequest>? = null

    override fun fromJson(reader: JsonReader): OccupantDataRequest {
        var eid: String? = null
        var name: String? = null
        var nameAr: String? = null
        var relationshipId: Long? = null
        var dateOfBirth: String? = null
        var propertyId: Long? = null
        // With all bits set, every defaulted parameter counts as absent. Only bit 0x20, the sixth
        // parameter propertyId, is ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for occId fails here, while a missing occId fails only
                    // after the whole object has been read.
                    eid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eid", "occId", reader)
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> relationshipId = nullableLongAdapter.fromJson(reader)
                4 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                5 -> {
                    propertyId = nullableLongAdapter.fromJson(reader)
                    // propertyId was given, so its default value must not be used
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with 0x20 cleared is -33, so this branch runs exactly when the propertyId key
        // appeared in the JSON, even with a null value.
        return if (mask == -33) {
            OccupantDataRequest(
                eid = eid ?: throw Util.missingProperty("eid", "occId", reader),
                name = name,
                nameAr = nameAr,
                relationshipId = relationshipId,
                dateOfBirth = dateOfBirth,
                propertyId = propertyId
            )
        } else {
            // The parameter list is the six properties plus the Int mask and the marker type. It
            // must track the class's constructor, or getDeclaredConstructor throws.
            val localConstructor = constructorRef ?: OccupantDataRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            localConstructor.newInstance(
                eid ?: throw Util.missingProperty("eid", "occId", reader),
                name,
                nameAr,
                relationshipId,
                dateOfBirth,
                propertyId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OccupantDataRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("occId")
        stringAdapter.toJson(writer, value.eid)
        writer.name("occName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("occNameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("relationId")
        nullableLongAdapter.toJson(writer, value.relationshipId)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(OccupantDataRequest)")
    }
}
