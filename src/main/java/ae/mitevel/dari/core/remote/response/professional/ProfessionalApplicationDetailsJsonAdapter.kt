/*
 * Reads and writes ProfessionalApplicationDetails as a JSON object with Moshi. fromJson matches
 * each key against a fixed name table and passes its value to a per-type adapter built once in the
 * constructor. For every property it reads, it clears one bit in a mask. A complete read goes to
 * the primary constructor. A partial read goes through the Kotlin defaults constructor, which is
 * found by reflection and cached, so absent properties take their declared defaults. toJson writes
 * the same ten names in table order.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfessionalApplicationDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfessionalApplicationDetails>() {
    /**
     * The position of each name is the index selectName returns, and each when branch in fromJson
     * relies on it, so names and branches must stay in the same order; pre-encoding lets the
     * reader match keys without building strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationDetails",
        "id",
        "applicationId",
        "applicationType",
        "userProfessionTypeEn",
        "userProfessionTypeAr",
        "userProfessionClassificationAr",
        "userProfessionClassificationEn",
        "basicDetail",
        "thinkPropDetails"
    )

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
        moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

    /**
     * javaObjectType asks for boxed java.lang.Long, which can hold null where primitive long could
     * not; this one adapter serves both id and applicationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves all five string properties; the last argument is a property name
     * Moshi uses in error messages and does not limit which property uses the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationType")

    private val nullableBasicDetailAdapter: JsonAdapter<BasicDetail?> =
        moshi.adapter(BasicDetail::class.java, emptySet(), "basicDetail")

    private val nullableThinkPropDetailsAdapter: JsonAdapter<ThinkPropDetails?> =
        moshi.adapter(ThinkPropDetails::class.java, emptySet(), "thinkPropDetails")

    /**
     * Holds the reflective defaults constructor after its first lookup; volatile makes a store
     * from one thread visible to others, and threads racing on the first miss each look up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProfessionalApplicationDetails>? = null

    override fun fromJson(reader: JsonReader): ProfessionalApplicationDetails {
        reader.beginObject()
        var applicationDetails: ApplicationDetails? = null
        var id: Long? = null
        var applicationId: Long? = null
        var applicationType: String? = null
        var userProfessionTypeEn: String? = null
        var userProfessionTypeAr: String? = null
        var userProfessionClassificationAr: String? = null
        var userProfessionClassificationEn: String? = null
        var basicDetail: BasicDetail? = null
        var thinkPropDetails: ThinkPropDetails? = null
        // Starts with all 32 bits set; bit i is cleared when the property at option index i is
        // read, so bits 0 to 9 record which of the ten keys appeared.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array, so extra fields in the body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the property counts as
                    // present and is passed as null instead of taking its default.
                    applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    userProfessionTypeEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    userProfessionTypeAr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    userProfessionClassificationAr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    userProfessionClassificationEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    basicDetail = nullableBasicDetailAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    thinkPropDetails = nullableThinkPropDetailsAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // All properties read: use the primary constructor; otherwise let the defaults constructor fill the rest.
        return if (mask == 0xFFFFFC00.toInt()) {
            // Reached only when all ten bits are cleared: -1 with 0x3FF removed is 0xFFFFFC00.
            ProfessionalApplicationDetails(
                applicationDetails,
                id,
                applicationId,
                applicationType,
                userProfessionTypeEn,
                userProfessionTypeAr,
                userProfessionClassificationAr,
                userProfessionClassificationEn,
                basicDetail,
                thinkPropDetails
            )
        } else {
            // Example: a body with only id and applicationType clears 0x2 and 0x8, leaving mask
            // 0xFFFFFFF5, so this branch runs. The defaults constructor takes the ten properties,
            // then the int mask, then a marker, and uses the declared default for each property
            // whose bit is still set.
            val constructor = constructorRef ?: ProfessionalApplicationDetails::class.java.getDeclaredConstructor(
                ApplicationDetails::class.java,
                java.lang.Long::class.java,
                java.lang.Long::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BasicDetail::class.java,
                ThinkPropDetails::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The marker slot is passed null; unread properties carry their initial nulls, which
            // are ignored because their bits are set.
            constructor.newInstance(
                applicationDetails,
                id,
                applicationId,
                applicationType,
                userProfessionTypeEn,
                userProfessionTypeAr,
                userProfessionClassificationAr,
                userProfessionClassificationEn,
                basicDetail,
                thinkPropDetails,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfessionalApplicationDetails?) {
        // A null value throws instead of writing a JSON null; callers that need that wrap the
        // adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Each of the ten names is passed to the writer on every call, null properties included,
        // in the same order as the options table.
        writer.beginObject()
        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("userProfessionTypeEn")
        nullableStringAdapter.toJson(writer, value.userProfessionTypeEn)
        writer.name("userProfessionTypeAr")
        nullableStringAdapter.toJson(writer, value.userProfessionTypeAr)
        writer.name("userProfessionClassificationAr")
        nullableStringAdapter.toJson(writer, value.userProfessionClassificationAr)
        writer.name("userProfessionClassificationEn")
        nullableStringAdapter.toJson(writer, value.userProfessionClassificationEn)
        writer.name("basicDetail")
        nullableBasicDetailAdapter.toJson(writer, value.basicDetail)
        writer.name("thinkPropDetails")
        nullableThinkPropDetailsAdapter.toJson(writer, value.thinkPropDetails)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionalApplicationDetails)"
    }
}
