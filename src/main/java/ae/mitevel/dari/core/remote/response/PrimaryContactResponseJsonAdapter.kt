/*
 * Converts between JSON objects and PrimaryContactResponse, reading and writing seventeen nullable
 * properties through four shared value adapters built once from the supplied Moshi instance.
 * fromJson walks the object's keys and matches each against the options table. It stores the
 * decoded value and clears that key's bit in a mask. It then builds the result through the primary
 * constructor when every key was seen, or through a cached reflective defaults constructor
 * otherwise. toJson writes the same seventeen names in the same order, and the options order, the
 * branch indexes and the bit positions must all stay in step.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class PrimaryContactResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrimaryContactResponse>() {

    /**
     * selectName returns the position of a key in this list, so entry n is handled by branch n of
     * fromJson and owns bit n of the mask; inserting a name in the middle shifts every later index
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eidOrUnified",
        "email",
        "id",
        "isDefault",
        "mobile",
        "nameAr",
        "nameEn",
        "applicationId",
        "licenseNumber",
        "emirateId",
        "unifiedNumber",
        "type",
        "lessorIsPrimaryContact",
        "userId",
        "nationalityAr",
        "nationalityEn",
        "dateOfBirth",
    )

    /**
     * One adapter serves all eleven String properties, just as the Long adapter serves three and
     * the Boolean adapter two.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eidOrUnified")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or this lookup throws while the adapter is being constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "dateOfBirth")

    /**
     * Filled on the first fromJson call that needs default arguments and reused afterwards; the
     * volatile write lets other threads see it, and concurrent first calls may each do the lookup,
     * with the last write kept.
     */
    @Volatile
    private var constructorRef: Constructor<PrimaryContactResponse>? = null

    override fun fromJson(reader: JsonReader): PrimaryContactResponse {
        reader.beginObject()
        // Each property read clears its bit; bits left set tell the synthetic constructor to use defaults.
        var maskBits = -1
        var eidOrUnified: String? = null
        var email: String? = null
        var id: Long? = null
        var isDefault: Boolean? = null
        var mobile: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var applicationId: Long? = null
        var licenseNumber: String? = null
        var emirateId: String? = null
        var unifiedNumber: String? = null
        var type: String? = null
        var lessorIsPrimaryContact: Boolean? = null
        var userId: Long? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var dateOfBirth: Date? = null
        // Behaves as a loop while hasNext is true: each branch consumes one name and its value,
        // and break runs once the object has no more members.
        while (true) {
            if (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        eidOrUnified = nullableStringAdapter.fromJson(reader)
                        // Bit 0 pairs with index 0. An explicit JSON null still clears the bit, so
                        // the constructor receives null instead of the property's default. A key
                        // repeated in the object overwrites the earlier value and clears the same
                        // bit again.
                        maskBits = maskBits and 0xfffffffe.toInt()
                    }
                    1 -> {
                        email = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffffffd.toInt()
                    }
                    2 -> {
                        id = nullableLongAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffffffb.toInt()
                    }
                    3 -> {
                        isDefault = nullableBooleanAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffffff7.toInt()
                    }
                    4 -> {
                        mobile = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffffef.toInt()
                    }
                    5 -> {
                        nameAr = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffffdf.toInt()
                    }
                    6 -> {
                        nameEn = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffffbf.toInt()
                    }
                    7 -> {
                        applicationId = nullableLongAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffff7f.toInt()
                    }
                    8 -> {
                        licenseNumber = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffffeff.toInt()
                    }
                    9 -> {
                        emirateId = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffffdff.toInt()
                    }
                    10 -> {
                        unifiedNumber = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffffbff.toInt()
                    }
                    11 -> {
                        type = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffff7ff.toInt()
                    }
                    12 -> {
                        lessorIsPrimaryContact = nullableBooleanAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffefff.toInt()
                    }
                    13 -> {
                        userId = nullableLongAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffdfff.toInt()
                    }
                    14 -> {
                        nationalityAr = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffffbfff.toInt()
                    }
                    15 -> {
                        nationalityEn = nullableStringAdapter.fromJson(reader)
                        maskBits = maskBits and 0xffff7fff.toInt()
                    }
                    16 -> {
                        dateOfBirth = nullableDateAdapter.fromJson(reader)
                        maskBits = maskBits and 0xfffeffff.toInt()
                    }
                }
                continue
            }
            break
        }
        reader.endObject()
        // Clearing all seventeen low bits leaves exactly 0xfffe0000, meaning every key appeared.
        // Example: an object holding only "email" and "id" gives -1 and not 2 and not 4, that is
        // 0xfffffff9, which fails this test and takes the defaults path.
        if (maskBits == 0xfffe0000.toInt()) {
            return PrimaryContactResponse(
                eidOrUnified = eidOrUnified,
                email = email,
                id = id,
                isDefault = isDefault,
                mobile = mobile,
                nameAr = nameAr,
                nameEn = nameEn,
                applicationId = applicationId,
                licenseNumber = licenseNumber,
                emirateId = emirateId,
                unifiedNumber = unifiedNumber,
                type = type,
                lessorIsPrimaryContact = lessorIsPrimaryContact,
                userId = userId,
                nationalityAr = nationalityAr,
                nationalityEn = nationalityEn,
                dateOfBirth = dateOfBirth,
            )
        } else {
            // Looks up Kotlin's synthetic constructor that takes the seventeen values plus an Int
            // mask and a DefaultConstructorMarker; bits still set in the mask tell it which
            // parameters to replace with their declared defaults.
            val localConstructorRef = constructorRef ?: PrimaryContactResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Long::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Argument order must match the parameter types listed above, and the trailing null
            // fills the marker slot; exceptions from newInstance are not caught here and reach the
            // caller.
            return localConstructorRef.newInstance(
                eidOrUnified, email, id, isDefault, mobile, nameAr, nameEn, applicationId, licenseNumber, emirateId, unifiedNumber, type, lessorIsPrimaryContact, userId, nationalityAr, nationalityEn, dateOfBirth, maskBits, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrimaryContactResponse?) {
        // A null value is rejected here, and callers that need to write null use the nullSafe()
        // wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written unconditionally, but with the writer's serializeNulls off Moshi drops
        // a name whose value is null, so null properties vanish from the output.
        writer.name("eidOrUnified")
        nullableStringAdapter.toJson(writer, value.eidOrUnified)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value.isDefault)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("emirateId")
        nullableStringAdapter.toJson(writer, value.emirateId)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("lessorIsPrimaryContact")
        nullableBooleanAdapter.toJson(writer, value.lessorIsPrimaryContact)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("dateOfBirth")
        nullableDateAdapter.toJson(writer, value.dateOfBirth)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact length of the result: 20 for "GeneratedJsonAdapter", 2 for the
     * parentheses and 22 for "PrimaryContactResponse".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PrimaryContactResponse")
        append(')')
    }
}
