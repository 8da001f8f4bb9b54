/*
 * Converts ElmsProjectResponse to and from JSON with Moshi. The constructor fetches four shared
 * value adapters from the given Moshi instance, one per value type, and each field is read or
 * written through one of them. fromJson walks the object's keys, matches each against the options
 * table by index, collects values into locals and builds the response at the end; toJson writes
 * the same keys in the same order. Only elmsId is required; every other field may be absent or
 * null. Two keys differ from their Kotlin names: "type" holds propertyType and "buildingUsage"
 * holds projectUsageType.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ElmsProjectResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ElmsProjectResponse>() {

    /**
     * Key table matched by selectName in fromJson; each key's position is the index the when
     * branch tests, so inserting or reordering a name here shifts every later index and the
     * branches must be changed to match. The table is built once per adapter and reused for every
     * read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "elmsId",
        "name",
        "nameAr",
        "type",
        "status",
        "developerName",
        "developerNameAr",
        "progressPercentage",
        "municipalityId",
        "municipalityEn",
        "municipalityAr",
        "communityId",
        "communityEn",
        "communityAr",
        "districtId",
        "districtEn",
        "districtAr",
        "projectNumber",
        "buildingUsage",
        "buildingUsageAr",
        "buildingUsageEn",
        "isOffPlan",
        "isMortgage",
        "hasEscrowAccount",
        "category",
        "mainImage",
        "projectCategoryDesc",
        "elmsStatus",
    )

    /**
     * Boxed Long type so the adapter can yield null; shared by id, municipalityId, communityId and
     * districtId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Primitive Long adapter, used only for elmsId, the one non-nullable field.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "elmsId")

    /**
     * One String adapter serves all 21 string fields, from name through elmsStatus, including
     * progressPercentage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Boolean so isOffPlan, isMortgage and hasEscrowAccount stay null when the JSON gives
     * null or omits them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOffPlan")

    /**
     * Expects the reader at the start of a JSON object. Each local starts null, so a key missing
     * from the JSON leaves its field null; if a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): ElmsProjectResponse {
        var id: Long? = null
        var elmsId: Long? = null
        var name: String? = null
        var nameAr: String? = null
        var propertyType: String? = null
        var status: String? = null
        var developerName: String? = null
        var developerNameAr: String? = null
        var progressPercentage: String? = null
        var municipalityId: Long? = null
        var municipalityEn: String? = null
        var municipalityAr: String? = null
        var communityId: Long? = null
        var communityEn: String? = null
        var communityAr: String? = null
        var districtId: Long? = null
        var districtEn: String? = null
        var districtAr: String? = null
        var projectNumber: String? = null
        var projectUsageType: String? = null
        var buildingUsageAr: String? = null
        var buildingUsageEn: String? = null
        var isOffPlan: Boolean? = null
        var isMortgage: Boolean? = null
        var hasEscrowAccount: Boolean? = null
        var category: String? = null
        var mainImage: String? = null
        var projectCategoryDesc: String? = null
        var elmsStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                // A JSON null for elmsId is rejected here rather than stored, so the required
                // field can only be filled by an actual number.
                1 -> elmsId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "elmsId",
                    "elmsId",
                    reader,
                )
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> nameAr = nullableStringAdapter.fromJson(reader)
                4 -> propertyType = nullableStringAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> developerName = nullableStringAdapter.fromJson(reader)
                7 -> developerNameAr = nullableStringAdapter.fromJson(reader)
                8 -> progressPercentage = nullableStringAdapter.fromJson(reader)
                9 -> municipalityId = nullableLongAdapter.fromJson(reader)
                10 -> municipalityEn = nullableStringAdapter.fromJson(reader)
                11 -> municipalityAr = nullableStringAdapter.fromJson(reader)
                12 -> communityId = nullableLongAdapter.fromJson(reader)
                13 -> communityEn = nullableStringAdapter.fromJson(reader)
                14 -> communityAr = nullableStringAdapter.fromJson(reader)
                15 -> districtId = nullableLongAdapter.fromJson(reader)
                16 -> districtEn = nullableStringAdapter.fromJson(reader)
                17 -> districtAr = nullableStringAdapter.fromJson(reader)
                18 -> projectNumber = nullableStringAdapter.fromJson(reader)
                19 -> projectUsageType = nullableStringAdapter.fromJson(reader)
                20 -> buildingUsageAr = nullableStringAdapter.fromJson(reader)
                21 -> buildingUsageEn = nullableStringAdapter.fromJson(reader)
                22 -> isOffPlan = nullableBooleanAdapter.fromJson(reader)
                23 -> isMortgage = nullableBooleanAdapter.fromJson(reader)
                24 -> hasEscrowAccount = nullableBooleanAdapter.fromJson(reader)
                25 -> category = nullableStringAdapter.fromJson(reader)
                26 -> mainImage = nullableStringAdapter.fromJson(reader)
                27 -> projectCategoryDesc = nullableStringAdapter.fromJson(reader)
                28 -> elmsStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key not in options; skipping the name and then
                    // its value leaves the reader on the next key, so unknown keys are ignored
                    // instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must follow the loop so the reader ends up past this
        // object for any enclosing read.
        reader.endObject()

        // elmsId is still null here only if its key never appeared, which raises
        // Util.missingProperty; for example {"id": 5} fails, while {"elmsId": 7} yields a response
        // with elmsId 7 and every other field null.
        return ElmsProjectResponse(
            id = id,
            elmsId = elmsId ?: throw Util.missingProperty("elmsId", "elmsId", reader),
            name = name,
            nameAr = nameAr,
            propertyType = propertyType,
            status = status,
            developerName = developerName,
            developerNameAr = developerNameAr,
            progressPercentage = progressPercentage,
            municipalityId = municipalityId,
            municipalityEn = municipalityEn,
            municipalityAr = municipalityAr,
            communityId = communityId,
            communityEn = communityEn,
            communityAr = communityAr,
            districtId = districtId,
            districtEn = districtEn,
            districtAr = districtAr,
            projectNumber = projectNumber,
            projectUsageType = projectUsageType,
            buildingUsageAr = buildingUsageAr,
            buildingUsageEn = buildingUsageEn,
            isOffPlan = isOffPlan,
            isMortgage = isMortgage,
            hasEscrowAccount = hasEscrowAccount,
            category = category,
            mainImage = mainImage,
            projectCategoryDesc = projectCategoryDesc,
            elmsStatus = elmsStatus,
        )
    }

    /**
     * Refuses a null value; callers that need null support wrap this adapter with nullSafe(). Keys
     * go out in the same order as the options table, with propertyType under "type" and
     * projectUsageType under "buildingUsage", so output read back by fromJson restores the same
     * fields. Whether null fields appear as JSON nulls depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: ElmsProjectResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("elmsId")
        longAdapter.toJson(writer, value.elmsId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.propertyType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("developerName")
        nullableStringAdapter.toJson(writer, value.developerName)
        writer.name("developerNameAr")
        nullableStringAdapter.toJson(writer, value.developerNameAr)
        writer.name("progressPercentage")
        nullableStringAdapter.toJson(writer, value.progressPercentage)
        writer.name("municipalityId")
        nullableLongAdapter.toJson(writer, value.municipalityId)
        writer.name("municipalityEn")
        nullableStringAdapter.toJson(writer, value.municipalityEn)
        writer.name("municipalityAr")
        nullableStringAdapter.toJson(writer, value.municipalityAr)
        writer.name("communityId")
        nullableLongAdapter.toJson(writer, value.communityId)
        writer.name("communityEn")
        nullableStringAdapter.toJson(writer, value.communityEn)
        writer.name("communityAr")
        nullableStringAdapter.toJson(writer, value.communityAr)
        writer.name("districtId")
        nullableLongAdapter.toJson(writer, value.districtId)
        writer.name("districtEn")
        nullableStringAdapter.toJson(writer, value.districtEn)
        writer.name("districtAr")
        nullableStringAdapter.toJson(writer, value.districtAr)
        writer.name("projectNumber")
        nullableStringAdapter.toJson(writer, value.projectNumber)
        writer.name("buildingUsage")
        nullableStringAdapter.toJson(writer, value.projectUsageType)
        writer.name("buildingUsageAr")
        nullableStringAdapter.toJson(writer, value.buildingUsageAr)
        writer.name("buildingUsageEn")
        nullableStringAdapter.toJson(writer, value.buildingUsageEn)
        writer.name("isOffPlan")
        nullableBooleanAdapter.toJson(writer, value.isOffPlan)
        writer.name("isMortgage")
        nullableBooleanAdapter.toJson(writer, value.isMortgage)
        writer.name("hasEscrowAccount")
        nullableBooleanAdapter.toJson(writer, value.hasEscrowAccount)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("mainImage")
        nullableStringAdapter.toJson(writer, value.mainImage)
        writer.name("projectCategoryDesc")
        nullableStringAdapter.toJson(writer, value.projectCategoryDesc)
        writer.name("elmsStatus")
        nullableStringAdapter.toJson(writer, value.elmsStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the
        // closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("ElmsProjectResponse")
            append(')')
        }
    }
}
