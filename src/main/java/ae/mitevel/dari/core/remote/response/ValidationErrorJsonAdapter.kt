/*
 * Decodes and encodes ValidationError objects with Moshi, reading JSON key by key through a fixed
 * options table and sub-adapters for strings and string lists. fromJson records which optional
 * keys appeared in a bit mask. If all of them appeared it calls the normal constructor. Otherwise
 * it calls a defaults constructor, found by reflection, that fills in the absent values. toJson
 * writes the four keys back in a fixed order, emitting concurrentApplicationNumber under the
 * "results" key so the JSON names round-trip.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class ValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationError>() {
  /**
   * Position in this table is the index selectName returns, which fixes the when branches in
   * fromJson: 0 failureCode, 1 days, 2 results, 3 blockedUnitNumbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "days", "results",
      "blockedUnitNumbers")

  /**
   * fromJson still checks this adapter's result for null, so a JSON null for failureCode is
   * rejected instead of stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "failureCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "days")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      kotlin.collections.emptySet(), "concurrentApplicationNumber")

  /**
   * Cached defaults constructor, looked up on first use; the field is volatile so other threads
   * see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ValidationError>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ValidationError").append(')') }

  override fun fromJson(reader: JsonReader): ValidationError {
    var failureCode: String? = null
    var days: String? = null
    var concurrentApplicationNumber: List<String>? = null
    var blockedUnitNumbers: List<String>? = null
    // Mask handed to the defaults constructor: it starts with every bit set, and each optional key
    // clears its own bit (1 days, 2 results, 3 blockedUnitNumbers); bit 0 for failureCode is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          failureCode = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here; a key that is absent altogether is caught
          // later by missingProperty.
          if (failureCode == null) {
              throw Util.unexpectedNull("failureCode", "failureCode", reader)
          }
        }
        1 -> {
          days = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed
          // through rather than replaced by a default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          concurrentApplicationNumber = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          blockedUnitNumbers = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1 to 3 are all clear, so every optional key was present. For example,
    // a JSON object with only failureCode and days gives -1 with bit 1 cleared, which is
    // 0xfffffffd. That differs, so the reflective path runs, and bits 2 and 3 stay set so
    // concurrentApplicationNumber and blockedUnitNumbers take their defaults.
    return if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ValidationError(
        failureCode = failureCode ?: throw Util.missingProperty("failureCode", "failureCode", reader),
        days = days,
        concurrentApplicationNumber = concurrentApplicationNumber,
        blockedUnitNumbers = blockedUnitNumbers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ValidationError> = this.constructorRef ?:
          ValidationError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the four values, then the mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          failureCode ?: throw Util.missingProperty("failureCode", "failureCode", reader),
          days,
          concurrentApplicationNumber,
          blockedUnitNumbers,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four names on each call, with concurrentApplicationNumber under "results", so the
   * output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: ValidationError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("failureCode")
    stringAdapter.toJson(writer, value_.failureCode)
    writer.name("days")
    nullableStringAdapter.toJson(writer, value_.days)
    writer.name("results")
    nullableListOfStringAdapter.toJson(writer, value_.concurrentApplicationNumber)
    writer.name("blockedUnitNumbers")
    nullableListOfStringAdapter.toJson(writer, value_.blockedUnitNumbers)
    writer.endObject()
  }
}
