/*
 * Converts SelectUserPrimaryContactRequest to and from JSON with the keys id and isDefault.
 * Because isDefault has a default, fromJson records in a mask whether that key appeared. If it did
 * not, the object is built through the reflective defaults constructor cached in constructorRef.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SelectUserPrimaryContactRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectUserPrimaryContactRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isDefault")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isDefault")

    @Volatile
    private var constructorRef: Constructor<SelectUserPrimaryContactRequest>? = null

    override fun fromJson(reader: JsonReader): SelectUserPrimaryContactRequest {
        var id: Long? = null
        // False is only a placeholder; when isDefault is absent, the defaults constructor ignores
        // it and applies the declared default.
        var isDefault = false
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> {
                    // An explicit JSON null is rejected because the property is a non-null
                    // Boolean, unlike an absent key.
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 equals 0xfffffffd, meaning isDefault was read. For {"id":5} the mask stays -1, bit 1
        // remains set, and the result has isDefault true.
        if (mask == -3) {
            return SelectUserPrimaryContactRequest(
                id ?: throw Util.missingProperty("id", "id", reader), isDefault
            )
        } else {
            // The parameters are the primitive long and boolean, then the int mask and the marker;
            // the constructor found is stored for later calls.
            val localConstructor = this.constructorRef ?:
                    SelectUserPrimaryContactRequest::class.java.getDeclaredConstructor(java.lang.Long.TYPE,
                java.lang.Boolean.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                isDefault, mask, null)
        }
    }

    /**
     * Both keys are always written, so an object parsed without isDefault is written back with
     * isDefault true.
     */
    override fun toJson(writer: JsonWriter, value_: SelectUserPrimaryContactRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.longAdapter.toJson(writer, value_.id)
            writer.name("isDefault")
            this.booleanAdapter.toJson(writer, value_.isDefault)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SelectUserPrimaryContactRequest)"
    }
}
