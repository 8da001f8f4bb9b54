/*
 * Maps AddRemoveManualPartyRequest to and from a JSON object with seven keys. fromJson reads the
 * keys in any order into local variables, skips unknown ones, and requires applicationId and
 * partyType to be present and non-null. Each of the five optional identifier strings clears its
 * own mask bit when seen. The final mask picks between the primary constructor and Kotlin's
 * defaults constructor, and toJson writes every key in declaration order.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AddRemoveManualPartyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddRemoveManualPartyRequest>() {

    private val options = JsonReader.Options.of("applicationId", "eid", "unifiedNo", "licenseNumber", "email", "passportNo", "partyType")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    /**
     * One nullable String adapter serves all five optional identifier fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "eid")

    /**
     * Non-null adapter for partyType, so fromJson rejects a JSON null for that key.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "partyType")

    @Volatile
    private var constructorRef: Constructor<AddRemoveManualPartyRequest>? = null

    override fun fromJson(reader: JsonReader): AddRemoveManualPartyRequest {
        var applicationId: Long? = null
        var eid: String? = null
        var unifiedNo: String? = null
        var licenseNumber: String? = null
        var email: String? = null
        var passportNo: String? = null
        var partyType: String? = null
        // The bits 2, 4, 8, 16 and 32 track eid, unifiedNo, licenseNumber, email and passportNo,
        // in that order.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw unexpectedNull("applicationId", "applicationId", reader)
                1 -> {
                    eid = nullableStringAdapter.fromJson(reader)
                    // Clears the bit even when the value is JSON null, so an explicit null counts
                    // as present.
                    mask = mask and 2.inv()
                }
                2 -> {
                    unifiedNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    licenseNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    passportNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                // Key order in the JSON does not matter, and a later duplicate of any key
                // overwrites the earlier value.
                6 -> partyType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("partyType", "partyType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all five optional keys appear, clearing 62 from -1 gives -63. If only eid and email
        // appear, the mask is -19. That mask goes to the defaults constructor, which fills
        // unifiedNo, licenseNumber and passportNo from their declared null defaults.
        return if (mask == -63) {
            if (applicationId == null) throw missingProperty("applicationId", "applicationId", reader)
            if (partyType == null) throw missingProperty("partyType", "partyType", reader)
            AddRemoveManualPartyRequest(applicationId, eid, unifiedNo, licenseNumber, email, passportNo, partyType)
        } else {
            (constructorRef ?: (AddRemoveManualPartyRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })).newInstance(applicationId ?: throw missingProperty("applicationId", "applicationId", reader), eid, unifiedNo, licenseNumber, email, passportNo, partyType ?: throw missingProperty("partyType", "partyType", reader), mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AddRemoveManualPartyRequest?) {
        // Null input throws here; wrap the adapter with nullSafe() to accept it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        // Unless the writer serializes nulls, a null optional field is dropped together with its
        // name.
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("unifiedNo")
        nullableStringAdapter.toJson(writer, value.unifiedNo)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("passportNo")
        nullableStringAdapter.toJson(writer, value.passportNo)
        writer.name("partyType")
        stringAdapter.toJson(writer, value.partyType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddRemoveManualPartyRequest)"
}
