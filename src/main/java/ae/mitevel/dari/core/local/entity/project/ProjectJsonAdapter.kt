/*
 * Converts a Project to and from a JSON object through Moshi, handing each property to a typed
 * adapter that is looked up once at construction. Reading walks the object's keys and matches each
 * one by index against a fixed name table. The values are gathered in local variables. Five
 * properties (id, propertyType, status, progressPercentage, elmsProjectStatus) are required and
 * raise errors if they are null or absent, and the rest default to null. Writing emits all 46 keys
 * in the table's order. Key names, table indexes and branch numbers must stay aligned whenever a
 * property is added or renamed.
 */
package ae.mitevel.dari.core.local.entity.project

import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Every delegate adapter is resolved from the supplied Moshi when this adapter is built, so one
 * instance can be reused for any number of reads and writes.
 */
@Suppress("unused")
internal class ProjectJsonAdapter(moshi: Moshi) : JsonAdapter<Project>() {
    /**
     * selectName returns a key's position in this table, or -1 when the key is not in it, so the
     * order here fixes the branch numbers in fromJson: "status" sits at index 5 and is handled by
     * branch 5. Inserting a name shifts every later index and its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "nameAr",
            "propertyType",
            "usageType",
            "status",
            "residentialUnitsCount",
            "retailUnitsArea",
            "hotelUnitsCount",
            "plotUnitsCount",
            "officeUnitsCount",
            "developerName",
            "developerNameAr",
            "developerEmail",
            "developerLicenseNumber",
            "developerWebsite",
            "developerPhoneNumber",
            "projectImage",
            "progressPercentage",
            "municipalityEn",
            "municipalityAr",
            "communityEn",
            "communityAr",
            "districtEn",
            "districtAr",
            "registrationDate",
            "projectNumber",
            "unitCount",
            "projectClassification",
            "progressReportUrl",
            "reportImages",
            "imageGallery",
            "escrowBankName",
            "escrowBankNameAr",
            "escrowNumber",
            "escrowIban",
            "escrowEmail",
            "latitude",
            "longitude",
            "inspectionDate",
            "developerRegistrationLicense",
            "projectCategory",
            "isMortgaged",
            "elmsProjectStatus",
            "description",
            "descriptionAr")

    /**
     * Resolved for the primitive long type and used only for the required id; the last argument
     * only labels the field in adapter lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * Shared by every optional string property; "name" is just the label for lookup errors, not a
     * limit on where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Typed as non-null, yet fromJson still checks its result, so a JSON null never reaches the
     * Project constructor.
     */
    private val projectPropertyTypeAdapter: JsonAdapter<ProjectPropertyType> =
            moshi.adapter(ProjectPropertyType::class.java, emptySet(), "propertyType")

    private val nullableDirectoryProjectUsageTypeAdapter: JsonAdapter<DirectoryProjectUsageType?> =
            moshi.adapter(DirectoryProjectUsageType::class.java, emptySet(), "usageType")

    /**
     * One adapter serves both status and elmsProjectStatus, and both are required.
     */
    private val projectStatusAdapter: JsonAdapter<ProjectStatus> =
            moshi.adapter(ProjectStatus::class.java, emptySet(), "status")

    /**
     * javaObjectType asks for the boxed Integer adapter so that JSON null can come back as null;
     * it serves every optional count field, unitCount included.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "residentialUnitsCount")

    /**
     * Boxed and nullable; reused for retailUnitsArea, latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "retailUnitsArea")

    /**
     * Primitive double, kept apart from the nullable adapter because progressPercentage is
     * required.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "progressPercentage")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi given to the constructor must
     * have one registered or building this adapter fails; it is shared by registrationDate and
     * inspectionDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "registrationDate")

    /**
     * Kotlin erases the element type, so the List<String> type is rebuilt with
     * Types.newParameterizedType; the adapter serves both reportImages and imageGallery.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "reportImages")

    private val nullableProjectCategoryAdapter: JsonAdapter<ProjectCategory?> =
            moshi.adapter(ProjectCategory::class.java, emptySet(), "projectCategory")

    /**
     * Boxed Boolean, so isMortgaged stays null when the key is missing or set to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMortgaged")

    /**
     * Reads one JSON object. Each property has a nullable local so that "never seen" can be told
     * apart after the loop; a key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): Project {
        var id: Long? = null
        var name: String? = null
        var nameAr: String? = null
        var propertyType: ProjectPropertyType? = null
        var usageType: DirectoryProjectUsageType? = null
        var status: ProjectStatus? = null
        var residentialUnitsCount: Int? = null
        var retailUnitsArea: Double? = null
        var hotelUnitsCount: Int? = null
        var plotUnitsCount: Int? = null
        var officeUnitsCount: Int? = null
        var developerName: String? = null
        var developerNameAr: String? = null
        var developerEmail: String? = null
        var developerLicenseNumber: String? = null
        var developerWebsite: String? = null
        var developerPhoneNumber: String? = null
        var projectImage: String? = null
        var progressPercentage: Double? = null
        var municipalityEn: String? = null
        var municipalityAr: String? = null
        var communityEn: String? = null
        var communityAr: String? = null
        var districtEn: String? = null
        var districtAr: String? = null
        var registrationDate: Date? = null
        var projectNumber: String? = null
        var unitCount: Int? = null
        var projectClassification: String? = null
        var progressReportUrl: String? = null
        var reportImages: List<String>? = null
        var imageGallery: List<String>? = null
        var escrowBankName: String? = null
        var escrowBankNameAr: String? = null
        var escrowNumber: String? = null
        var escrowIban: String? = null
        var escrowEmail: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var inspectionDate: Date? = null
        var developerRegistrationLicense: String? = null
        var projectCategory: ProjectCategory? = null
        var isMortgaged: Boolean? = null
        var elmsProjectStatus: ProjectStatus? = null
        var description: String? = null
        var descriptionAr: String? = null
        // Keys are consumed in whatever order they arrive; only the name table decides which local
        // receives each value.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the prepared table and yields the matching
            // index.
            when (reader.selectName(options)) {
                // A required property sent as JSON null fails here with its key and the reader
                // path, rather than later as a missing property.
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> {
                    propertyType = projectPropertyTypeAdapter.fromJson(reader)
                    if (propertyType == null) {
                        throw Util.unexpectedNull("propertyType", "propertyType", reader)
                    }
                }
                4 -> usageType = nullableDirectoryProjectUsageTypeAdapter.fromJson(reader)
                5 -> {
                    status = projectStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                6 -> residentialUnitsCount = nullableIntAdapter.fromJson(reader)
                7 -> retailUnitsArea = nullableDoubleAdapter.fromJson(reader)
                8 -> hotelUnitsCount = nullableIntAdapter.fromJson(reader)
                9 -> plotUnitsCount = nullableIntAdapter.fromJson(reader)
                10 -> officeUnitsCount = nullableIntAdapter.fromJson(reader)
                11 -> developerName = nullableStringAdapter.fromJson(reader)
                12 -> developerNameAr = nullableStringAdapter.fromJson(reader)
                13 -> developerEmail = nullableStringAdapter.fromJson(reader)
                14 -> developerLicenseNumber = nullableStringAdapter.fromJson(reader)
                15 -> developerWebsite = nullableStringAdapter.fromJson(reader)
                16 -> developerPhoneNumber = nullableStringAdapter.fromJson(reader)
                17 -> projectImage = nullableStringAdapter.fromJson(reader)
                18 -> {
                    // progressPercentage is required: if the read yields null, parsing stops here,
                    // while an absent key is caught after the loop instead.
                    progressPercentage = doubleAdapter.fromJson(reader)
                    if (progressPercentage == null) {
                        throw Util.unexpectedNull(
                            "progressPercentage",
                            "progressPercentage", reader
                        )
                    }
                }
                19 -> municipalityEn = nullableStringAdapter.fromJson(reader)
                20 -> municipalityAr = nullableStringAdapter.fromJson(reader)
                21 -> communityEn = nullableStringAdapter.fromJson(reader)
                22 -> communityAr = nullableStringAdapter.fromJson(reader)
                23 -> districtEn = nullableStringAdapter.fromJson(reader)
                24 -> districtAr = nullableStringAdapter.fromJson(reader)
                25 -> registrationDate = nullableDateAdapter.fromJson(reader)
                26 -> projectNumber = nullableStringAdapter.fromJson(reader)
                27 -> unitCount = nullableIntAdapter.fromJson(reader)
                28 -> projectClassification = nullableStringAdapter.fromJson(reader)
                29 -> progressReportUrl = nullableStringAdapter.fromJson(reader)
                30 -> reportImages = nullableListOfStringAdapter.fromJson(reader)
                31 -> imageGallery = nullableListOfStringAdapter.fromJson(reader)
                32 -> escrowBankName = nullableStringAdapter.fromJson(reader)
                33 -> escrowBankNameAr = nullableStringAdapter.fromJson(reader)
                34 -> escrowNumber = nullableStringAdapter.fromJson(reader)
                35 -> escrowIban = nullableStringAdapter.fromJson(reader)
                36 -> escrowEmail = nullableStringAdapter.fromJson(reader)
                37 -> latitude = nullableDoubleAdapter.fromJson(reader)
                38 -> longitude = nullableDoubleAdapter.fromJson(reader)
                39 -> inspectionDate = nullableDateAdapter.fromJson(reader)
                40 -> developerRegistrationLicense = nullableStringAdapter.fromJson(reader)
                41 -> projectCategory = nullableProjectCategoryAdapter.fromJson(reader)
                42 -> isMortgaged = nullableBooleanAdapter.fromJson(reader)
                43 -> {
                    // Reuses the status adapter and is required in the same way as status.
                    elmsProjectStatus = projectStatusAdapter.fromJson(reader)
                    if (elmsProjectStatus == null) {
                        throw Util.unexpectedNull("elmsProjectStatus",
                                "elmsProjectStatus", reader)
                    }
                }
                44 -> description = nullableStringAdapter.fromJson(reader)
                45 -> descriptionAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after endObject, once the whole object is consumed. A body
        // without "status" fails below with missingProperty, while "status": null already failed
        // inside the loop.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (propertyType == null) {
            throw Util.missingProperty("propertyType", "propertyType", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (progressPercentage == null) {
            throw Util.missingProperty("progressPercentage", "progressPercentage", reader)
        }
        if (elmsProjectStatus == null) {
            throw Util.missingProperty("elmsProjectStatus", "elmsProjectStatus", reader)
        }
        // Every property is passed explicitly, so an optional key absent from the JSON reaches
        // Project as null rather than as any default the constructor may declare; the checks above
        // smart-cast the required locals to non-null.
        return Project(
                id = id,
                name = name,
                nameAr = nameAr,
                propertyType = propertyType,
                usageType = usageType,
                status = status,
                residentialUnitsCount = residentialUnitsCount,
                retailUnitsArea = retailUnitsArea,
                hotelUnitsCount = hotelUnitsCount,
                plotUnitsCount = plotUnitsCount,
                officeUnitsCount = officeUnitsCount,
                developerName = developerName,
                developerNameAr = developerNameAr,
                developerEmail = developerEmail,
                developerLicenseNumber = developerLicenseNumber,
                developerWebsite = developerWebsite,
                developerPhoneNumber = developerPhoneNumber,
                projectImage = projectImage,
                progressPercentage = progressPercentage,
                municipalityEn = municipalityEn,
                municipalityAr = municipalityAr,
                communityEn = communityEn,
                communityAr = communityAr,
                districtEn = districtEn,
                districtAr = districtAr,
                registrationDate = registrationDate,
                projectNumber = projectNumber,
                unitCount = unitCount,
                projectClassification = projectClassification,
                progressReportUrl = progressReportUrl,
                reportImages = reportImages,
                imageGallery = imageGallery,
                escrowBankName = escrowBankName,
                escrowBankNameAr = escrowBankNameAr,
                escrowNumber = escrowNumber,
                escrowIban = escrowIban,
                escrowEmail = escrowEmail,
                latitude = latitude,
                longitude = longitude,
                inspectionDate = inspectionDate,
                developerRegistrationLicense = developerRegistrationLicense,
                projectCategory = projectCategory,
                isMortgaged = isMortgaged,
                elmsProjectStatus = elmsProjectStatus,
                description = description,
                descriptionAr = descriptionAr
        )
    }

    /**
     * Writes every property in the same order as the name table, nulls included; whether
     * null-valued keys actually appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Project?) {
        // This adapter does not accept a null Project; callers that need one wrap it with
        // nullSafe, which writes JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names are written as literals here, not taken from the options table, so renaming a
        // key means changing both places.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("propertyType")
        projectPropertyTypeAdapter.toJson(writer, value_.propertyType)
        writer.name("usageType")
        nullableDirectoryProjectUsageTypeAdapter.toJson(writer, value_.usageType)
        writer.name("status")
        projectStatusAdapter.toJson(writer, value_.status)
        writer.name("residentialUnitsCount")
        nullableIntAdapter.toJson(writer, value_.residentialUnitsCount)
        writer.name("retailUnitsArea")
        nullableDoubleAdapter.toJson(writer, value_.retailUnitsArea)
        writer.name("hotelUnitsCount")
        nullableIntAdapter.toJson(writer, value_.hotelUnitsCount)
        writer.name("plotUnitsCount")
        nullableIntAdapter.toJson(writer, value_.plotUnitsCount)
        writer.name("officeUnitsCount")
        nullableIntAdapter.toJson(writer, value_.officeUnitsCount)
        writer.name("developerName")
        nullableStringAdapter.toJson(writer, value_.developerName)
        writer.name("developerNameAr")
        nullableStringAdapter.toJson(writer, value_.developerNameAr)
        writer.name("developerEmail")
        nullableStringAdapter.toJson(writer, value_.developerEmail)
        writer.name("developerLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.developerLicenseNumber)
        writer.name("developerWebsite")
        nullableStringAdapter.toJson(writer, value_.developerWebsite)
        writer.name("developerPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.developerPhoneNumber)
        writer.name("projectImage")
        nullableStringAdapter.toJson(writer, value_.projectImage)
        writer.name("progressPercentage")
        doubleAdapter.toJson(writer, value_.progressPercentage)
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
        writer.name("registrationDate")
        nullableDateAdapter.toJson(writer, value_.registrationDate)
        writer.name("projectNumber")
        nullableStringAdapter.toJson(writer, value_.projectNumber)
        writer.name("unitCount")
        nullableIntAdapter.toJson(writer, value_.unitCount)
        writer.name("projectClassification")
        nullableStringAdapter.toJson(writer, value_.projectClassification)
        writer.name("progressReportUrl")
        nullableStringAdapter.toJson(writer, value_.progressReportUrl)
        writer.name("reportImages")
        nullableListOfStringAdapter.toJson(writer, value_.reportImages)
        writer.name("imageGallery")
        nullableListOfStringAdapter.toJson(writer, value_.imageGallery)
        writer.name("escrowBankName")
        nullableStringAdapter.toJson(writer, value_.escrowBankName)
        writer.name("escrowBankNameAr")
        nullableStringAdapter.toJson(writer, value_.escrowBankNameAr)
        writer.name("escrowNumber")
        nullableStringAdapter.toJson(writer, value_.escrowNumber)
        writer.name("escrowIban")
        nullableStringAdapter.toJson(writer, value_.escrowIban)
        writer.name("escrowEmail")
        nullableStringAdapter.toJson(writer, value_.escrowEmail)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("inspectionDate")
        nullableDateAdapter.toJson(writer, value_.inspectionDate)
        writer.name("developerRegistrationLicense")
        nullableStringAdapter.toJson(writer, value_.developerRegistrationLicense)
        writer.name("projectCategory")
        nullableProjectCategoryAdapter.toJson(writer, value_.projectCategory)
        writer.name("isMortgaged")
        nullableBooleanAdapter.toJson(writer, value_.isMortgaged)
        writer.name("elmsProjectStatus")
        projectStatusAdapter.toJson(writer, value_.elmsProjectStatus)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("descriptionAr")
        nullableStringAdapter.toJson(writer, value_.descriptionAr)
        writer.endObject()
    }

    /**
     * The capacity of 29 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 7
     * for "Project" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Project").append(')')
    }
}
