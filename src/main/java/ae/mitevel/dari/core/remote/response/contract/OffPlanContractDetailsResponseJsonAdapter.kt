/*
 * Converts JSON objects to and from OffPlanContractDetailsResponse values with Moshi, using 41
 * known JSON names. The constructor asks the given Moshi for one delegate adapter per value type:
 * String, Long, Date, Double, Int, Boolean and three list types. Each delegate is shared by every
 * field of its type. Reading walks the object once, matches each name against a prebuilt option
 * table by index, keeps values in local variables and builds the response only after the object
 * closes. Writing emits the same names in the same order as a single JSON object.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

/**
 * Four fields are mandatory on read: propertyType, buyerDetails, developerDetails and paymentPlan.
 * Every other field may be absent or null, and then stays null in the result.
 */
class OffPlanContractDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OffPlanContractDetailsResponse>() {
    /**
     * Each name's position here is the number selectName returns for it, and the branches in
     * fromJson rely on those numbers. Inserting or reordering a name therefore means renumbering
     * every later branch. For example, landUseAr is index 27 and landUseEn is 28, the reverse of
     * the En/Ar order used elsewhere.
     */
    private val options = JsonReader.Options.of(
        "plotNumber",
        "plotAddress",
        "unitNumber",
        "unitNameAr",
        "unitNameEn",
        "buildingNumber",
        "buildingNameEn",
        "buildingNameAr",
        "landNumber",
        "contractNumber",
        "elmsDocumentId",
        "spaDocumentId",
        "dateOfSale",
        "salePrice",
        "registrationDate",
        "mortgageAuthorityEn",
        "mortgageAuthorityAr",
        "municipalityEn",
        "municipalityAr",
        "communityEn",
        "communityAr",
        "districtEn",
        "districtAr",
        "propertyNameEn",
        "propertyNameAr",
        "unitUseEn",
        "unitUseAr",
        "landUseAr",
        "landUseEn",
        "unitArea",
        "buildingRefNumber",
        "projectNameEn",
        "projectNameAr",
        "projectNumber",
        "propertyTypeEn",
        "propertyTypeAr",
        "propertyType",
        "buyerDetails",
        "isMortgage",
        "developerDetails",
        "paymentPlan"
    )

    /**
     * The field name passed is only the first field of this type, while this one adapter handles
     * all 29 nullable string fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "plotNumber"
    )
    /**
     * Shared by landNumber, elmsDocumentId and spaDocumentId. javaObjectType asks for the boxed
     * java.lang.Long, so Moshi's built-in adapter is null-safe and a JSON null comes back as null
     * instead of failing.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "landNumber"
    )
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed to the constructor
     * must already supply one, or this lookup throws when the adapter is created. It is used for
     * dateOfSale and registrationDate.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(
        Date::class.javaObjectType,
        emptySet(),
        "dateOfSale"
    )
    /**
     * A boxed Double shared by salePrice and unitArea, so both accept JSON null.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "salePrice"
    )
    /**
     * Requested for the primitive int type, unlike the boxed lookups around it, so propertyType is
     * the one scalar that is not read as nullable.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "propertyType"
    )
    /**
     * Decodes buyerDetails as a JSON array, with each element going through Moshi's adapter for
     * BuyerDetails. A null for the whole list is rejected in fromJson, not by this adapter.
     */
    private val listOfBuyerDetailsAdapter = moshi.adapter<List<BuyerDetails>>(
        Types.newParameterizedType(
            List::class.java,
            BuyerDetails::class.java
        ),
        emptySet(),
        "buyerDetails"
    )
    /**
     * A boxed Boolean, so isMortgage may be null or missing, unlike the four required fields.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMortgage"
    )
    /**
     * Same shape as the buyer list adapter, with DeveloperDetails elements.
     */
    private val listOfDeveloperDetailsAdapter = moshi.adapter<List<DeveloperDetails>>(
        Types.newParameterizedType(
            List::class.java,
            DeveloperDetails::class.java
        ),
        emptySet(),
        "developerDetails"
    )
    /**
     * The list itself is required to be non-null.
     */
    private val listOfNullablePaymentPlanDetailsAdapter =
        moshi.adapter<List<PaymentPlanDetails>>(
            Types.newParameterizedType(
                List::class.java,
                PaymentPlanDetails::class.java
            ),
            emptySet(),
            "paymentPlan"
        )

    /**
     * Reads one JSON object and returns a new response. It throws when the next token is not an
     * object, when a required field holds null (as it is read) or is absent (after the object
     * closes), or when any delegate rejects its value. Example:
     * {"propertyType":2,"buyerDetails":[],"developerDetails":[],"paymentPlan":[],"extra":1} yields
     * propertyType 2 and three empty lists; "extra" is skipped and every other field is null.
     */
    override fun fromJson(reader: JsonReader): OffPlanContractDetailsResponse {
        return with(reader) {
            // Consumes the opening brace, so a non-object value such as an array makes the reader
            // throw here.
            beginObject()
            // Every local starts as null, so after the loop null means the name never appeared or
            // carried JSON null. For the four required fields, only the first case can still be
            // null by then.
            var plotNumber: String? = null
            var plotAddress: String? = null
            var unitNumber: String? = null
            var unitNameAr: String? = null
            var unitNameEn: String? = null
            var buildingNumber: String? = null
            var buildingNameEn: String? = null
            var buildingNameAr: String? = null
            var landNumber: Long? = null
            var contractNumber: String? = null
            var elmsDocumentId: Long? = null
            var spaDocumentId: Long? = null
            var dateOfSale: Date? = null
            var salePrice: Double? = null
            var registrationDate: Date? = null
            var mortgageAuthorityEn: String? = null
            var mortgageAuthorityAr: String? = null
            var municipalityEn: String? = null
            var municipalityAr: String? = null
            var communityEn: String? = null
            var communityAr: String? = null
            var districtEn: String? = null
            var districtAr: String? = null
            var propertyNameEn: String? = null
            var propertyNameAr: String? = null
            var unitUseEn: String? = null
            var unitUseAr: String? = null
            var landUseAr: String? = null
            var landUseEn: String? = null
            var unitArea: Double? = null
            var buildingRefNumber: String? = null
            var projectNameEn: String? = null
            var projectNameAr: String? = null
            var projectNumber: String? = null
            var propertyTypeEn: String? = null
            var propertyTypeAr: String? = null
            var propertyType: Int? = null
            var buyerDetails: List<BuyerDetails>? = null
            var isMortgage: Boolean? = null
            var developerDetails: List<DeveloperDetails>? = null
            var paymentPlan: List<PaymentPlanDetails>? = null
            // If a name repeats, its branch simply overwrites the local, so the last occurrence
            // wins.
            while (hasNext()) {
                // Returns the index of the next name in options and consumes it, or returns -1
                // without consuming it when the name is unknown.
                when (selectName(options)) {
                    -1 -> {
                        // The unknown name has to be skipped first because selectName left it in
                        // place. skipValue then discards the whole value, including nested objects
                        // and arrays.
                        skipName()
                        skipValue()
                    }

                    0 -> plotNumber = nullableStringAdapter.fromJson(this)
                    1 -> plotAddress = nullableStringAdapter.fromJson(this)
                    2 -> unitNumber = nullableStringAdapter.fromJson(this)
                    3 -> unitNameAr = nullableStringAdapter.fromJson(this)
                    4 -> unitNameEn = nullableStringAdapter.fromJson(this)
                    5 -> buildingNumber = nullableStringAdapter.fromJson(this)
                    6 -> buildingNameEn = nullableStringAdapter.fromJson(this)
                    7 -> buildingNameAr = nullableStringAdapter.fromJson(this)
                    // Goes through the Long adapter, so a fractional number such as 12.5 fails
                    // instead of being truncated.
                    8 -> landNumber = nullableLongAdapter.fromJson(this)
                    9 -> contractNumber = nullableStringAdapter.fromJson(this)
                    10 -> elmsDocumentId = nullableLongAdapter.fromJson(this)
                    11 -> spaDocumentId = nullableLongAdapter.fromJson(this)
                    12 -> dateOfSale = nullableDateAdapter.fromJson(this)
                    13 -> salePrice = nullableDoubleAdapter.fromJson(this)
                    14 -> registrationDate = nullableDateAdapter.fromJson(this)
                    15 -> mortgageAuthorityEn = nullableStringAdapter.fromJson(this)
                    16 -> mortgageAuthorityAr = nullableStringAdapter.fromJson(this)
                    17 -> municipalityEn = nullableStringAdapter.fromJson(this)
                    18 -> municipalityAr = nullableStringAdapter.fromJson(this)
                    19 -> communityEn = nullableStringAdapter.fromJson(this)
                    20 -> communityAr = nullableStringAdapter.fromJson(this)
                    21 -> districtEn = nullableStringAdapter.fromJson(this)
                    22 -> districtAr = nullableStringAdapter.fromJson(this)
                    23 -> propertyNameEn = nullableStringAdapter.fromJson(this)
                    24 -> propertyNameAr = nullableStringAdapter.fromJson(this)
                    25 -> unitUseEn = nullableStringAdapter.fromJson(this)
                    26 -> unitUseAr = nullableStringAdapter.fromJson(this)
                    27 -> landUseAr = nullableStringAdapter.fromJson(this)
                    28 -> landUseEn = nullableStringAdapter.fromJson(this)
                    29 -> unitArea = nullableDoubleAdapter.fromJson(this)
                    30 -> buildingRefNumber = nullableStringAdapter.fromJson(this)
                    31 -> projectNameEn = nullableStringAdapter.fromJson(this)
                    32 -> projectNameAr = nullableStringAdapter.fromJson(this)
                    33 -> projectNumber = nullableStringAdapter.fromJson(this)
                    34 -> propertyTypeEn = nullableStringAdapter.fromJson(this)
                    35 -> propertyTypeAr = nullableStringAdapter.fromJson(this)
                    // Unlike the nullable branches, an explicit JSON null here ends reading at
                    // once with an exception naming propertyType.
                    36 -> propertyType = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "propertyType",
                            "propertyType",
                            this
                        )

                    // An explicit null fails right away, while an empty array is accepted and
                    // gives an empty list.
                    37 -> buyerDetails = listOfBuyerDetailsAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "buyerDetails",
                            "buyerDetails",
                            this
                        )

                    38 -> isMortgage = nullableBooleanAdapter.fromJson(this)
                    // Follows the same rule as buyerDetails: null throws immediately and [] is
                    // fine.
                    39 -> developerDetails = listOfDeveloperDetailsAdapter.fromJson(
                        this
                    )
                        ?: throw Util.unexpectedNull(
                            "developerDetails",
                            "developerDetails",
                            this
                        )

                    // A null is caught here while the value is read; a paymentPlan that never
                    // appears is caught only when the response is built below.
                    40 -> paymentPlan = listOfNullablePaymentPlanDetailsAdapter.fromJson(
                        this
                    )
                        ?: throw Util.unexpectedNull(
                            "paymentPlan",
                            "paymentPlan",
                            this
                        )

                    else -> Unit
                }
            }
            // Closing the object before building the response leaves the reader past the closing
            // brace even when a required field then turns out to be missing.
            endObject()
            // Each elvis throw reports a required field that never appeared, and the property and
            // JSON names match because no field is renamed. Arguments are evaluated in order, so
            // if both propertyType and paymentPlan are absent, propertyType is the one reported.
            OffPlanContractDetailsResponse(
                plotNumber = plotNumber,
                plotAddress = plotAddress,
                unitNumber = unitNumber,
                unitNameAr = unitNameAr,
                unitNameEn = unitNameEn,
                buildingNumber = buildingNumber,
                buildingNameEn = buildingNameEn,
                buildingNameAr = buildingNameAr,
                landNumber = landNumber,
                contractNumber = contractNumber,
                elmsDocumentId = elmsDocumentId,
                spaDocumentId = spaDocumentId,
                dateOfSale = dateOfSale,
                salePrice = salePrice,
                registrationDate = registrationDate,
                mortgageAuthorityEn = mortgageAuthorityEn,
                mortgageAuthorityAr = mortgageAuthorityAr,
                municipalityEn = municipalityEn,
                municipalityAr = municipalityAr,
                communityEn = communityEn,
                communityAr = communityAr,
                districtEn = districtEn,
                districtAr = districtAr,
                propertyNameEn = propertyNameEn,
                propertyNameAr = propertyNameAr,
                unitUseEn = unitUseEn,
                unitUseAr = unitUseAr,
                landUseAr = landUseAr,
                landUseEn = landUseEn,
                unitArea = unitArea,
                buildingRefNumber = buildingRefNumber,
                projectNameEn = projectNameEn,
                projectNameAr = projectNameAr,
                projectNumber = projectNumber,
                propertyTypeEn = propertyTypeEn,
                propertyTypeAr = propertyTypeAr,
                propertyType = propertyType
                    ?: throw Util.missingProperty("propertyType", "propertyType", this),
                buyerDetails = buyerDetails
                    ?: throw Util.missingProperty("buyerDetails", "buyerDetails", this),
                isMortgage = isMortgage,
                developerDetails = developerDetails
                    ?: throw Util.missingProperty("developerDetails", "developerDetails", this),
                paymentPlan = paymentPlan
                    ?: throw Util.missingProperty("paymentPlan", "paymentPlan", this)
            )
        }
    }

    /**
     * Writes value as one object containing all 41 names in options order. The parameter is
     * nullable only because JsonAdapter declares it so, and a null is refused instead of written.
     */
    override fun toJson(writer: JsonWriter, value_: OffPlanContractDetailsResponse?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            // Null fields are still handed to their adapters, which write a JSON null. Whether
            // that name then appears in the output follows the writer's serializeNulls setting.
            beginObject()
            name("plotNumber")
            nullableStringAdapter.toJson(this, value.plotNumber)
            name("plotAddress")
            nullableStringAdapter.toJson(this, value.plotAddress)
            name("unitNumber")
            nullableStringAdapter.toJson(this, value.unitNumber)
            name("unitNameAr")
            nullableStringAdapter.toJson(this, value.unitNameAr)
            name("unitNameEn")
            nullableStringAdapter.toJson(this, value.unitNameEn)
            name("buildingNumber")
            nullableStringAdapter.toJson(this, value.buildingNumber)
            name("buildingNameEn")
            nullableStringAdapter.toJson(this, value.buildingNameEn)
            name("buildingNameAr")
            nullableStringAdapter.toJson(this, value.buildingNameAr)
            name("landNumber")
            nullableLongAdapter.toJson(this, value.landNumber)
            name("contractNumber")
            nullableStringAdapter.toJson(this, value.contractNumber)
            name("elmsDocumentId")
            nullableLongAdapter.toJson(this, value.elmsDocumentId)
            name("spaDocumentId")
            nullableLongAdapter.toJson(this, value.spaDocumentId)
            name("dateOfSale")
            nullableDateAdapter.toJson(this, value.dateOfSale)
            name("salePrice")
            nullableDoubleAdapter.toJson(this, value.salePrice)
            name("registrationDate")
            nullableDateAdapter.toJson(this, value.registrationDate)
            name("mortgageAuthorityEn")
            nullableStringAdapter.toJson(this, value.mortgageAuthorityEn)
            name("mortgageAuthorityAr")
            nullableStringAdapter.toJson(this, value.mortgageAuthorityAr)
            name("municipalityEn")
            nullableStringAdapter.toJson(this, value.municipalityEn)
            name("municipalityAr")
            nullableStringAdapter.toJson(this, value.municipalityAr)
            name("communityEn")
            nullableStringAdapter.toJson(this, value.communityEn)
            name("communityAr")
            nullableStringAdapter.toJson(this, value.communityAr)
            name("districtEn")
            nullableStringAdapter.toJson(this, value.districtEn)
            name("districtAr")
            nullableStringAdapter.toJson(this, value.districtAr)
            name("propertyNameEn")
            nullableStringAdapter.toJson(this, value.propertyNameEn)
            name("propertyNameAr")
            nullableStringAdapter.toJson(this, value.propertyNameAr)
            name("unitUseEn")
            nullableStringAdapter.toJson(this, value.unitUseEn)
            name("unitUseAr")
            nullableStringAdapter.toJson(this, value.unitUseAr)
            // Keeps the landUseAr-then-landUseEn order of options, so output order matches the
            // read table.
            name("landUseAr")
            nullableStringAdapter.toJson(this, value.landUseAr)
            name("landUseEn")
            nullableStringAdapter.toJson(this, value.landUseEn)
            name("unitArea")
            nullableDoubleAdapter.toJson(this, value.unitArea)
            name("buildingRefNumber")
            nullableStringAdapter.toJson(this, value.buildingRefNumber)
            name("projectNameEn")
            nullableStringAdapter.toJson(this, value.projectNameEn)
            name("projectNameAr")
            nullableStringAdapter.toJson(this, value.projectNameAr)
            name("projectNumber")
            nullableStringAdapter.toJson(this, value.projectNumber)
            name("propertyTypeEn")
            nullableStringAdapter.toJson(this, value.propertyTypeEn)
            name("propertyTypeAr")
            nullableStringAdapter.toJson(this, value.propertyTypeAr)
            name("propertyType")
            intAdapter.toJson(this, value.propertyType)
            name("buyerDetails")
            // The three lists go out as JSON arrays, with an empty list written as [] and each
            // element written through Moshi's adapter for its type.
            listOfBuyerDetailsAdapter.toJson(this, value.buyerDetails)
            name("isMortgage")
            nullableBooleanAdapter.toJson(this, value.isMortgage)
            name("developerDetails")
            listOfDeveloperDetailsAdapter.toJson(this, value.developerDetails)
            name("paymentPlan")
            listOfNullablePaymentPlanDetailsAdapter.toJson(this, value.paymentPlan)
            endObject()
        }
    }

    /**
     * A fixed label naming the target type, seen when the adapter is printed or logged.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(OffPlanContractDetailsResponse)".toString()
}
