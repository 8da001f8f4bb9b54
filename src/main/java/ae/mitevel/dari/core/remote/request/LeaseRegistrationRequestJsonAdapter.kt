/*
 * Converts LeaseRegistrationRequest to and from JSON with Moshi, using a fixed wire name for each
 * property. fromJson reads the object in one pass. It matches each name against options by
 * position and hands the value to a sub-adapter built in the constructor. Meanwhile mask0 clears
 * one bit for every defaulted key seen. After the loop the mask decides between the primary
 * constructor and the Kotlin default-arguments constructor, which is found through reflection once
 * and cached in constructorRef. The options list, the when branches, the mask constants, the
 * reflective parameter list and both argument lists all follow the property order of
 * LeaseRegistrationRequest and must change together.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddressRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Sub-adapters are resolved from moshi once, when this adapter is built, and reused for every read
 * and write. Property types that repeat, such as String and Boolean, share one adapter.
 */
class LeaseRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LeaseRegistrationRequest>() {
    /**
     * selectName returns the position of the matched name in this list, so this order fixes the
     * branch numbers in fromJson and the mask bit each branch clears. Some wire names differ from
     * property names: key is fieldKey, reserve is reservedCompanyDetails, rental is rentDetails,
     * appendixList is appendixes, sharedPremiseNumber is isSharedPremiseNumber,
     * showMultipleLicense is showMultipleLicenseOption, randomKey is isBudgetUnit and plotIsMasjed
     * is isPlotMasjed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "key", "contractNo", "property", "selectedPlotIds", "company", "individual", "reserve", "rental", "appendixList", "occupants", "lessThanSevenDays", "primaryLessor", "sharedPremiseNumber", "applicationDetails", "owners", "showMultipleLicense", "primaryContact", "moreThanOneYear", "secondPartyMissing", "multipleUnit", "randomKey", "onwaniAddressDetail", "contractPremises", "plotIsMasjed", "allUnitsResidential", "municipalityCharges")

    /**
     * Resolved for the primitive long type, and applicationId is the only property read without a
     * nullable adapter, so a JSON null for it ends in an exception instead of a null id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    /**
     * Shared by the key and contractNo properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fieldKey")

    private val nullableLeaseRegistrationRequestPropertyAdapter: JsonAdapter<LeaseRegistrationRequestProperty?> = moshi.adapter(LeaseRegistrationRequestProperty::class.java, emptySet(), "property")

    /**
     * List adapters are built from parameterized types, so each element goes through the adapter
     * Moshi has for its element class, and a JSON null yields a null list rather than an empty
     * one.
     */
    private val nullableListOfLeaseRegistrationRequestPlotAdapter: JsonAdapter<List<LeaseRegistrationRequestPlot>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LeaseRegistrationRequestPlot::class.java), emptySet(), "selectedPlotIds")

    private val nullableLeaseRegistrationRequestCompanyAdapter: JsonAdapter<LeaseRegistrationRequestCompany?> = moshi.adapter(LeaseRegistrationRequestCompany::class.java, emptySet(), "company")

    private val nullableLeaseRegistrationRequestIndividualAdapter: JsonAdapter<LeaseRegistrationRequestIndividual?> = moshi.adapter(LeaseRegistrationRequestIndividual::class.java, emptySet(), "individual")

    private val nullableLeaseRegistrationRequestReservedCompanyDetailsAdapter: JsonAdapter<LeaseRegistrationRequestReservedCompanyDetails?> = moshi.adapter(LeaseRegistrationRequestReservedCompanyDetails::class.java, emptySet(), "reservedCompanyDetails")

    private val nullableLeaseRegistrationRequestRentDetailsAdapter: JsonAdapter<LeaseRegistrationRequestRentDetails?> = moshi.adapter(LeaseRegistrationRequestRentDetails::class.java, emptySet(), "rentDetails")

    private val nullableListOfLeaseApplicationAppendixRequestAdapter: JsonAdapter<List<LeaseApplicationAppendixRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LeaseApplicationAppendixRequest::class.java), emptySet(), "appendixes")

    private val nullableListOfOccupantDataRequestAdapter: JsonAdapter<List<OccupantDataRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, OccupantDataRequest::class.java), emptySet(), "occupants")

    /**
     * Boxed Boolean, so a JSON null reads back as null. This one instance serves every Boolean
     * property in both directions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lessThanSevenDays")

    private val nullablePrimaryLessorRequestAdapter: JsonAdapter<PrimaryLessorRequest?> = moshi.adapter(PrimaryLessorRequest::class.java, emptySet(), "primaryLessor")

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> = moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

    private val nullableListOfLeasingOwnerAdapter: JsonAdapter<List<LeasingOwner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LeasingOwner::class.java), emptySet(), "owners")

    private val nullablePrimaryContactResponseAdapter: JsonAdapter<PrimaryContactResponse?> = moshi.adapter(PrimaryContactResponse::class.java, emptySet(), "primaryContact")

    private val nullableListOfPlotOnwaniAddressRequestAdapter: JsonAdapter<List<PlotOnwaniAddressRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PlotOnwaniAddressRequest::class.java), emptySet(), "onwaniAddressDetail")

    private val nullableListOfLeaseRegistrationRequestPlotPremiseAdapter: JsonAdapter<List<LeaseRegistrationRequestPlotPremise>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LeaseRegistrationRequestPlotPremise::class.java), emptySet(), "contractPremises")

    /**
     * Boxed Double, so a JSON null for municipalityCharges reads as null rather than 0.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "municipalityCharges")

    /**
     * Cached reflective handle to the default-arguments constructor, filled on the first read that
     * lacks some defaulted key. It is volatile so a handle stored by one thread is visible to
     * others. Concurrent first reads may each look it up; the last write is kept, and every lookup
     * resolves the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LeaseRegistrationRequest>? = null

    /**
     * Every local starts as null. A key that is present with an explicit JSON null still counts as
     * supplied, so that property receives null rather than its default.
     */
    override fun fromJson(reader: JsonReader): LeaseRegistrationRequest? {
        var applicationId: Long? = null
        var fieldKey: String? = null
        // Bit k stands for the property at options position k, and a set bit means the property
        // takes its default. Starting from -1 sets every bit. Branches 2 to 26 each clear their
        // own bit, while bits 0 and 1, for applicationId and key, are never cleared.
        var mask0 = -1
        var contractNo: String? = null
        var property: LeaseRegistrationRequestProperty? = null
        var selectedPlotIds: List<LeaseRegistrationRequestPlot>? = null
        var company: LeaseRegistrationRequestCompany? = null
        var individual: LeaseRegistrationRequestIndividual? = null
        var reservedCompanyDetails: LeaseRegistrationRequestReservedCompanyDetails? = null
        var rentDetails: LeaseRegistrationRequestRentDetails? = null
        var appendixes: List<LeaseApplicationAppendixRequest>? = null
        var occupants: List<OccupantDataRequest>? = null
        var lessThanSevenDays: Boolean? = null
        var primaryLessor: PrimaryLessorRequest? = null
        var sharedPremiseNumber: Boolean? = null
        var applicationDetails: ApplicationDetails? = null
        var owners: List<LeasingOwner>? = null
        var showMultipleLicenseOption: Boolean? = null
        var primaryContact: PrimaryContactResponse? = null
        var moreThanOneYear: Boolean? = null
        var secondPartyMissing: Boolean? = null
        var multipleUnit: Boolean? = null
        var isBudgetUnit: Boolean? = null
        var onwaniAddressDetail: List<PlotOnwaniAddressRequest>? = null
        var contractPremises: List<LeaseRegistrationRequestPlotPremise>? = null
        var isPlotMasjed: Boolean? = null
        var allUnitsResidential: Boolean? = null
        var municipalityCharges: Double? = null
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Its mask bit is already clear, so
            // clearing it again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws here. An absent key throws later, when the object is
                    // built.
                    applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                }
                // key has no mask bit. When it is absent, fieldKey stays null and is passed as
                // null on both construction paths.
                1 -> fieldKey = nullableStringAdapter.fromJson(reader)
                2 -> {
                    contractNo = nullableStringAdapter.fromJson(reader)
                    // -5 is the complement of 4, so the AND clears bit 2 and records that
                    // contractNo was supplied. An object with only applicationId and contractNo
                    // leaves mask0 at -5.
                    mask0 = mask0 and -5
                }
                3 -> {
                    property = nullableLeaseRegistrationRequestPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    selectedPlotIds = nullableListOfLeaseRegistrationRequestPlotAdapter.fromJson(reader)
                    // Each later branch follows the same pattern: -17 clears bit 4, -33 clears bit
                    // 5, and so on, one bit per options position.
                    mask0 = mask0 and -17
                }
                5 -> {
                    company = nullableLeaseRegistrationRequestCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    individual = nullableLeaseRegistrationRequestIndividualAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    reservedCompanyDetails = nullableLeaseRegistrationRequestReservedCompanyDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    rentDetails = nullableLeaseRegistrationRequestRentDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    appendixes = nullableListOfLeaseApplicationAppendixRequestAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    occupants = nullableListOfOccupantDataRequestAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    lessThanSevenDays = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    primaryLessor = nullablePrimaryLessorRequestAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    sharedPremiseNumber = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    owners = nullableListOfLeasingOwnerAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    showMultipleLicenseOption = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    primaryContact = nullablePrimaryContactResponseAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    moreThanOneYear = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    secondPartyMissing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    multipleUnit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    // The randomKey value is stored as isBudgetUnit.
                    isBudgetUnit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    onwaniAddressDetail = nullableListOfPlotOnwaniAddressRequestAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    contractPremises = nullableListOfLeaseRegistrationRequestPlotPremiseAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    isPlotMasjed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    allUnitsResidential = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    municipalityCharges = nullableDoubleAdapter.fromJson(reader)
                    // -67108865 is the complement of 1 shl 26, the last bit cleared. Positions 2
                    // to 26 give 25 tracked bits in all.
                    mask0 = mask0 and -67108865
                }
                -1 -> {
                    // Unknown names are skipped together with their whole value, nested objects
                    // and arrays included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Requires the reader to sit at the closing brace, which holds once hasNext has returned
        // false.
        reader.endObject()
        // Every defaulted parameter was present in the JSON, so the primary constructor can be used directly
        if (mask0 == -134217725) {
            // This throw fires only when the applicationId key never appeared, since a null value
            // already threw inside the loop.
            return LeaseRegistrationRequest(
                applicationId = applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
                fieldKey = fieldKey,
                contractNo = contractNo,
                property = property,
                selectedPlotIds = selectedPlotIds,
                company = company,
                individual = individual,
                reservedCompanyDetails = reservedCompanyDetails,
                rentDetails = rentDetails,
                appendixes = appendixes,
                occupants = occupants,
                lessThanSevenDays = lessThanSevenDays,
                primaryLessor = primaryLessor,
                isSharedPremiseNumber = sharedPremiseNumber,
                applicationDetails = applicationDetails,
                owners = owners,
                showMultipleLicenseOption = showMultipleLicenseOption,
                primaryContact = primaryContact,
                moreThanOneYear = moreThanOneYear,
                secondPartyMissing = secondPartyMissing,
                multipleUnit = multipleUnit,
                isBudgetUnit = isBudgetUnit,
                onwaniAddressDetail = onwaniAddressDetail,
                contractPremises = contractPremises,
                isPlotMasjed = isPlotMasjed,
                allUnitsResidential = allUnitsResidential,
                municipalityCharges = municipalityCharges
            )
        } else {
            // The signature lists the property types in declaration order, with primitive long for
            // applicationId and boxed Boolean and Double classes. It ends with an Int for the mask
            // and the marker type that the Kotlin default-arguments constructor takes. Any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException the first time
            // this branch runs.
            val localConstructor = this.constructorRef ?: LeaseRegistrationRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, LeaseRegistrationRequestProperty::class.java, List::class.java, LeaseRegistrationRequestCompany::class.java, LeaseRegistrationRequestIndividual::class.java, LeaseRegistrationRequestReservedCompanyDetails::class.java, LeaseRegistrationRequestRentDetails::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType, PrimaryLessorRequest::class.java, Boolean::class.javaObjectType, ApplicationDetails::class.java, List::class.java, Boolean::class.javaObjectType, PrimaryContactResponse::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the same order. mask0 tells the constructor which parameters to
            // replace with defaults, and null fills the marker slot. With mask0 = -5, every
            // defaulted property other than contractNo takes its default value. An exception
            // thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
                fieldKey,
                contractNo,
                property,
                selectedPlotIds,
                company,
                individual,
                reservedCompanyDetails,
                rentDetails,
                appendixes,
                occupants,
                lessThanSevenDays,
                primaryLessor,
                sharedPremiseNumber,
                applicationDetails,
                owners,
                showMultipleLicenseOption,
                primaryContact,
                moreThanOneYear,
                secondPartyMissing,
                multipleUnit,
                isBudgetUnit,
                onwaniAddressDetail,
                contractPremises,
                isPlotMasjed,
                allUnitsResidential,
                municipalityCharges,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its wire name, in options order, so fromJson can read the output
     * back. Null properties are handed to their adapters; whether they appear as null or are
     * dropped depends on the writer's serializeNulls setting. Reading back output with dropped
     * keys takes the default-arguments path for them.
     */
    override fun toJson(writer: JsonWriter, value: LeaseRegistrationRequest?) {
        // Only a null request is rejected here; null properties inside it are handled by the
        // nullable adapters.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        // applicationId goes through the primitive adapter and is always written as a number.
        longAdapter.toJson(writer, value.applicationId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.fieldKey)
        writer.name("contractNo")
        nullableStringAdapter.toJson(writer, value.contractNo)
        writer.name("property")
        nullableLeaseRegistrationRequestPropertyAdapter.toJson(writer, value.property)
        writer.name("selectedPlotIds")
        nullableListOfLeaseRegistrationRequestPlotAdapter.toJson(writer, value.selectedPlotIds)
        writer.name("company")
        nullableLeaseRegistrationRequestCompanyAdapter.toJson(writer, value.company)
        writer.name("individual")
        nullableLeaseRegistrationRequestIndividualAdapter.toJson(writer, value.individual)
        writer.name("reserve")
        nullableLeaseRegistrationRequestReservedCompanyDetailsAdapter.toJson(writer, value.reservedCompanyDetails)
        writer.name("rental")
        nullableLeaseRegistrationRequestRentDetailsAdapter.toJson(writer, value.rentDetails)
        writer.name("appendixList")
        nullableListOfLeaseApplicationAppendixRequestAdapter.toJson(writer, value.appendixes)
        writer.name("occupants")
        nullableListOfOccupantDataRequestAdapter.toJson(writer, value.occupants)
        writer.name("lessThanSevenDays")
        nullableBooleanAdapter.toJson(writer, value.lessThanSevenDays)
        writer.name("primaryLessor")
        nullablePrimaryLessorRequestAdapter.toJson(writer, value.primaryLessor)
        writer.name("sharedPremiseNumber")
        // isSharedPremiseNumber is written as sharedPremiseNumber, the name fromJson maps back to
        // it.
        nullableBooleanAdapter.toJson(writer, value.isSharedPremiseNumber)
        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("owners")
        nullableListOfLeasingOwnerAdapter.toJson(writer, value.owners)
        writer.name("showMultipleLicense")
        nullableBooleanAdapter.toJson(writer, value.showMultipleLicenseOption)
        writer.name("primaryContact")
        nullablePrimaryContactResponseAdapter.toJson(writer, value.primaryContact)
        writer.name("moreThanOneYear")
        nullableBooleanAdapter.toJson(writer, value.moreThanOneYear)
        writer.name("secondPartyMissing")
        nullableBooleanAdapter.toJson(writer, value.secondPartyMissing)
        writer.name("multipleUnit")
        nullableBooleanAdapter.toJson(writer, value.multipleUnit)
        writer.name("randomKey")
        // isBudgetUnit is written as randomKey, the name fromJson maps back to it.
        nullableBooleanAdapter.toJson(writer, value.isBudgetUnit)
        writer.name("onwaniAddressDetail")
        nullableListOfPlotOnwaniAddressRequestAdapter.toJson(writer, value.onwaniAddressDetail)
        writer.name("contractPremises")
        nullableListOfLeaseRegistrationRequestPlotPremiseAdapter.toJson(writer, value.contractPremises)
        writer.name("plotIsMasjed")
        // isPlotMasjed is written as plotIsMasjed, matching options position 24.
        nullableBooleanAdapter.toJson(writer, value.isPlotMasjed)
        writer.name("allUnitsResidential")
        nullableBooleanAdapter.toJson(writer, value.allUnitsResidential)
        writer.name("municipalityCharges")
        nullableDoubleAdapter.toJson(writer, value.municipalityCharges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeaseRegistrationRequest)"
}
