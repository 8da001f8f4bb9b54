/*
 * Converts CertificateInfo to and from JSON with Moshi, using one delegate adapter for strings and
 * one for boxed booleans. fromJson stores the value of each recognised key in a local and passes
 * all five straight to the constructor, so an absent key and an explicit null both end as null.
 * toJson writes all five keys in the same order as options.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CertificateInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertificateInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "isOwnerPresent",
      "ownerId", "isCompany", "canCancel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null reads as null instead of failing; this
   * one adapter serves all three flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOwnerPresent")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(CertificateInfo)") }

  override fun fromJson(reader: JsonReader): CertificateInfo {
    var identifier: String? = null
    var isOwnerPresent: Boolean? = null
    var ownerId: String? = null
    var isCompany: Boolean? = null
    var canCancel: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> identifier = nullableStringAdapter.fromJson(reader)
        1 -> isOwnerPresent = nullableBooleanAdapter.fromJson(reader)
        2 -> ownerId = nullableStringAdapter.fromJson(reader)
        3 -> isCompany = nullableBooleanAdapter.fromJson(reader)
        4 -> canCancel = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys are skipped together with their value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-field checks are needed because every constructor parameter is nullable; if a
    // key appears twice, the later value overwrites the earlier one.
    return CertificateInfo(
        identifier = identifier,
        isOwnerPresent = isOwnerPresent,
        ownerId = ownerId,
        isCompany = isCompany,
        canCancel = canCancel
    )
  }

  override fun toJson(writer: JsonWriter, value_: CertificateInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("isOwnerPresent")
    nullableBooleanAdapter.toJson(writer, value_.isOwnerPresent)
    writer.name("ownerId")
    nullableStringAdapter.toJson(writer, value_.ownerId)
    writer.name("isCompany")
    nullableBooleanAdapter.toJson(writer, value_.isCompany)
    writer.name("canCancel")
    nullableBooleanAdapter.toJson(writer, value_.canCancel)
    writer.endObject()
  }
}
