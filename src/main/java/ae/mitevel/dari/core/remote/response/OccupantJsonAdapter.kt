/*
 * Converts Occupant to and from JSON with Moshi's streaming API, mapping the wire keys occName,
 * occNameAr and occId onto occupantName, occupantNameAr and occupantID, while the other keys match
 * their property names. fromJson collects each known key into a local and skips unknown keys. It
 * also tracks in a bit mask whether occupantRelationShip was seen, since only that parameter has a
 * default. If the key was seen, the ordinary constructor is called; otherwise a reflected
 * synthetic constructor, cached in constructorRef, receives the mask so that Kotlin applies the
 * default.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OccupantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Occupant>() {
    /**
     * Positions in this list are the indexes that selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "occName",
            "occNameAr",
            "occId",
            "email",
            "mobileNumber",
            "relationId",
            "propertyId",
            "unitNumber",
            "unitRegNumber",
            "occupantRelationShip",
        )

    /**
     * One adapter serves applicationId, relationId and propertyId, and a JSON null yields a null
     * Long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "occupantName")

    @Volatile
    private var constructorRef: Constructor<Occupant>? = null

    override fun fromJson(reader: JsonReader): Occupant {
        var applicationId: Long? = null
        var occupantName: String? = null
        var occupantNameAr: String? = null
        var occupantID: String? = null
        var email: String? = null
        var mobileNumber: String? = null
        var relationId: Long? = null
        var propertyId: Long? = null
        var unitNumber: String? = null
        var unitRegNumber: String? = null
        var occupantRelationShip: String? = null
        // Starts with all bits set; each set bit asks the synthetic constructor to use the default
        // for the parameter at that position.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For these ten fields, an absent key and an explicit JSON null both leave null,
                // because none of them has a default.
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> occupantName = nullableStringAdapter.fromJson(reader)
                2 -> occupantNameAr = nullableStringAdapter.fromJson(reader)
                3 -> occupantID = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                6 -> relationId = nullableLongAdapter.fromJson(reader)
                7 -> propertyId = nullableLongAdapter.fromJson(reader)
                8 -> unitNumber = nullableStringAdapter.fromJson(reader)
                9 -> unitRegNumber = nullableStringAdapter.fromJson(reader)
                10 -> {
                    occupantRelationShip = nullableStringAdapter.fromJson(reader)
                    // Clears bit 10, which stands for the eleventh parameter: 0xfffffbff is the
                    // complement of 0x400, so -1 becomes 0xfffffbff even when the value read is
                    // null.
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffbff exactly when occupantRelationShip was present and no default
        // is needed; if the key was absent, the mask is still -1.
        return if (mask == 0xfffffbff.toInt()) {
            Occupant(
                applicationId = applicationId,
                occupantName = occupantName,
                occupantNameAr = occupantNameAr,
                occupantID = occupantID,
                email = email,
                mobileNumber = mobileNumber,
                relationId = relationId,
                propertyId = propertyId,
                unitNumber = unitNumber,
                unitRegNumber = unitRegNumber,
                occupantRelationShip = occupantRelationShip,
            )
        } else {
            // occupantRelationShip was absent, so use the synthetic constructor that applies its default
            val localConstructor: Constructor<Occupant> =
                this.constructorRef ?: Occupant::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing mask and null marker fill the synthetic constructor's extra parameters.
            // Only parameters that declare a default consult their bit, so with mask -1 just
            // occupantRelationShip takes its default of null.
            localConstructor.newInstance(
                applicationId,
                occupantName,
                occupantNameAr,
                occupantID,
                email,
                mobileNumber,
                relationId,
                propertyId,
                unitNumber,
                unitRegNumber,
                occupantRelationShip,
                mask,
                null,
            )
        }
    }

    /**
     * Key names mirror options, including occName, occNameAr and occId; the writer's
     * serializeNulls setting decides whether null values are emitted.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Occupant?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("occName")
        nullableStringAdapter.toJson(writer, value.occupantName)
        writer.name("occNameAr")
        nullableStringAdapter.toJson(writer, value.occupantNameAr)
        writer.name("occId")
        nullableStringAdapter.toJson(writer, value.occupantID)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("relationId")
        nullableLongAdapter.toJson(writer, value.relationId)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value.unitNumber)
        writer.name("unitRegNumber")
        nullableStringAdapter.toJson(writer, value.unitRegNumber)
        writer.name("occupantRelationShip")
        nullableStringAdapter.toJson(writer, value.occupantRelationShip)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(Occupant)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Occupant").append(')')
    }
}
