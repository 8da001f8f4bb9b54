/*
 * Reads and writes DRCAddClaimRequest as JSON with Moshi. fromJson gathers each known key into a
 * local and records in mask_0 whether id appeared. When id appeared, the primary constructor runs
 * directly; when it did not, a reflectively found Kotlin default-argument constructor is called so
 * that id takes its declared default. That constructor is looked up once and kept in
 * constructorRef for later calls. toJson writes all five keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DRCAddClaimRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DRCAddClaimRequest>() {

    /**
     * selectName returns each key's index in this list, from applicationId at 0 through id at 4,
     * or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "applicationId", "claimValue", "demand",
            "interest", "id"
    )

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")
    /**
     * This one double adapter serves both claimValue and interest.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "claimValue")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "demand")
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Marked volatile so that a constructor cached by one thread is visible to other threads. Two
     * threads that both find the cache empty each look up the constructor, and both get the same
     * one.
     */
    @Volatile
    private var constructorRef: Constructor<DRCAddClaimRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DRCAddClaimRequest)"

    override fun fromJson(reader: JsonReader): DRCAddClaimRequest {
        var applicationId: Long? = null
        var claimValue: Double? = null
        var demand: String? = null
        var interest: Double? = null
        var id: Long? = null
        // A set bit means the parameter at that position was absent and should take its default.
        // The starting value of -1 has every bit set.
        var mask_0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader
                )

                1 -> claimValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "claimValue",
                        "claimValue",
                        reader
                )

                2 -> demand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "demand",
                        "demand",
                        reader
                )

                3 -> interest = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "interest",
                        "interest",
                        reader
                )

                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Bit 4 matches id, the fifth parameter. Clearing it records that id was
                    // present, even when its value was an explicit JSON null.
                    mask_0 = mask_0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only id has a default, so 0xFFFFFFEF means id was read. For example, input containing
        // "id":null takes this branch with id = null, while input that omits id keeps mask_0 at -1
        // and goes to the else branch.
        if (mask_0 == 0xFFFFFFEF.toInt()) {
            return DRCAddClaimRequest(
                    applicationId = applicationId ?: throw Util.missingProperty(
                            "applicationId",
                            "applicationId",
                            reader
                    ),
                    claimValue = claimValue ?: throw Util.missingProperty(
                            "claimValue",
                            "claimValue",
                            reader
                    ),
                    demand = demand ?: throw Util.missingProperty("demand", "demand", reader),
                    interest = interest ?: throw Util.missingProperty(
                            "interest",
                            "interest",
                            reader
                    ),
                    id = id
            )
        } else {
            // This parameter list matches the synthetic constructor Kotlin emits for default
            // arguments: the five properties, then an Int bit mask, then the marker type.
            @Suppress("DEPRECATION")
            val localConstructor = constructorRef ?: DRCAddClaimRequest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // Required fields are checked before the call, so a missing one throws
            // missingProperty. The final null fills the marker parameter, and mask_0 tells the
            // constructor which defaults to apply.
            return localConstructor.newInstance(
                    applicationId ?: throw Util.missingProperty(
                            "applicationId",
                            "applicationId",
                            reader
                    ),
                    claimValue ?: throw Util.missingProperty("claimValue", "claimValue", reader),
                    demand ?: throw Util.missingProperty("demand", "demand", reader),
                    interest ?: throw Util.missingProperty("interest", "interest", reader),
                    id,
                    mask_0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DRCAddClaimRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("claimValue")
        doubleAdapter.toJson(writer, value_.claimValue)
        writer.name("demand")
        stringAdapter.toJson(writer, value_.demand)
        writer.name("interest")
        doubleAdapter.toJson(writer, value_.interest)
        writer.name("id")
        // id is written even when null; whether the key then appears in the output depends on the
        // writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
