/*
 * Converts AddEmployeeDetails to and from JSON objects with Moshi. fromJson reads keys in any
 * order and matches each one against the options table. It hands each value to one of four
 * per-type adapters and records in a bit mask which fields arrived. That mask then picks between
 * the plain constructor and a cached constructor that fills in defaults. toJson walks the same
 * sixteen fields in declaration order, and the options table, the bit positions and both
 * constructor argument lists must all keep that one field order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AddEmployeeDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmployeeDetails>() {
    /**
     * Each name's index here is both the selectName result handled in fromJson and the bit cleared
     * in mask0. Adding or reordering a field means changing its branch, its shift and both
     * constructor calls together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eid", "unified", "phoneNumber", "email", "userId", "nameEn", "nameAr", "nationalityId",
        "nationalityType", "passportNumber", "passportIssueDate", "passportExpiryDate", "birthDate",
        "nationalityEn", "nationalityAr", "userRole"
    )

    /**
     * One adapter per value type serves every field of that type; the name passed is just the
     * first field of that type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eid")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "nationalityId")
    /**
     * Moshi has no built-in Date support, so the Moshi passed in must have a Date adapter
     * registered, or creating this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "passportIssueDate")

    @Volatile
    private var constructorRef: Constructor<AddEmployeeDetails>? = null

    override fun fromJson(reader: JsonReader): AddEmployeeDetails {
        var eid: String? = null
        var unified: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var userId: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var nationalityId: Int? = null
        var nationalityType: Int? = null
        var passportNumber: String? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var birthDate: Date? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var userRole: String? = null
        // Starts with all 32 bits set, and reading a field clears that field's bit. After the
        // loop, any set bit among the low 16 marks a field that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options. Such keys and their values
            // are skipped, so unknown fields do not fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still counts as present and clears the bit. A repeated
                    // key overwrites the earlier value.
                    eid = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }

                1 -> {
                    unified = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    phoneNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    email = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    userId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    nameEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    nameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    nationalityId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    nationalityType = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    passportNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    passportIssueDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    passportExpiryDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    birthDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    nationalityEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    nationalityAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    userRole = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
            }
        }

        reader.endObject()
        // -65536 is 0xFFFF0000: all 16 low bits are cleared, so every field was present and the
        // plain constructor is used. Example: JSON with only eid and email clears bits 0 and 3,
        // taking the mask from -1 to -2 to -10, which goes to the else branch.
        return if (mask0 == -65536) {
            AddEmployeeDetails(
                eid = eid,
                unified = unified,
                phoneNumber = phoneNumber,
                email = email,
                userId = userId,
                nameEn = nameEn,
                nameAr = nameAr,
                nationalityId = nationalityId,
                nationalityType = nationalityType,
                passportNumber = passportNumber,
                passportIssueDate = passportIssueDate,
                passportExpiryDate = passportExpiryDate,
                birthDate = birthDate,
                nationalityEn = nationalityEn,
                nationalityAr = nationalityAr,
                userRole = userRole
            )
        } else {
            // Copied to a local so the volatile field is read only once on this path.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the 16 field types in declaration order, then an Int mask,
                // then the default-constructor marker. It must match AddEmployeeDetails exactly,
                // or getDeclaredConstructor throws.
                localConstructor = AddEmployeeDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // Passing mask0 tells the constructor which parameters to replace with their declared
            // defaults, namely those whose bit is still set, and the trailing null fills the
            // marker slot. Every default here is null, so an absent field and a null-valued field
            // end up the same.
            localConstructor.newInstance(
                eid,
                unified,
                phoneNumber,
                email,
                userId,
                nameEn,
                nameAr,
                nationalityId,
                nationalityType,
                passportNumber,
                passportIssueDate,
                passportExpiryDate,
                birthDate,
                nationalityEn,
                nationalityAr,
                userRole,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; wrapping the adapter with
     * nullSafe() is what allows that.
     */
    override fun toJson(writer: JsonWriter, value_: AddEmployeeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in declaration order, even when its value is null. Whether a null
        // field's key appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("eid")
        this.nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("unified")
        this.nullableStringAdapter.toJson(writer, value_.unified)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("userId")
        this.nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("nameEn")
        this.nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        this.nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("nationalityId")
        this.nullableIntAdapter.toJson(writer, value_.nationalityId)
        writer.name("nationalityType")
        this.nullableIntAdapter.toJson(writer, value_.nationalityType)
        writer.name("passportNumber")
        this.nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("passportIssueDate")
        this.nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        this.nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("birthDate")
        this.nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("nationalityEn")
        this.nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        this.nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("userRole")
        this.nullableStringAdapter.toJson(writer, value_.userRole)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AddEmployeeDetails" + ")"
    }
}
