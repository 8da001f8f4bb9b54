/*
 * Converts LeaseRegistrationRequestIndividual to and from a JSON object whose wire keys, such as
 * tenName and eidNumberOrUnified, replace the property names. fromJson collects keys in any order
 * into locals. A bit mask records which of the two defaulted properties, nameAr and businessFlags,
 * were seen, and that mask decides between the plain constructor and a cached defaults
 * constructor. toJson writes all eight keys in a fixed order through the same delegate adapters.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
public class LeaseRegistrationRequestIndividualJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaseRegistrationRequestIndividual>() {
  /**
   * The position of each name is the index selectName returns, so it must match the when branches;
   * for example "eidNumberOrUnified" is index 3 and fills eID, and "dateOfBirth" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tenName", "tenEmail", "tenPhone",
      "eidNumberOrUnified", "diplomatId", "tenNameAr", "businessFlags", "dateOfBirth")

  /**
   * One adapter serves all six string properties, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "businessFlags")

  @Volatile
  private var constructorRef: Constructor<LeaseRegistrationRequestIndividual>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("LeaseRegistrationRequestIndividual").append(')') }

  @Suppress("FunctionName")
  public override fun fromJson(reader: JsonReader): LeaseRegistrationRequestIndividual? {
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var eID: String? = null
    var diplomatId: String? = null
    var nameAr: String? = null
    var businessFlags: List<String>? = null
    var dateOfBirth: String? = null
    // Bit 5 (nameAr) and bit 6 (businessFlags) are cleared when their keys are read. dateOfBirth
    // has no default, so reading it leaves the mask alone.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          phone = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          eID = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          diplomatId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          nameAr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt() }
        6 -> {
          businessFlags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt() }
        7 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff9f is -1 with bits 5 and 6 cleared, which means both defaulted keys were present.
    // For example, JSON that has tenNameAr but no businessFlags ends with 0xffffffdf. That fails
    // this test and goes to the defaults constructor, where the still-set bit 6 gives
    // businessFlags null while nameAr keeps the value that was read.
    if (mask0 == 0xffffff9f.toInt()) {
      return LeaseRegistrationRequestIndividual(
        name = name,
        email = email,
        phone = phone,
        eID = eID,
        diplomatId = diplomatId,
        nameAr = nameAr,
        businessFlags = businessFlags,
        dateOfBirth = dateOfBirth
      )
    } else {
      // The signature is the eight properties in declaration order, followed by the int mask and
      // the marker type; it must track any change to the data class's parameters.
      val localConstructor = this.constructorRef
          ?: LeaseRegistrationRequestIndividual::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the declaration order, with dateOfBirth after businessFlags, then the
      // mask, then null for the marker.
      return localConstructor.newInstance(
        name,
        email,
        phone,
        eID,
        diplomatId,
        nameAr,
        businessFlags,
        dateOfBirth,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: LeaseRegistrationRequestIndividual?) {
    // A null value is rejected rather than written; callers who want JSON null must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written back under the wire names that fromJson reads, so a round trip keeps every
    // field. Whether keys with null values appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("tenName")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("tenEmail")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("tenPhone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("eidNumberOrUnified")
    nullableStringAdapter.toJson(writer, value.eID)
    writer.name("diplomatId")
    nullableStringAdapter.toJson(writer, value.diplomatId)
    writer.name("tenNameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("businessFlags")
    nullableListOfStringAdapter.toJson(writer, value.businessFlags)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value.dateOfBirth)
    writer.endObject()
  }
}
