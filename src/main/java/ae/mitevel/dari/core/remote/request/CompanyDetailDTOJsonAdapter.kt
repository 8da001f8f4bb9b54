/*
 * Reads and writes CompanyDetailDTO as JSON through one shared nullable String adapter. fromJson
 * reads the six known keys and clears one bit of _mask0 for each key it sees. When every key
 * appeared, it calls the primary constructor directly. Otherwise it calls Kotlin's
 * default-arguments constructor, found by reflection, so that absent keys take their declared
 * defaults. That constructor is looked up once and cached in constructorRef. toJson always writes
 * all six keys.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CompanyDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyDetailDTO>() {
    /**
     * Index i in this list is both the branch number in fromJson and the bit 1 shl i in _mask0;
     * for example, email is index 4 and clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tradeLicenseNumber", "nameAr",
            "nameEn", "phoneNumber", "email", "userRole")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "tradeLicenseNumber")

    @Volatile
    private var constructorRef: Constructor<CompanyDetailDTO>? = null

    public override fun fromJson(reader: JsonReader): CompanyDetailDTO {
        // Starts with every bit set; a low bit that is still set marks a property whose key was
        // absent.
        var _mask0 = -1
        var tradeLicenseNumber: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var userRole: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present rather than being replaced by the default.
                    _mask0 = _mask0 and 0x1.inv()
                }
                1 -> {
                    nameAr = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x2.inv()
                }
                2 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x4.inv()
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x8.inv()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    userRole = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six properties were present: use the primary constructor directly.
        if (_mask0 == 0xffffffc0.toInt()) {
            return CompanyDetailDTO(
                tradeLicenseNumber = tradeLicenseNumber,
                nameAr = nameAr,
                nameEn = nameEn,
                phoneNumber = phoneNumber,
                email = email,
                userRole = userRole
            )
        } else {
            var localConstructor: Constructor<CompanyDetailDTO>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the defaults constructor exactly: the six
                // Strings, an Int mask and a marker type. Adding, removing or retyping a property
                // requires changing this list.
                localConstructor = CompanyDetailDTO::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // arguments to ignore in favour of their defaults.
            return localConstructor.newInstance(
                tradeLicenseNumber,
                nameAr,
                nameEn,
                phoneNumber,
                email,
                userRole,
                _mask0,
                null
            )
        }
    }

    /**
     * A null DTO is rejected; wrap the adapter with nullSafe() to allow one. Keys are written in
     * declaration order, whichever keys were present when the object was read.
     */
    public override fun toJson(writer: JsonWriter, value: CompanyDetailDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("userRole")
        nullableStringAdapter.toJson(writer, value.userRole)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CompanyDetailDTO").append(')')
        }
}
