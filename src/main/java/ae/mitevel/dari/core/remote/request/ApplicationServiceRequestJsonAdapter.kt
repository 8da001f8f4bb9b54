/*
 * Converts ApplicationServiceRequest to and from a JSON object with Moshi. Reading walks the
 * object's keys once, stores each recognised value in a local and clears that field's bit in a
 * mask. The mask then decides between the primary constructor and the synthetic default-arguments
 * constructor, which is looked up once and cached in constructorRef. Writing emits all sixteen
 * names in declaration order, and both directions share the string and date adapters resolved in
 * the constructor.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ApplicationServiceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationServiceRequest>() {

    /**
     * Key order here fixes the indices selectName returns, 0 to 15, which must match both the when
     * branches and each property's bit, 1 shl index; reordering one without the others sends
     * values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", 
        "applicationStatus", 
        "applicationType",
        "initiatorName", 
        "fromDate", 
        "toDate",
        "plotNumber", 
        "plotAddress", 
        "buildingRegistrationNo", 
        "unitRegistrationNo",
        "permiseId",
        "eid",
        "tradeLicenseNo",
        "name",
        "phoneNo",
        "email"
    )
    /**
     * Moshi's trailing name argument only labels the lookup; this single String adapter serves all
     * fourteen text fields, not just applicationId.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "applicationId")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or constructing this adapter throws.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "fromDate")

    @Volatile
    var constructorRef: Constructor<ApplicationServiceRequest>? = null

    /**
     * Expects the reader positioned at a JSON object, so a top-level null fails in beginObject
     * because this adapter is not wrapped null-safe. A key that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): ApplicationServiceRequest {
        reader.beginObject()
        var applicationId: String? = null
        var applicationStatus: String? = null
        var applicationType: String? = null
        var initiatorName: String? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var plotNumber: String? = null
        var plotAddress: String? = null
        var buildingRegistrationNo: String? = null
        var unitRegistrationNo: String? = null
        var permiseId: String? = null
        var eid: String? = null
        var tradeLicenseNo: String? = null
        var name: String? = null
        var phoneNo: String? = null
        var email: String? = null

        // Each bit still set marks a property absent from the JSON, to be filled with its default
        var mask = -1

        // An explicit JSON null still clears the field's bit, so a present null and an absent key
        // both end as null, but by different constructors.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys yield -1, and both name and value are skipped so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    // Bit n stands for the n-th constructor parameter; clearing it tells the
                    // synthetic constructor this value was supplied.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    fromDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    toDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    plotNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    plotAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    buildingRegistrationNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    unitRegistrationNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    permiseId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    eid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    tradeLicenseNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    phoneNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
            }
        }
        reader.endObject()

        // Only the low 16 bits are used; when all sixteen keys appeared they are all cleared while
        // the upper 16 stay set from -1, giving 0xffff0000. Example: JSON with only applicationId
        // leaves mask 0xfffffffe, so the else branch runs.
        if (mask == 0xffff0000.toInt()) {
            return ApplicationServiceRequest(
                applicationId,
                applicationStatus,
                applicationType,
                initiatorName,
                fromDate,
                toDate,
                plotNumber,
                plotAddress,
                buildingRegistrationNo,
                unitRegistrationNo,
                permiseId,
                eid,
                tradeLicenseNo,
                name,
                phoneNo,
                email,
            )
        } else {
            // The parameter list mirrors the synthetic constructor: sixteen property types, then
            // the int mask, then the marker class; if the data class's properties change without
            // this list, the lookup throws NoSuchMethodException.
            val ctor = constructorRef ?: ApplicationServiceRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Date::class.java, Date::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            
            // Set bits in mask make the constructor substitute each omitted parameter's default,
            // null for every property here; the trailing null fills the marker slot.
            return ctor.newInstance(
                applicationId, applicationStatus, applicationType,
                initiatorName, fromDate, toDate,
                plotNumber, plotAddress, buildingRegistrationNo,
                unitRegistrationNo, permiseId, eid,
                tradeLicenseNo, name, phoneNo,
                email, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApplicationServiceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not; a null String reaches the writer as a null
        // value, which the writer prints or drops depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value.applicationId)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("fromDate")
        nullableDateAdapter.toJson(writer, value.fromDate)
        writer.name("toDate")
        nullableDateAdapter.toJson(writer, value.toDate)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value.plotNumber)
        writer.name("plotAddress")
        nullableStringAdapter.toJson(writer, value.plotAddress)
        writer.name("buildingRegistrationNo")
        nullableStringAdapter.toJson(writer, value.buildingRegistrationNo)
        writer.name("unitRegistrationNo")
        nullableStringAdapter.toJson(writer, value.unitRegistrationNo)
        writer.name("permiseId")
        nullableStringAdapter.toJson(writer, value.permiseId)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("tradeLicenseNo")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNo)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("phoneNo")
        nullableStringAdapter.toJson(writer, value.phoneNo)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationServiceRequest)"
}
