/*
 * Converts AddEmployeePropertyDetails to and from a JSON object of fifteen nullable fields. Eleven
 * of the fields are strings, and the community, district, municipality and plot identifiers are
 * Long. Reading walks the object key by key, matches each name against options and hands the value
 * to one of two shared nullable adapters. Writing emits the same fifteen keys in a fixed order.
 * The JSON keys are spelled muncipality and plotID, while the model properties are municipality
 * and plotId, so both directions translate between the two spellings.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddEmployeePropertyDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmployeePropertyDetails>() {
    /**
     * Key order fixes the index that selectName returns, so each when branch in fromJson depends
     * on its position, and inserting a key shifts every later index. Index 4 is communityId, 7 is
     * districtId, 10 is muncipalityId and 11 is plotID: these are the four read as Long.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "buildingNumber", "buildingRegNum", "communityAr", "communityEn",
        "communityId", "districtAr", "districtEn", "districtId", "muncipalityAr",
        "muncipalityEn", "muncipalityId", "plotID", "plotNumber", "unitNumber", "unitRegNum",
    )
    /**
     * Shared by all eleven string fields; because it is nullable, a JSON null comes back as null
     * instead of failing.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buildingNumber")
    /**
     * The boxed Long type lets a JSON null or a missing value stay null; this adapter is shared by
     * the four identifier fields.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "communityId")

    /**
     * Every local starts null and changes only when its key appears, so a missing key and an
     * explicit JSON null both end as null, and no field is required. A repeated key overwrites the
     * earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): AddEmployeePropertyDetails {
        reader.beginObject()
        var buildingNumber: String? = null
        var buildingRegNum: String? = null
        var communityAr: String? = null
        var communityEn: String? = null
        var communityId: Long? = null
        var districtAr: String? = null
        var districtEn: String? = null
        var districtId: Long? = null
        var muncipalityAr: String? = null
        var muncipalityEn: String? = null
        var muncipalityId: Long? = null
        var plotID: Long? = null
        var plotNumber: String? = null
        var unitNumber: String? = null
        var unitRegNum: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the input are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> buildingNumber = nullableStringAdapter.fromJson(reader)
                1 -> buildingRegNum = nullableStringAdapter.fromJson(reader)
                2 -> communityAr = nullableStringAdapter.fromJson(reader)
                3 -> communityEn = nullableStringAdapter.fromJson(reader)
                4 -> communityId = nullableLongAdapter.fromJson(reader)
                5 -> districtAr = nullableStringAdapter.fromJson(reader)
                6 -> districtEn = nullableStringAdapter.fromJson(reader)
                7 -> districtId = nullableLongAdapter.fromJson(reader)
                8 -> muncipalityAr = nullableStringAdapter.fromJson(reader)
                9 -> muncipalityEn = nullableStringAdapter.fromJson(reader)
                10 -> muncipalityId = nullableLongAdapter.fromJson(reader)
                11 -> plotID = nullableLongAdapter.fromJson(reader)
                12 -> plotNumber = nullableStringAdapter.fromJson(reader)
                13 -> unitNumber = nullableStringAdapter.fromJson(reader)
                14 -> unitRegNum = nullableStringAdapter.fromJson(reader)
            }
        }
        // After the closing brace is consumed, the constructor call maps the muncipality locals to
        // the municipality parameters and plotID to plotId.
        reader.endObject()
        return AddEmployeePropertyDetails(
            buildingNumber = buildingNumber,
            buildingRegNum = buildingRegNum,
            communityAr = communityAr,
            communityEn = communityEn,
            communityId = communityId,
            districtAr = districtAr,
            districtEn = districtEn,
            districtId = districtId,
            municipalityAr = muncipalityAr,
            municipalityEn = muncipalityEn,
            municipalityId = muncipalityId,
            plotId = plotID,
            plotNumber = plotNumber,
            unitNumber = unitNumber,
            unitRegNum = unitRegNum,
        )
    }

    /**
     * Writes all fifteen keys in the same order as options, each through its matching nullable
     * adapter. Whether a null property appears as null or is dropped is left to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AddEmployeePropertyDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value.buildingNumber)
        writer.name("buildingRegNum")
        nullableStringAdapter.toJson(writer, value.buildingRegNum)
        writer.name("communityAr")
        nullableStringAdapter.toJson(writer, value.communityAr)
        writer.name("communityEn")
        nullableStringAdapter.toJson(writer, value.communityEn)
        writer.name("communityId")
        nullableLongAdapter.toJson(writer, value.communityId)
        writer.name("districtAr")
        nullableStringAdapter.toJson(writer, value.districtAr)
        writer.name("districtEn")
        nullableStringAdapter.toJson(writer, value.districtEn)
        writer.name("districtId")
        nullableLongAdapter.toJson(writer, value.districtId)
        // The key keeps the muncipality spelling used in options, so this output can be read back
        // by fromJson.
        writer.name("muncipalityAr")
        nullableStringAdapter.toJson(writer, value.municipalityAr)
        writer.name("muncipalityEn")
        nullableStringAdapter.toJson(writer, value.municipalityEn)
        writer.name("muncipalityId")
        nullableLongAdapter.toJson(writer, value.municipalityId)

        // Written as plotID to match options index 11, even though the property is plotId.
        writer.name("plotID")
        nullableLongAdapter.toJson(writer, value.plotId)

        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value.plotNumber)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value.unitNumber)
        writer.name("unitRegNum")
        nullableStringAdapter.toJson(writer, value.unitRegNum)
        writer.endObject()
    }

    /**
     * Fixed label naming the adapted type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AddEmployeePropertyDetails)"
    }
}
