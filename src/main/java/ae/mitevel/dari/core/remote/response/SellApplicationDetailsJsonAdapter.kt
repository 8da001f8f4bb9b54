/*
 * Reads and writes SellApplicationDetails, whose two string properties both have defaults.
 * fromJson records in a bit mask which properties appeared in the JSON. When both appeared it
 * calls the plain constructor; otherwise it uses Kotlin's default-arguments constructor, which it
 * looks up by reflection and caches. toJson always writes both names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SellApplicationDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SellApplicationDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationStatus",
      "applicationNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationStatus")

  @Volatile
  private var constructorRef: Constructor<SellApplicationDetails>? = null

  public override fun fromJson(reader: JsonReader): SellApplicationDetails {
    var applicationStatus: String? = null
    var applicationNumber: String? = null
    // All bits start set, meaning "use the default". Reading a property clears its bit (bit 0 for
    // applicationStatus, bit 1 for applicationNumber), even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          applicationStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          applicationNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this holds only when both names were read.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SellApplicationDetails(
          applicationStatus = applicationStatus,
          applicationNumber = applicationNumber
      )
    }
    // The reflected signature (String, String, int, DefaultConstructorMarker) must match the
    // class's parameter list. constructorRef caches it, so the reflection runs only while the
    // cache is still null.
    val localConstructor: Constructor<SellApplicationDetails> = this.constructorRef ?:
        SellApplicationDetails::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // For example, if only applicationNumber is present, mask0 stays 0xfffffffd with bit 0 set.
    // applicationStatus then takes its declared default and applicationNumber keeps the parsed
    // value; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        applicationStatus,
        applicationNumber,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SellApplicationDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationStatus")
    nullableStringAdapter.toJson(writer, value.applicationStatus)
    writer.name("applicationNumber")
    nullableStringAdapter.toJson(writer, value.applicationNumber)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SellApplicationDetails)"
}
