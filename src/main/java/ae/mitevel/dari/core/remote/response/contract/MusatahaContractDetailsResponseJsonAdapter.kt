/*
 * Converts MusatahaContractDetailsResponse to and from a JSON object whose keys have the same
 * names as its properties. The delegate adapters for String, Double, Long, Date and the two detail
 * lists are looked up once from the Moshi instance when the adapter is built, and every call
 * reuses them. Reading walks the object key by key and matches each key against the options table
 * by its index. Each value goes into a local that starts as null, and the response is built only
 * after endObject. Writing emits the same 39 keys in the same order as the table.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Keeps only the options table and the delegate adapters as state. Every field is passed to the
 * response as nullable, so reading requires no key.
 */
@Suppress("DEPRECATION", "nothing_to_inline", "LocalVariableName", "RedundantVisibilityModifier", "ReplaceArrayOfWithLiteral", "SpellCheckingInspection")
class MusatahaContractDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusatahaContractDetailsResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson exactly: plotAddress is 0, landArea is 8 and ownerDetails is 38.
     * Inserting a name in the middle without renumbering the branches would store values in the
     * wrong fields. Matching is exact and case-sensitive.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("plotAddress", "unitNumber",
            "unitNameAr", "unitNameEn", "buildingNumber", "buildingNameEn", "buildingNameAr",
            "landNumber", "landArea", "contractNumber", "contractTypeEn", "contractTypeAr",
            "elmsDocumentId", "contractDate", "annualRentAmount", "paidUntil", "contractStartDate",
            "contractEndDate", "statusEn", "statusAr", "allocationTypeEn", "allocationTypeAr",
            "constructionStatusEn", "constructionStatusAr", "constructionDate",
            "mortgageAuthorityEn", "mortgageAuthorityAr", "municipalityEn", "municipalityAr",
            "communityEn", "communityAr", "districtEn", "districtAr", "landUseAr", "landUseEn",
            "representedByEn", "representedByAr", "musatehDetails", "ownerDetails")

    /**
     * One nullable String adapter serves every String field. plotAddress is only the field name
     * passed to Moshi with the lookup. A JSON null reads back as null instead of failing.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "plotAddress")

    /**
     * javaObjectType asks for the boxed Double, so null is a legal value. Both landArea and
     * annualRentAmount use this adapter.
     */
    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "landArea")

    /**
     * The boxed Long is used for elmsDocumentId, so a JSON null maps to null.
     */
    @JvmField
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "elmsDocumentId")

    /**
     * All five date fields use whatever Date adapter the supplied Moshi instance provides. That
     * adapter, not this class, decides the date text format on the wire.
     */
    @JvmField
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "contractDate")

    /**
     * Types.newParameterizedType builds List<MusatehDetails> as a runtime type, so Moshi can find
     * a list adapter that reads each element with the MusatehDetails adapter.
     */
    @JvmField
    val nullableListOfMusatehDetailsAdapter: JsonAdapter<List<MusatehDetails>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MusatehDetails::class.java),
            emptySet(), "musatehDetails")

    /**
     * Built the same way as the list above, for the ownerDetails array.
     */
    @JvmField
    val nullableListOfOwnerDetailsAdapter: JsonAdapter<List<OwnerDetails>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OwnerDetails::class.java),
            emptySet(), "ownerDetails")

    /**
     * A key missing from the JSON leaves its field null. A key that appears twice keeps its last
     * value, because each branch overwrites its local. This adapter is not wrapped with nullSafe,
     * so a reader positioned on anything but an object, including a JSON null, fails at
     * beginObject.
     */
    override fun fromJson(reader: JsonReader): MusatahaContractDetailsResponse {
        var plotAddress: String? = null
        var unitNumber: String? = null
        var unitNameAr: String? = null
        var unitNameEn: String? = null
        var buildingNumber: String? = null
        var buildingNameEn: String? = null
        var buildingNameAr: String? = null
        var landNumber: String? = null
        var landArea: Double? = null
        var contractNumber: String? = null
        var contractTypeEn: String? = null
        var contractTypeAr: String? = null
        var elmsDocumentId: Long? = null
        var contractDate: Date? = null
        var annualRentAmount: Double? = null
        var paidUntil: Date? = null
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var statusEn: String? = null
        var statusAr: String? = null
        var allocationTypeEn: String? = null
        var allocationTypeAr: String? = null
        var constructionStatusEn: String? = null
        var constructionStatusAr: String? = null
        var constructionDate: Date? = null
        var mortgageAuthorityEn: String? = null
        var mortgageAuthorityAr: String? = null
        var municipalityEn: String? = null
        var municipalityAr: String? = null
        var communityEn: String? = null
        var communityAr: String? = null
        var districtEn: String? = null
        var districtAr: String? = null
        var landUseAr: String? = null
        var landUseEn: String? = null
        var representedByEn: String? = null
        var representedByAr: String? = null
        var musatehDetails: List<MusatehDetails>? = null
        var ownerDetails: List<OwnerDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "landArea" yields 8, and its number is read through the Double
            // adapter. A key not in the table yields -1.
            when (reader.selectName(options)) {
                0 -> plotAddress = nullableStringAdapter.fromJson(reader)
                1 -> unitNumber = nullableStringAdapter.fromJson(reader)
                2 -> unitNameAr = nullableStringAdapter.fromJson(reader)
                3 -> unitNameEn = nullableStringAdapter.fromJson(reader)
                4 -> buildingNumber = nullableStringAdapter.fromJson(reader)
                5 -> buildingNameEn = nullableStringAdapter.fromJson(reader)
                6 -> buildingNameAr = nullableStringAdapter.fromJson(reader)
                7 -> landNumber = nullableStringAdapter.fromJson(reader)
                8 -> landArea = nullableDoubleAdapter.fromJson(reader)
                9 -> contractNumber = nullableStringAdapter.fromJson(reader)
                10 -> contractTypeEn = nullableStringAdapter.fromJson(reader)
                11 -> contractTypeAr = nullableStringAdapter.fromJson(reader)
                12 -> elmsDocumentId = nullableLongAdapter.fromJson(reader)
                13 -> contractDate = nullableDateAdapter.fromJson(reader)
                14 -> annualRentAmount = nullableDoubleAdapter.fromJson(reader)
                15 -> paidUntil = nullableDateAdapter.fromJson(reader)
                16 -> contractStartDate = nullableDateAdapter.fromJson(reader)
                17 -> contractEndDate = nullableDateAdapter.fromJson(reader)
                18 -> statusEn = nullableStringAdapter.fromJson(reader)
                19 -> statusAr = nullableStringAdapter.fromJson(reader)
                20 -> allocationTypeEn = nullableStringAdapter.fromJson(reader)
                21 -> allocationTypeAr = nullableStringAdapter.fromJson(reader)
                22 -> constructionStatusEn = nullableStringAdapter.fromJson(reader)
                23 -> constructionStatusAr = nullableStringAdapter.fromJson(reader)
                24 -> constructionDate = nullableDateAdapter.fromJson(reader)
                25 -> mortgageAuthorityEn = nullableStringAdapter.fromJson(reader)
                26 -> mortgageAuthorityAr = nullableStringAdapter.fromJson(reader)
                27 -> municipalityEn = nullableStringAdapter.fromJson(reader)
                28 -> municipalityAr = nullableStringAdapter.fromJson(reader)
                29 -> communityEn = nullableStringAdapter.fromJson(reader)
                30 -> communityAr = nullableStringAdapter.fromJson(reader)
                31 -> districtEn = nullableStringAdapter.fromJson(reader)
                32 -> districtAr = nullableStringAdapter.fromJson(reader)
                33 -> landUseAr = nullableStringAdapter.fromJson(reader)
                34 -> landUseEn = nullableStringAdapter.fromJson(reader)
                35 -> representedByEn = nullableStringAdapter.fromJson(reader)
                36 -> representedByAr = nullableStringAdapter.fromJson(reader)
                37 -> musatehDetails = nullableListOfMusatehDetailsAdapter.fromJson(reader)
                38 -> ownerDetails = nullableListOfOwnerDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed. Otherwise the next selectName would land inside the
                    // skipped value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for the caller's
        // next token.
        reader.endObject()
        // Named arguments tie each local to its property, so this argument order does not need to
        // follow the options table.
        return MusatahaContractDetailsResponse(
            plotAddress = plotAddress,
            unitNumber = unitNumber,
            unitNameAr = unitNameAr,
            unitNameEn = unitNameEn,
            buildingNumber = buildingNumber,
            buildingNameEn = buildingNameEn,
            buildingNameAr = buildingNameAr,
            landNumber = landNumber,
            landArea = landArea,
            contractNumber = contractNumber,
            contractTypeEn = contractTypeEn,
            contractTypeAr = contractTypeAr,
            elmsDocumentId = elmsDocumentId,
            contractDate = contractDate,
            annualRentAmount = annualRentAmount,
            paidUntil = paidUntil,
            contractStartDate = contractStartDate,
            contractEndDate = contractEndDate,
            statusEn = statusEn,
            statusAr = statusAr,
            allocationTypeEn = allocationTypeEn,
            allocationTypeAr = allocationTypeAr,
            constructionStatusEn = constructionStatusEn,
            constructionStatusAr = constructionStatusAr,
            constructionDate = constructionDate,
            mortgageAuthorityEn = mortgageAuthorityEn,
            mortgageAuthorityAr = mortgageAuthorityAr,
            municipalityEn = municipalityEn,
            municipalityAr = municipalityAr,
            communityEn = communityEn,
            communityAr = communityAr,
            districtEn = districtEn,
            districtAr = districtAr,
            landUseAr = landUseAr,
            landUseEn = landUseEn,
            representedByEn = representedByEn,
            representedByAr = representedByAr,
            musatehDetails = musatehDetails,
            ownerDetails = ownerDetails
        )
    }

    /**
     * Writes all 39 keys in the table's order, whatever their values. A null property is handed to
     * its delegate as null. With the writer's default settings that drops the key, while
     * serializeNulls keeps it as an explicit null.
     */
    override fun toJson(writer: JsonWriter, value_: MusatahaContractDetailsResponse?) {
        // Only a null top-level value is rejected here. Null fields inside a real value go to
        // their nullable delegates instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plotAddress")
        nullableStringAdapter.toJson(writer, value_.plotAddress)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("unitNameAr")
        nullableStringAdapter.toJson(writer, value_.unitNameAr)
        writer.name("unitNameEn")
        nullableStringAdapter.toJson(writer, value_.unitNameEn)
        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value_.buildingNumber)
        writer.name("buildingNameEn")
        nullableStringAdapter.toJson(writer, value_.buildingNameEn)
        writer.name("buildingNameAr")
        nullableStringAdapter.toJson(writer, value_.buildingNameAr)
        writer.name("landNumber")
        nullableStringAdapter.toJson(writer, value_.landNumber)
        writer.name("landArea")
        // A non-lenient JsonWriter refuses a NaN or infinite number, so such an area fails the
        // whole write.
        nullableDoubleAdapter.toJson(writer, value_.landArea)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value_.contractNumber)
        writer.name("contractTypeEn")
        nullableStringAdapter.toJson(writer, value_.contractTypeEn)
        writer.name("contractTypeAr")
        nullableStringAdapter.toJson(writer, value_.contractTypeAr)
        writer.name("elmsDocumentId")
        nullableLongAdapter.toJson(writer, value_.elmsDocumentId)
        writer.name("contractDate")
        nullableDateAdapter.toJson(writer, value_.contractDate)
        writer.name("annualRentAmount")
        nullableDoubleAdapter.toJson(writer, value_.annualRentAmount)
        writer.name("paidUntil")
        nullableDateAdapter.toJson(writer, value_.paidUntil)
        writer.name("contractStartDate")
        nullableDateAdapter.toJson(writer, value_.contractStartDate)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, value_.contractEndDate)
        writer.name("statusEn")
        nullableStringAdapter.toJson(writer, value_.statusEn)
        writer.name("statusAr")
        nullableStringAdapter.toJson(writer, value_.statusAr)
        writer.name("allocationTypeEn")
        nullableStringAdapter.toJson(writer, value_.allocationTypeEn)
        writer.name("allocationTypeAr")
        nullableStringAdapter.toJson(writer, value_.allocationTypeAr)
        writer.name("constructionStatusEn")
        nullableStringAdapter.toJson(writer, value_.constructionStatusEn)
        writer.name("constructionStatusAr")
        nullableStringAdapter.toJson(writer, value_.constructionStatusAr)
        writer.name("constructionDate")
        nullableDateAdapter.toJson(writer, value_.constructionDate)
        writer.name("mortgageAuthorityEn")
        nullableStringAdapter.toJson(writer, value_.mortgageAuthorityEn)
        writer.name("mortgageAuthorityAr")
        nullableStringAdapter.toJson(writer, value_.mortgageAuthorityAr)
        writer.name("municipalityEn")
        nullableStringAdapter.toJson(writer, value_.municipalityEn)
        writer.name("municipalityAr")
        nullableStringAdapter.toJson(writer, value_.municipalityAr)
        writer.name("communityEn")
        nullableStringAdapter.toJson(writer, value_.communityEn)
        writer.name("communityAr")
        nullableStringAdapter.toJson(writer, value_.communityAr)
        writer.name("districtEn")
        nullableStringAdapter.toJson(writer, value_.districtEn)
        writer.name("districtAr")
        nullableStringAdapter.toJson(writer, value_.districtAr)
        writer.name("landUseAr")
        nullableStringAdapter.toJson(writer, value_.landUseAr)
        writer.name("landUseEn")
        nullableStringAdapter.toJson(writer, value_.landUseEn)
        writer.name("representedByEn")
        nullableStringAdapter.toJson(writer, value_.representedByEn)
        writer.name("representedByAr")
        nullableStringAdapter.toJson(writer, value_.representedByAr)
        writer.name("musatehDetails")
        // Each list is written as a JSON array through its element adapter. An empty list gives
        // [], and a null list is treated like any other null field.
        nullableListOfMusatehDetailsAdapter.toJson(writer, value_.musatehDetails)
        writer.name("ownerDetails")
        nullableListOfOwnerDetailsAdapter.toJson(writer, value_.ownerDetails)
        // Must stay paired with the beginObject above for the output to be a complete object.
        writer.endObject()
    }

    /**
     * The capacity 53 is the exact length of the label: a 21-character prefix, 31 characters for
     * the class name and 1 for the closing parenthesis. The builder therefore never has to grow.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("MusatahaContractDetailsResponse").append(')')
        }
}
