/*
 * Converts ElmsProject objects to and from JSON objects using Moshi's streaming reader and writer.
 * The constructor asks the given Moshi for one delegate adapter per value type, and both fromJson
 * and toJson send every field through those delegates. Reading matches each key against a fixed
 * options table by index and stores the value in a local nullable variable. The object is built
 * only after the closing brace, so keys may arrive in any order. Five fields (elmsId,
 * propertyType, status, usageType and elmsStatus) must be present and non-null, and every other
 * field becomes null when absent.
 */
package ae.mitevel.dari.core.local.entity.elmsproject

import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Each delegate adapter is resolved once, when the adapter is constructed, and reused by every
 * read and write.
 */
class ElmsProjectJsonAdapter(moshi: Moshi) : JsonAdapter<ElmsProject>() {
    /**
     * selectName returns a position in this list, so this order must match the numbered branches
     * in fromJson. Inserting a name in the middle would shift every later branch, and "usageType",
     * for example, must stay at index 19.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "elmsId", "id", "name", "nameAr", "propertyType", "status", "developerName",
        "developerNameAr", "progressPercentage", "municipalityId", "municipalityEn", "municipalityAr",
        "communityId", "communityEn", "communityAr", "districtId", "districtEn", "districtAr",
        "projectNumber", "usageType", "buildingUsageAr", "buildingUsageEn", "isOffPlan",
        "isMortgage", "hasEscrowAccount", "category", "mainImage", "projectCategoryDesc", "elmsStatus"
    )
    /**
     * Long::class.java is the primitive long type, so this delegate serves only the required
     * elmsId. The trailing string is the field name Moshi uses when it reports a lookup problem.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "elmsId")
    /**
     * javaObjectType gives the boxed Long, which can hold JSON null. This one delegate is shared
     * by id, municipalityId, communityId and districtId.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by every nullable string field, including progressPercentage, which is kept as text
     * rather than parsed as a number.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    val projectPropertyTypeAdapter: JsonAdapter<ProjectPropertyType> = moshi.adapter(ProjectPropertyType::class.java, emptySet(), "propertyType")
    /**
     * Serves both status and elmsStatus, and both of them are required.
     */
    val projectStatusAdapter: JsonAdapter<ProjectStatus> = moshi.adapter(ProjectStatus::class.java, emptySet(), "status")
    val directoryProjectUsageTypeAdapter: JsonAdapter<DirectoryProjectUsageType> = moshi.adapter(DirectoryProjectUsageType::class.java, emptySet(), "usageType")
    /**
     * The boxed Boolean lets isOffPlan, isMortgage and hasEscrowAccount each stay null when absent
     * or null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOffPlan")
    /**
     * category is the only enum-typed field allowed to be null. The other three enum fields throw
     * when given null.
     */
    val nullableProjectCategoryAdapter: JsonAdapter<ProjectCategory?> = moshi.adapter(ProjectCategory::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): ElmsProject {
        reader.beginObject()

        // Every local starts as null, which for required fields means the key has not been seen
        // yet; the constructor call after the loop checks this.
        var elmsId: Long? = null
        var id: Long? = null
        var name: String? = null
        var nameAr: String? = null
        var propertyType: ProjectPropertyType? = null
        var status: ProjectStatus? = null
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
        var usageType: DirectoryProjectUsageType? = null
        var buildingUsageAr: String? = null
        var buildingUsageEn: String? = null
        var isOffPlan: Boolean? = null
        var isMortgage: Boolean? = null
        var hasEscrowAccount: Boolean? = null
        var category: ProjectCategory? = null
        var mainImage: String? = null
        var projectCategoryDesc: String? = null
        var elmsStatus: ProjectStatus? = null

        while (reader.hasNext()) {
            // An unmatched name yields -1. A duplicate key simply overwrites the earlier value, so
            // the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for elmsId fails here at once with unexpectedNull. An
                // absent elmsId fails later with missingProperty, so the two errors tell those
                // cases apart.
                0 -> elmsId = longAdapter.fromJson(reader) ?: throw unexpectedNull("elmsId", "elmsId", reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> nameAr = nullableStringAdapter.fromJson(reader)
                // The same null check as elmsId; propertyType, status, usageType and elmsStatus
                // each reject JSON null when they are read.
                4 -> propertyType = projectPropertyTypeAdapter.fromJson(reader) ?: throw unexpectedNull("propertyType", "propertyType", reader)
                5 -> status = projectStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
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
                19 -> usageType = directoryProjectUsageTypeAdapter.fromJson(reader) ?: throw unexpectedNull("usageType", "usageType", reader)
                20 -> buildingUsageAr = nullableStringAdapter.fromJson(reader)
                21 -> buildingUsageEn = nullableStringAdapter.fromJson(reader)
                22 -> isOffPlan = nullableBooleanAdapter.fromJson(reader)
                23 -> isMortgage = nullableBooleanAdapter.fromJson(reader)
                24 -> hasEscrowAccount = nullableBooleanAdapter.fromJson(reader)
                // Unlike the other enum fields, a null category is accepted and stored as is.
                25 -> category = nullableProjectCategoryAdapter.fromJson(reader)
                26 -> mainImage = nullableStringAdapter.fromJson(reader)
                27 -> projectCategoryDesc = nullableStringAdapter.fromJson(reader)
                28 -> elmsStatus = projectStatusAdapter.fromJson(reader) ?: throw unexpectedNull("elmsStatus", "elmsStatus", reader)
                -1 -> {
                    // Unknown keys are dropped, name first and then value, so extra fields in the
                    // payload do not break parsing. skipValue also consumes a nested object or
                    // array whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object must be fully consumed before the result is built, so a malformed tail fails
        // here rather than after construction.
        reader.endObject()

        // The required checks run in argument order, so when several are missing only the first is
        // reported. For example, an object holding only elmsId throws missingProperty for
        // propertyType, because propertyType is checked before status, usageType and elmsStatus.
        return ElmsProject(
            elmsId = elmsId ?: throw missingProperty("elmsId", "elmsId", reader),
            id = id,
            name = name,
            nameAr = nameAr,
            propertyType = propertyType ?: throw missingProperty("propertyType", "propertyType", reader),
            status = status ?: throw missingProperty("status", "status", reader),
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
            usageType = usageType ?: throw missingProperty("usageType", "usageType", reader),
            buildingUsageAr = buildingUsageAr,
            buildingUsageEn = buildingUsageEn,
            isOffPlan = isOffPlan,
            isMortgage = isMortgage,
            hasEscrowAccount = hasEscrowAccount,
            category = category,
            mainImage = mainImage,
            projectCategoryDesc = projectCategoryDesc,
            elmsStatus = elmsStatus ?: throw missingProperty("elmsStatus", "elmsStatus", reader)
        )
    }

    /**
     * Every field is written in a fixed order, null fields included. Null values go to the writer
     * as JSON null, and whether such a key appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ElmsProject?) {
        // This adapter does not write a null ElmsProject itself, so a caller holding a possibly
        // null value needs the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under the same names the options table reads, so output from toJson
        // read back through fromJson yields equal field values.
        writer.beginObject()
        writer.name("elmsId")
        longAdapter.toJson(writer, value.elmsId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("propertyType")
        projectPropertyTypeAdapter.toJson(writer, value.propertyType)
        writer.name("status")
        projectStatusAdapter.toJson(writer, value.status)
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
        writer.name("usageType")
        // usageType is non-null in the model, so no null guard is needed before the delegate call.
        directoryProjectUsageTypeAdapter.toJson(writer, value.usageType)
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
        nullableProjectCategoryAdapter.toJson(writer, value.category)
        writer.name("mainImage")
        nullableStringAdapter.toJson(writer, value.mainImage)
        writer.name("projectCategoryDesc")
        nullableStringAdapter.toJson(writer, value.projectCategoryDesc)
        writer.name("elmsStatus")
        // elmsStatus reuses the status delegate, so both fields are encoded the same way.
        projectStatusAdapter.toJson(writer, value.elmsStatus)
        writer.endObject()
    }

    /**
     * This text appears where Moshi prints the adapter, such as in debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ElmsProject)"
}
