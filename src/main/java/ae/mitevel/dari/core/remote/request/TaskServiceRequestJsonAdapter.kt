/*
 * Converts TaskServiceRequest to and from JSON objects for Moshi. Each field is handed to a
 * nullable String, Date or Boolean adapter taken from the supplied Moshi instance. Reading gathers
 * fields into locals and clears one bit in mask0 for each field seen. If all six were present, the
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up by
 * reflection, cached, and invoked with the mask, so absent fields take their declared defaults.
 * Writing emits all six names, passing nulls to the delegate adapters.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress(
  "DEPRECATION",
  "ktlint:standard:max-line-length",
  "ktlint:standard:annotation",
)
public class TaskServiceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TaskServiceRequest>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("TaskServiceRequest").append(')')
    }

  /**
   * The order of names here fixes the indices selectName returns, which the when branches and the
   * mask bits depend on, so reordering one without the others would assign values to the wrong
   * fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("taskStatus", "applicationType", "initiatorName", "fromDate", "toDate",
      "isNotification")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "taskStatus")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "fromDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNotification")

  /**
   * Holds the constructor found by reflection. It is volatile so that a lookup made on one thread
   * is seen by others; if two threads race, the lookup simply happens twice.
   */
  @Volatile
  private var constructorRef: Constructor<TaskServiceRequest>? = null

  public override fun fromJson(reader: JsonReader): TaskServiceRequest? {
    var taskStatus: String? = null
    var applicationType: String? = null
    var initiatorName: String? = null
    var fromDate: Date? = null
    var toDate: Date? = null
    var isNotification: Boolean? = null
    // All bits start set, and bit i is cleared when option i is read. For example, JSON holding
    // only taskStatus and toDate clears bits 0 and 4, which leaves 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, and clearing its bit a
      // second time changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so taskStatus then stays null instead of
          // getting the PENDING default.
          taskStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          applicationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          initiatorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fromDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          toDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isNotification = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has exactly the low six bits cleared, meaning every field appeared in the input.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TaskServiceRequest(
        taskStatus as String?,
        applicationType as String?,
        initiatorName as String?,
        fromDate as Date?,
        toDate as Date?,
        isNotification as Boolean?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TaskServiceRequest> =
          this.constructorRef ?:
          TaskServiceRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Date::class.java, Date::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // In the mask, set bits mark arguments the defaults constructor replaces with declared
      // defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        taskStatus,
        applicationType,
        initiatorName,
        fromDate,
        toDate,
        isNotification,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: TaskServiceRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskStatus")
    nullableStringAdapter.toJson(writer, value.taskStatus)
    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value.applicationType)
    writer.name("initiatorName")
    nullableStringAdapter.toJson(writer, value.initiatorName)
    writer.name("fromDate")
    nullableDateAdapter.toJson(writer, value.fromDate)
    writer.name("toDate")
    nullableDateAdapter.toJson(writer, value.toDate)
    writer.name("isNotification")
    nullableBooleanAdapter.toJson(writer, value.isNotification)
    writer.endObject()
  }
}
