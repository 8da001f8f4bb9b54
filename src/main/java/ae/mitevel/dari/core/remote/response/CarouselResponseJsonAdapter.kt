/*
 * Converts between JSON objects and CarouselResponse with Moshi, reading keys in any order and
 * writing them back under fixed keys. fromJson matches each key against options, hands the value
 * to a typed delegate adapter and keeps the result in a local. After endObject it checks the
 * required values and builds the object. A bitmask records which of the two defaulted properties,
 * subItemIDs and totalCount, were read, and that mask picks either the primary constructor or a
 * cached default-arguments constructor.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarouselResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarouselResponse>() {
  /**
   * The position of each name here is its case number in fromJson's when, so reordering this list
   * means renumbering those branches; the JSON keys id, type and subType fill carouselID,
   * carouselType and carouselSubType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameAr", "type",
      "subType", "description", "descriptionAr", "active", "order", "pageIdentification",
      "subItemIDs", "totalCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "carouselID")

  /**
   * One adapter serves both name and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameAr")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  // Cached synthetic constructor used when optional properties fall back to their defaults
  @Volatile
  private var constructorRef: Constructor<CarouselResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(CarouselResponse)") }

  override fun fromJson(reader: JsonReader): CarouselResponse {
    var carouselID: Long? = null
    var name: String? = null
    var nameAr: String? = null
    var carouselType: String? = null
    var carouselSubType: String? = null
    var description: String? = null
    var descriptionAr: String? = null
    var active: Boolean? = null
    var order: Int? = null
    var pageIdentification: Int? = null
    var subItemIDs: String? = null
    // The 0 is only a placeholder for the primitive; if the key never appears, its mask bit stays
    // set and the default-arguments constructor ignores this value.
    var totalCount = 0
    reader.beginObject()
    // Every bit starts set, meaning use the default; bit 10 (0x400) tracks subItemIDs and bit 11
    // (0x800) tracks totalCount, and each bit is cleared when its key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field throws at once on an explicit JSON null, but a key that is absent is
        // only detected after the object ends.
        0 -> carouselID = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carouselID", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        // Nullable fields accept JSON null and stay null when the key is absent.
        2 -> nameAr = nullableStringAdapter.fromJson(reader)
        3 -> carouselType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carouselType", "type", reader)
        4 -> carouselSubType = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> descriptionAr = nullableStringAdapter.fromJson(reader)
        7 -> active = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("active", "active", reader)
        8 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        9 -> pageIdentification = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pageIdentification", "pageIdentification", reader)
        10 -> {
          subItemIDs = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null replaces the
          // constructor default.
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields in the
          // payload do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional properties were present, so the primary constructor can be used
    if (mask0 == -3073) {
      return CarouselResponse(
          carouselID = carouselID ?: throw Util.missingProperty("carouselID", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          nameAr = nameAr,
          carouselType = carouselType ?: throw Util.missingProperty("carouselType", "type", reader),
          carouselSubType = carouselSubType,
          description = description,
          descriptionAr = descriptionAr,
          active = active ?: throw Util.missingProperty("active", "active", reader),
          order = order ?: throw Util.missingProperty("order", "order", reader),
          pageIdentification = pageIdentification ?: throw
              Util.missingProperty("pageIdentification", "pageIdentification", reader),
          subItemIDs = subItemIDs,
          totalCount = totalCount
      )
    } else {
      // The lookup matches the Kotlin default-arguments constructor: the twelve properties, then
      // an Int mask, then a DefaultConstructorMarker. It is cached in constructorRef so reflection
      // runs on the first parse that needs a default; concurrent first calls may each look it up
      // and store an equivalent constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CarouselResponse> = this.constructorRef ?:
          CarouselResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order above: mask0 tells the constructor which parameters
      // to replace with defaults, and the trailing null fills the marker slot. Required values are
      // still checked here and throw missingProperty.
      return localConstructor.newInstance(
          carouselID ?: throw Util.missingProperty("carouselID", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          nameAr,
          carouselType ?: throw Util.missingProperty("carouselType", "type", reader),
          carouselSubType,
          description,
          descriptionAr,
          active ?: throw Util.missingProperty("active", "active", reader),
          order ?: throw Util.missingProperty("order", "order", reader),
          pageIdentification ?: throw Util.missingProperty("pageIdentification",
              "pageIdentification", reader),
          subItemIDs,
          totalCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarouselResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, so output read back through fromJson
    // maps to the same properties.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.carouselID)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nameAr")
    // A null property goes out as JSON null, which the writer drops along with the pending name
    // unless serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.nameAr)
    writer.name("type")
    stringAdapter.toJson(writer, value_.carouselType)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, value_.carouselSubType)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("descriptionAr")
    nullableStringAdapter.toJson(writer, value_.descriptionAr)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("pageIdentification")
    intAdapter.toJson(writer, value_.pageIdentification)
    writer.name("subItemIDs")
    nullableStringAdapter.toJson(writer, value_.subItemIDs)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
