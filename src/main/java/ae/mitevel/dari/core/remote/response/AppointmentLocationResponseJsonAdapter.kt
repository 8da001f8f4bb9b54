/*
 * Converts AppointmentLocationResponse to and from JSON with Moshi, reading the eight named keys
 * by index and passing each value to a per-type adapter taken from the Moshi instance. fromJson
 * gathers values into nullable locals, rejects explicit nulls and absent keys for the required
 * fields, and records in a bit mask whether the two timestamps were seen. When both were seen it
 * calls the constructor directly; otherwise it builds through the default-argument constructor, so
 * unseen timestamps take the class defaults. toJson writes every property in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
public class AppointmentLocationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentLocationResponse>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order; reordering here without renumbering them would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creationTimestamp",
      "updateTimestamp", "id", "locationId", "locationNameEn", "locationNameAr", "capacity",
      "slotWindow")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "creationTimestamp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationNameEn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationNameAr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "capacity")

  /**
   * Looked up by reflection on the first read that lacks a timestamp and reused afterwards;
   * Volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AppointmentLocationResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AppointmentLocationResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppointmentLocationResponse {
    var creationTimestamp: Date? = null
    var updateTimestamp: Date? = null
    var id: Long? = null
    var locationId: Long? = null
    var locationNameEn: String? = null
    var locationNameAr: String? = null
    var capacity: Int? = null
    var slotWindow: Int? = null

    reader.beginObject()
    // Starts with all bits set; bit 0 stands for creationTimestamp and bit 1 for updateTimestamp.
    // Each bit is cleared when its key appears, even with a JSON null, so an explicit null is kept
    // rather than replaced by a default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          creationTimestamp = nullableDateAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          updateTimestamp = nullableDateAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for this required key fails here at once, while an absent key is
          // caught only after the loop by missingProperty.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        3 -> {
          locationId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locationId", "locationId", reader)
        }
        4 -> {
          locationNameEn = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locationNameEn", "locationNameEn", reader)
        }
        5 -> {
          locationNameAr = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          capacity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity",
              "capacity", reader)
        }
        7 -> {
          slotWindow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotWindow",
              "slotWindow", reader)
        }
        -1 -> {
          // Keys not in options are skipped together with their whole value, so extra fields in
          // the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, with only creationTimestamp present the mask is 0xfffffffe, not 0xfffffffc, so
    // the else branch runs and the still-set bit 1 makes the constructor use the default for
    // updateTimestamp.
    return if (mask == 0xfffffffc.toInt()) {
      AppointmentLocationResponse(
        creationTimestamp = creationTimestamp,
        updateTimestamp = updateTimestamp,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
        locationNameEn = locationNameEn ?: throw Util.missingProperty("locationNameEn",
            "locationNameEn", reader),
        locationNameAr = locationNameAr,
        capacity = capacity ?: throw Util.missingProperty("capacity", "capacity", reader),
        slotWindow = slotWindow ?: throw Util.missingProperty("slotWindow", "slotWindow", reader)
      )
    } else {
      // The signature is the eight properties followed by an Int for the mask and the marker type;
      // the trailing null passed for the marker matches it.
      val localConstructor: Constructor<AppointmentLocationResponse> =
          this.constructorRef ?:
          AppointmentLocationResponse::class.java.getDeclaredConstructor(Date::class.java,
          Date::class.java, java.lang.Long::class.javaPrimitiveType,
          java.lang.Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          creationTimestamp,
          updateTimestamp,
          id ?: throw Util.missingProperty("id", "id", reader),
          locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
          locationNameEn ?: throw Util.missingProperty("locationNameEn", "locationNameEn", reader),
          locationNameAr,
          capacity ?: throw Util.missingProperty("capacity", "capacity", reader),
          slotWindow ?: throw Util.missingProperty("slotWindow", "slotWindow", reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null, and every key is written even when
   * its property is null.
   */
  override fun toJson(writer: JsonWriter, value: AppointmentLocationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("creationTimestamp")
    nullableDateAdapter.toJson(writer, value.creationTimestamp)

    writer.name("updateTimestamp")
    nullableDateAdapter.toJson(writer, value.updateTimestamp)

    writer.name("id")
    longAdapter.toJson(writer, value.id)

    writer.name("locationId")
    longAdapter.toJson(writer, value.locationId)

    writer.name("locationNameEn")
    stringAdapter.toJson(writer, value.locationNameEn)

    writer.name("locationNameAr")
    nullableStringAdapter.toJson(writer, value.locationNameAr)

    writer.name("capacity")
    intAdapter.toJson(writer, value.capacity)

    writer.name("slotWindow")
    intAdapter.toJson(writer, value.slotWindow)

    writer.endObject()
  }
}
