/*
 * Converts a project JSON object to a ProjectResponse and back, using Moshi's streaming JsonReader
 * and JsonWriter. The constructor fetches one delegate adapter for each distinct property type
 * from the given Moshi. Both fromJson and toJson pass each field through the matching delegate.
 * Reading matches incoming names against a prebuilt options table by position and gathers values
 * in local variables. It builds the object only after the whole JSON object has been read. Writing
 * emits the same JSON names in the same order, so output from toJson uses exactly the names
 * fromJson recognises.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * After construction the adapter keeps no per-call state in its own fields, so one instance can be
 * reused for any number of reads and writes. The Moshi argument is used only here, to look up the
 * delegates.
 */
public class ProjectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectResponse>() {
  /**
   * Position in this list is the contract with fromJson: selectName returns the index of the
   * matched name, so "id" is 0 and "descriptionAr" is 46. Inserting or reordering a name shifts
   * every later branch of the when, which must be changed to match. Several JSON names differ from
   * the Kotlin property they fill. For example, "type" feeds propertyType, "projectPropertyType"
   * feeds type and "breakdowns" feeds plotsBreakdown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameAr", "type",
      "buildingUsageEn", "status", "residentialUnits", "officeUnits", "retailUnits", "hotelUnits",
      "plots", "developerName", "developerNameAr", "developerEmail", "developerTradeLicense",
      "developerRegistrationLicense", "developerWebsite", "developerPhoneNumber", "projectImage",
      "progressPercentage", "municipalityEn", "municipalityAr", "communityEn", "communityAr",
      "districtEn", "districtAr", "projectCreateDate", "projectNumber", "unitCount",
      "projectPropertyType", "escrowBankName", "escrowBankNameAr", "escrowNumber", "escrowIban",
      "escrowEmail", "latitude", "longitude", "serviceChargesGroups", "propertyProjectUnits",
      "breakdowns", "latestReport", "imageGallery", "projectCategoryDesc", "isMortgaged",
      "elmsProjectStatus", "description", "descriptionAr")

  /**
   * The string passed last to each lookup is a label Moshi uses in error messages, not a JSON key.
   * That is why it gives the Kotlin property name, such as "residentialCount", rather than the
   * JSON name.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which reads a JSON null as
   * Kotlin null instead of failing. The Double and Boolean delegates below use the same pattern.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "residentialCount")

  /**
   * This delegate is shared by retailCount and progressPercentage, so retailUnits is read as a
   * decimal number while the other unit counts go through the Int delegate.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "retailCount")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must already have one
   * registered. Without it, this lookup throws while the adapter is being constructed.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createDate")

  /**
   * Types.newParameterizedType builds the List<ProjectServiceChargesGroupResponse> type, so Moshi
   * returns a collection adapter that hands each element to the element type's own adapter.
   */
  private val nullableListOfProjectServiceChargesGroupResponseAdapter:
      JsonAdapter<List<ProjectServiceChargesGroupResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProjectServiceChargesGroupResponse::class.java), emptySet(), "serviceCharges")

  private val nullableListOfRoomsBreakdownResponseAdapter: JsonAdapter<List<RoomsBreakdownResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      RoomsBreakdownResponse::class.java), emptySet(), "residentialRoomsBreakdown")

  private val nullablePlotsBreakdownResponseAdapter: JsonAdapter<PlotsBreakdownResponse?> =
      moshi.adapter(PlotsBreakdownResponse::class.java, emptySet(), "plotsBreakdown")

  private val nullableProjectReportResponseAdapter: JsonAdapter<ProjectReportResponse?> =
      moshi.adapter(ProjectReportResponse::class.java, emptySet(), "latestReport")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imageGallery")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMortgaged")

  /**
   * Reads one JSON object field by field. Each recognised name overwrites its local, so a repeated
   * key keeps its last value and an absent key leaves the property null. Only id is required: a
   * missing id fails after the object is closed, and a value that cannot become a Long fails as
   * soon as it is read. Either way an exception is thrown, and no partly built ProjectResponse is
   * returned.
   */
  override fun fromJson(reader: JsonReader): ProjectResponse {
    // Every local starts as null. After the loop, a null id can only mean the key never appeared,
    // because a bad id value has already failed inside the loop.
    var id: Long? = null
    var name: String? = null
    var nameAr: String? = null
    var propertyType: String? = null
    var projectUsageType: String? = null
    var status: String? = null
    var residentialCount: Int? = null
    var officeCount: Int? = null
    var retailCount: Double? = null
    var hotelsCount: Int? = null
    var plotsCount: Int? = null
    var developerName: String? = null
    var developerNameAr: String? = null
    var developerEmail: String? = null
    var developerLicenseNumber: String? = null
    var developerRegistrationLicense: String? = null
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
    var createDate: Date? = null
    var projectNumber: String? = null
    var unitCount: Int? = null
    var type: String? = null
    var escrowBankName: String? = null
    var escrowBankNameAr: String? = null
    var escrowNumber: String? = null
    var escrowIban: String? = null
    var escrowEmail: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var serviceCharges: List<ProjectServiceChargesGroupResponse>? = null
    var residentialRoomsBreakdown: List<RoomsBreakdownResponse>? = null
    var plotsBreakdown: PlotsBreakdownResponse? = null
    var latestReport: ProjectReportResponse? = null
    var imageGallery: List<String>? = null
    var projectCategoryDesc: String? = null
    var isMortgaged: Boolean? = null
    var elmsProjectStatus: String? = null
    var description: String? = null
    var descriptionAr: String? = null

    // beginObject throws if the next token is not the start of an object, so an array or a
    // primitive at this position fails before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // When the name matches, selectName consumes it and returns its index in options. When it
      // does not match, selectName returns -1 and leaves the name unread, which is why the
      // fallback branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // The elvis throw covers a null result from the non-null Long delegate.
        // Util.unexpectedNull reports both the Kotlin property and the JSON key, which here are
        // both "id".
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> nameAr = nullableStringAdapter.fromJson(reader)
        // JSON "type" lands in propertyType. The Kotlin property named type is filled from
        // "projectPropertyType" at index 29, so keep the two apart when editing.
        3 -> propertyType = nullableStringAdapter.fromJson(reader)
        4 -> projectUsageType = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
        6 -> residentialCount = nullableIntAdapter.fromJson(reader)
        7 -> officeCount = nullableIntAdapter.fromJson(reader)
        // retailUnits goes through the Double delegate, so a value such as 12.5 is accepted here.
        // The same value in officeUnits would make the Int delegate throw.
        8 -> retailCount = nullableDoubleAdapter.fromJson(reader)
        9 -> hotelsCount = nullableIntAdapter.fromJson(reader)
        10 -> plotsCount = nullableIntAdapter.fromJson(reader)
        11 -> developerName = nullableStringAdapter.fromJson(reader)
        12 -> developerNameAr = nullableStringAdapter.fromJson(reader)
        13 -> developerEmail = nullableStringAdapter.fromJson(reader)
        14 -> developerLicenseNumber = nullableStringAdapter.fromJson(reader)
        15 -> developerRegistrationLicense = nullableStringAdapter.fromJson(reader)
        16 -> developerWebsite = nullableStringAdapter.fromJson(reader)
        17 -> developerPhoneNumber = nullableStringAdapter.fromJson(reader)
        18 -> projectImage = nullableStringAdapter.fromJson(reader)
        19 -> progressPercentage = nullableDoubleAdapter.fromJson(reader)
        20 -> municipalityEn = nullableStringAdapter.fromJson(reader)
        21 -> municipalityAr = nullableStringAdapter.fromJson(reader)
        22 -> communityEn = nullableStringAdapter.fromJson(reader)
        23 -> communityAr = nullableStringAdapter.fromJson(reader)
        24 -> districtEn = nullableStringAdapter.fromJson(reader)
        25 -> districtAr = nullableStringAdapter.fromJson(reader)
        26 -> createDate = nullableDateAdapter.fromJson(reader)
        27 -> projectNumber = nullableStringAdapter.fromJson(reader)
        28 -> unitCount = nullableIntAdapter.fromJson(reader)
        29 -> type = nullableStringAdapter.fromJson(reader)
        30 -> escrowBankName = nullableStringAdapter.fromJson(reader)
        31 -> escrowBankNameAr = nullableStringAdapter.fromJson(reader)
        32 -> escrowNumber = nullableStringAdapter.fromJson(reader)
        33 -> escrowIban = nullableStringAdapter.fromJson(reader)
        34 -> escrowEmail = nullableStringAdapter.fromJson(reader)
        // Coordinates are kept as strings. The string delegate reads a JSON number here as its
        // text, so 24.45 becomes "24.45".
        35 -> latitude = nullableStringAdapter.fromJson(reader)
        36 -> longitude = nullableStringAdapter.fromJson(reader)
        // "serviceChargesGroups" fills serviceCharges, and each element is a whole group with its
        // own list of charges, not a single charge.
        37 -> serviceCharges = nullableListOfProjectServiceChargesGroupResponseAdapter.fromJson(reader)
        38 -> residentialRoomsBreakdown = nullableListOfRoomsBreakdownResponseAdapter.fromJson(reader)
        // "breakdowns" is read as one object, not a list, and fills plotsBreakdown. The
        // list-valued "propertyProjectUnits" just above fills residentialRoomsBreakdown.
        39 -> plotsBreakdown = nullablePlotsBreakdownResponseAdapter.fromJson(reader)
        40 -> latestReport = nullableProjectReportResponseAdapter.fromJson(reader)
        41 -> imageGallery = nullableListOfStringAdapter.fromJson(reader)
        42 -> projectCategoryDesc = nullableStringAdapter.fromJson(reader)
        43 -> isMortgaged = nullableBooleanAdapter.fromJson(reader)
        44 -> elmsProjectStatus = nullableStringAdapter.fromJson(reader)
        45 -> description = nullableStringAdapter.fromJson(reader)
        46 -> descriptionAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so an unknown key with a large
          // nested value is parsed past but never handed to any delegate.
          reader.skipValue()
        }
      }
    }
    // endObject checks for the closing brace and pops the reader's scope. A caller reading an
    // enclosing array or object then continues at its next element.
    reader.endObject()
    // The object is built only after the whole JSON object has been consumed. At this point id can
    // be null only if the key never appeared, and Util.missingProperty then reports it with the
    // reader's path.
    return ProjectResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        nameAr = nameAr,
        propertyType = propertyType,
        projectUsageType = projectUsageType,
        status = status,
        residentialCount = residentialCount,
        officeCount = officeCount,
        retailCount = retailCount,
        hotelsCount = hotelsCount,
        plotsCount = plotsCount,
        developerName = developerName,
        developerNameAr = developerNameAr,
        developerEmail = developerEmail,
        developerLicenseNumber = developerLicenseNumber,
        developerRegistrationLicense = developerRegistrationLicense,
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
        createDate = createDate,
        projectNumber = projectNumber,
        unitCount = unitCount,
        type = type,
        escrowBankName = escrowBankName,
        escrowBankNameAr = escrowBankNameAr,
        escrowNumber = escrowNumber,
        escrowIban = escrowIban,
        escrowEmail = escrowEmail,
        latitude = latitude,
        longitude = longitude,
        serviceCharges = serviceCharges,
        residentialRoomsBreakdown = residentialRoomsBreakdown,
        plotsBreakdown = plotsBreakdown,
        latestReport = latestReport,
        imageGallery = imageGallery,
        projectCategoryDesc = projectCategoryDesc,
        isMortgaged = isMortgaged,
        elmsProjectStatus = elmsProjectStatus,
        description = description,
        descriptionAr = descriptionAr
    )
  }

  /**
   * Writes every property in the same order and under the same JSON names as options, nulls
   * included. Whether null-valued keys actually appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProjectResponse?) {
    // Moshi wraps adapters it returns with nullSafe, which handles a null value before this method
    // runs. This throw is reached only when the class is called directly with null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Each name written here must also be in options. A name that options lacks would be skipped
    // as unknown when the output is read back.
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value_.nameAr)
    writer.name("type")
    // Kotlin propertyType goes out under "type", and further down Kotlin type goes out under
    // "projectPropertyType", mirroring the mapping in fromJson.
    nullableStringAdapter.toJson(writer, value_.propertyType)
    writer.name("buildingUsageEn")
    nullableStringAdapter.toJson(writer, value_.projectUsageType)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("residentialUnits")
    nullableIntAdapter.toJson(writer, value_.residentialCount)
    writer.name("officeUnits")
    nullableIntAdapter.toJson(writer, value_.officeCount)
    writer.name("retailUnits")
    nullableDoubleAdapter.toJson(writer, value_.retailCount)
    writer.name("hotelUnits")
    nullableIntAdapter.toJson(writer, value_.hotelsCount)
    writer.name("plots")
    nullableIntAdapter.toJson(writer, value_.plotsCount)
    writer.name("developerName")
    nullableStringAdapter.toJson(writer, value_.developerName)
    writer.name("developerNameAr")
    nullableStringAdapter.toJson(writer, value_.developerNameAr)
    writer.name("developerEmail")
    nullableStringAdapter.toJson(writer, value_.developerEmail)
    writer.name("developerTradeLicense")
    nullableStringAdapter.toJson(writer, value_.developerLicenseNumber)
    writer.name("developerRegistrationLicense")
    nullableStringAdapter.toJson(writer, value_.developerRegistrationLicense)
    writer.name("developerWebsite")
    nullableStringAdapter.toJson(writer, value_.developerWebsite)
    writer.name("developerPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.developerPhoneNumber)
    writer.name("projectImage")
    nullableStringAdapter.toJson(writer, value_.projectImage)
    writer.name("progressPercentage")
    nullableDoubleAdapter.toJson(writer, value_.progressPercentage)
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
    writer.name("projectCreateDate")
    nullableDateAdapter.toJson(writer, value_.createDate)
    writer.name("projectNumber")
    nullableStringAdapter.toJson(writer, value_.projectNumber)
    writer.name("unitCount")
    nullableIntAdapter.toJson(writer, value_.unitCount)
    writer.name("projectPropertyType")
    nullableStringAdapter.toJson(writer, value_.type)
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
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("serviceChargesGroups")
    nullableListOfProjectServiceChargesGroupResponseAdapter.toJson(writer, value_.serviceCharges)
    writer.name("propertyProjectUnits")
    nullableListOfRoomsBreakdownResponseAdapter.toJson(writer, value_.residentialRoomsBreakdown)
    writer.name("breakdowns")
    // plotsBreakdown is written as a single object under "breakdowns", matching how index 39 reads
    // it.
    nullablePlotsBreakdownResponseAdapter.toJson(writer, value_.plotsBreakdown)
    writer.name("latestReport")
    nullableProjectReportResponseAdapter.toJson(writer, value_.latestReport)
    writer.name("imageGallery")
    nullableListOfStringAdapter.toJson(writer, value_.imageGallery)
    writer.name("projectCategoryDesc")
    nullableStringAdapter.toJson(writer, value_.projectCategoryDesc)
    writer.name("isMortgaged")
    nullableBooleanAdapter.toJson(writer, value_.isMortgaged)
    writer.name("elmsProjectStatus")
    nullableStringAdapter.toJson(writer, value_.elmsProjectStatus)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("descriptionAr")
    nullableStringAdapter.toJson(writer, value_.descriptionAr)
    writer.endObject()
  }

  /**
   * The capacity 37 equals the length of the result: 21 characters for "GeneratedJsonAdapter(", 15
   * for "ProjectResponse" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProjectResponse").append(')') }
}
