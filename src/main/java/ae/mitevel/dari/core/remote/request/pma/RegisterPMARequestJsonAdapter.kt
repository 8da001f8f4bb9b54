/*
 * Converts a RegisterPMARequest to and from JSON. applicationId and key are required, while
 * company, individual, agreement and appendixList are optional. fromJson reads keys in any order
 * into locals and keeps a bit mask of which optional keys appeared. If all four appeared it calls
 * the normal constructor. Otherwise it calls Kotlin's default-arguments constructor, looked up by
 * reflection once and cached, so that absent fields take their declared defaults. toJson writes
 * all six keys in a fixed order, using the JSON names individual and appendixList for person and
 * appendixes.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPMARequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterPMARequest>() {
    /**
     * Indexes 0 to 5 here match the when branches in fromJson. They also match the constructor
     * parameter positions that the mask bits refer to.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationId", "key", "company", "individual", "agreement", "appendixList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullablePMAPartyCompanyAdapter: JsonAdapter<PMAPartyCompany?> =
        moshi.adapter(PMAPartyCompany::class.java, emptySet(), "company")

    private val nullablePMAPartyPersonAdapter: JsonAdapter<PMAPartyPerson?> =
        moshi.adapter(PMAPartyPerson::class.java, emptySet(), "person")

    private val nullablePMAAgreementDetailsAdapter: JsonAdapter<PMAAgreementDetails?> =
        moshi.adapter(PMAAgreementDetails::class.java, emptySet(), "agreement")

    /**
     * Builds the List<PMAAppendixRequest> type at runtime so that Moshi can supply an adapter for
     * the element type.
     */
    private val nullableListOfPMAAppendixRequestAdapter: JsonAdapter<List<PMAAppendixRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PMAAppendixRequest::class.java),
            emptySet(),
            "appendixes"
        )

    /**
     * Filled in on the first fromJson call that needs defaults. Concurrent first calls may each
     * perform the lookup, and whichever stores last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterPMARequest>? = null

    override fun fromJson(reader: JsonReader): RegisterPMARequest {
        var applicationId: Long? = null
        var key: String? = null
        var company: PMAPartyCompany? = null
        var person: PMAPartyPerson? = null
        var agreement: PMAAgreementDetails? = null
        var appendixes: List<PMAAppendixRequest>? = null
        // All bits start set, meaning "use the default". Reading an optional key clears the bit at
        // its parameter position.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required non-null property throws here rather
                    // than being stored.
                    applicationId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                }

                1 ->
                    key =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)

                2 -> {
                    company = nullablePMAPartyCompanyAdapter.fromJson(reader)
                    // Bit 2 (value 4) stands for company, the third constructor parameter. An
                    // explicit JSON null still clears the bit, so null is passed as a read value.
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    person = nullablePMAPartyPersonAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                4 -> {
                    agreement = nullablePMAAgreementDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }

                5 -> {
                    appendixes = nullableListOfPMAAppendixRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }

                -1 -> {
                    // Unknown keys are discarded so that extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed.
        if (mask0 == -61) {
            return RegisterPMARequest(
                applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                company = company,
                person = person,
                agreement = agreement,
                appendixes = appendixes,
            )
        }

        // The lookup matches the six declared parameter types followed by the Int mask and the
        // marker that Kotlin adds to a constructor with default arguments. For example, if only
        // applicationId, key and agreement were sent, mask0 is -1 and not 16, which gives -17.
        // Bits 2, 3 and 5 stay set, so company, person and appendixes take their defaults.
        val constructorToUse =
            constructorRef
                ?: RegisterPMARequest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    PMAPartyCompany::class.java,
                    PMAPartyPerson::class.java,
                    PMAAgreementDetails::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
        // Required fields are still checked here, since the mask only covers the optional ones.
        // The trailing null fills the marker parameter.
        return constructorToUse.newInstance(
            applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            key ?: throw Util.missingProperty("key", "key", reader),
            company,
            person,
            agreement,
            appendixes,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegisterPMARequest?,
    ) {
        // Callers that need to write null must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("company")
        nullablePMAPartyCompanyAdapter.toJson(writer, value.company)
        writer.name("individual")
        nullablePMAPartyPersonAdapter.toJson(writer, value.person)
        writer.name("agreement")
        nullablePMAAgreementDetailsAdapter.toJson(writer, value.agreement)
        writer.name("appendixList")
        // The optional fields are written even when null, handing null to the nullable adapters.
        nullableListOfPMAAppendixRequestAdapter.toJson(writer, value.appendixes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterPMARequest)"
}
