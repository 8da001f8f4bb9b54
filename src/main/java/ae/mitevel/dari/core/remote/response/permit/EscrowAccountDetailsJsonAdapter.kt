/*
 * Converts EscrowAccountDetails to and from a JSON object through Moshi, using the property names
 * unchanged as JSON keys. fromJson matches each key against the options table and decodes its
 * value into a local with the shared String or Date adapter. It builds the object after the
 * closing brace. toJson emits all twelve keys in declaration order. Unknown keys are skipped, and
 * absent ones stay null.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException
import java.util.Date

class EscrowAccountDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<EscrowAccountDetails>() {
  /**
   * Index order carries meaning, because selectName returns the position: "escrowAccountOpenDate"
   * is 8 and "updateTimestamp" is 11, matching the when branches, and inserting a key shifts every
   * later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("escrowBankName", "escrowBankNameAr", "escrowNumber",
      "escrowIban", "escrowEmail", "accountTrusteeNumber", "developerName", "developerNameAr",
      "escrowAccountOpenDate", "retentionAccountIban", "retentionAccountNumber", "updateTimestamp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "escrowBankName")

  /**
   * This adapter is fetched from the Moshi instance at construction, so that instance must be able
   * to supply a Date adapter; both date fields share it.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "escrowAccountOpenDate")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): EscrowAccountDetails {
    reader.beginObject()
    // Every local starts null, so the result holds null for any key the object lacks, and
    // duplicate keys keep the last value.
    var escrowBankName: String? = null
    var escrowBankNameAr: String? = null
    var escrowNumber: String? = null
    var escrowIban: String? = null
    var escrowEmail: String? = null
    var accountTrusteeNumber: String? = null
    var developerName: String? = null
    var developerNameAr: String? = null
    var escrowAccountOpenDate: Date? = null
    var retentionAccountIban: String? = null
    var retentionAccountNumber: String? = null
    var updateTimestamp: Date? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> escrowBankName = nullableStringAdapter.fromJson(reader)
        1 -> escrowBankNameAr = nullableStringAdapter.fromJson(reader)
        2 -> escrowNumber = nullableStringAdapter.fromJson(reader)
        3 -> escrowIban = nullableStringAdapter.fromJson(reader)
        4 -> escrowEmail = nullableStringAdapter.fromJson(reader)
        5 -> accountTrusteeNumber = nullableStringAdapter.fromJson(reader)
        6 -> developerName = nullableStringAdapter.fromJson(reader)
        7 -> developerNameAr = nullableStringAdapter.fromJson(reader)
        // Only indices 8 and 11 go through the Date adapter; every other index uses the String
        // adapter.
        8 -> escrowAccountOpenDate = nullableDateAdapter.fromJson(reader)
        9 -> retentionAccountIban = nullableStringAdapter.fromJson(reader)
        10 -> retentionAccountNumber = nullableStringAdapter.fromJson(reader)
        11 -> updateTimestamp = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched key's name and value are both consumed, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments follow the constructor's parameter order, not the options table, although here the
    // two happen to coincide.
    return EscrowAccountDetails(escrowBankName, escrowBankNameAr, escrowNumber, escrowIban,
        escrowEmail, accountTrusteeNumber, developerName, developerNameAr, escrowAccountOpenDate,
        retentionAccountIban, retentionAccountNumber, updateTimestamp)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: EscrowAccountDetails?) {
    // Only non-null values are accepted; wrap the adapter with nullSafe() to write a null
    // EscrowAccountDetails as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("escrowBankName")
    nullableStringAdapter.toJson(writer, value.escrowBankName)
    writer.name("escrowBankNameAr")
    nullableStringAdapter.toJson(writer, value.escrowBankNameAr)
    writer.name("escrowNumber")
    nullableStringAdapter.toJson(writer, value.escrowNumber)
    writer.name("escrowIban")
    nullableStringAdapter.toJson(writer, value.escrowIban)
    writer.name("escrowEmail")
    nullableStringAdapter.toJson(writer, value.escrowEmail)
    writer.name("accountTrusteeNumber")
    nullableStringAdapter.toJson(writer, value.accountTrusteeNumber)
    writer.name("developerName")
    nullableStringAdapter.toJson(writer, value.developerName)
    writer.name("developerNameAr")
    nullableStringAdapter.toJson(writer, value.developerNameAr)
    writer.name("escrowAccountOpenDate")
    // Null properties are passed on as null, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    nullableDateAdapter.toJson(writer, value.escrowAccountOpenDate)
    writer.name("retentionAccountIban")
    nullableStringAdapter.toJson(writer, value.retentionAccountIban)
    writer.name("retentionAccountNumber")
    nullableStringAdapter.toJson(writer, value.retentionAccountNumber)
    writer.name("updateTimestamp")
    nullableDateAdapter.toJson(writer, value.updateTimestamp)
    writer.endObject()
  }

  /**
   * The capacity of 42 equals the length of "GeneratedJsonAdapter(EscrowAccountDetails)": 21 + 20
   * + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EscrowAccountDetails").append(')')
    }
}
