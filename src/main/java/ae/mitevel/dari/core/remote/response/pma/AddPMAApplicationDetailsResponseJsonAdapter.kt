/*
 * Converts AddPMAApplicationDetailsResponse to and from JSON with Moshi, mapping 32 JSON keys onto
 * the class's constructor parameters in a fixed order. The constructor fetches one delegate
 * adapter per field type from the Moshi instance, and both directions reuse them, so one adapter
 * can serve several fields of the same type. fromJson gathers each field into a local and then
 * either calls the primary constructor or, when allowedCancelWindow was absent, a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes every field back
 * under the same keys, several of which differ from the Kotlin property names.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.response.AllowedCancelWindow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every delegate adapter is looked up once, here, so building this adapter fails if the Moshi
 * instance cannot supply one for any nested response type.
 */
class AddPMAApplicationDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddPMAApplicationDetailsResponse>() {
    /**
     * selectName returns a key's position in this list, from applicationId at 0 to cancelDate at
     * 31, and the when branches in fromJson are numbered to match, so inserting or reordering keys
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "pmaType",
        "pmaLevel",
        "parties",
        "involvedParties",
        "applicationDetails",
        "agreement",
        "finalAgreement",
        "parentPma",
        "owners",
        "bank",
        "company",
        "individual",
        "appendixList",
        "lessThanOneMonth",
        "callSecondApi",
        "secondPartyMissing",
        "hasMultiInvestmentContracts",
        "mortgageDetails",
        "pmaTypeEn",
        "pmaTypeAr",
        "pmaClassification",
        "lastStep",
        "contractDownload",
        "status",
        "contractNo",
        "applicationType",
        "investmentContractDetails",
        "allowedCancelWindow",
        "terminatedDate",
        "closedDate",
        "cancelDate",
    )

    /**
     * The trailing string in each of these lookups only names the field in Moshi's error messages;
     * it does not choose which JSON key is read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "applicationId"
    )

    /**
     * Shared by all nine String? fields: pmaType, pmaLevel, involvedParties, pmaTypeEn, pmaTypeAr,
     * pmaClassification, status, contractNo and applicationType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pmaType"
    )

    /**
     * Types.newParameterizedType builds List<PMAParty> as a runtime type, so Moshi decodes each
     * element with the PMAParty adapter instead of as an untyped value.
     */
    private val nullableListOfPMAPartyAdapter: JsonAdapter<List<PMAParty>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PMAParty::class.java
        ),
        emptySet(),
        "parties"
    )

    private val nullablePMAApplicationDetailsResponseAdapter:
            JsonAdapter<PMAApplicationDetailsResponse?> = moshi.adapter(
        PMAApplicationDetailsResponse::class.java,
        emptySet(),
        "applicationDetails"
    )

    /**
     * One instance serves agreement, finalAgreement and parentPma, which share the
     * PMAAgreementDetailsResponse type.
     */
    private val nullablePMAAgreementDetailsResponseAdapter:
            JsonAdapter<PMAAgreementDetailsResponse?> = moshi.adapter(
        PMAAgreementDetailsResponse::class.java,
        emptySet(),
        "agreement"
    )

    private val nullableListOfPMAAgreementOwnerResponseAdapter:
            JsonAdapter<List<PMAAgreementOwnerResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PMAAgreementOwnerResponse::class.java
        ),
        emptySet(),
        "owners"
    )

    private val nullablePMAFirstPartyBankResponseAdapter
            : JsonAdapter<PMAFirstPartyBankResponse?> = moshi.adapter(
        PMAFirstPartyBankResponse::class.java,
        emptySet(),
        "bank"
    )

    private val nullablePMASecondPartyCompanyResponseAdapter
            : JsonAdapter<PMASecondPartyCompanyResponse?> = moshi.adapter(
        PMASecondPartyCompanyResponse::class.java,
        emptySet(),
        "companyParty"
    )

    private val nullablePMASecondPartyPersonResponseAdapter
            : JsonAdapter<PMASecondPartyPersonResponse?> = moshi.adapter(
        PMASecondPartyPersonResponse::class.java,
        emptySet(),
        "individualParty"
    )

    private val nullableListOfPMAAppendixResponseAdapter
            : JsonAdapter<List<PMAAppendixResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PMAAppendixResponse::class.java
        ),
        emptySet(),
        "appendixes"
    )

    /**
     * Boolean::class.javaObjectType asks for boxed Boolean, so a JSON null decodes to null; it
     * serves lessThanOneMonth, callSecondApi, secondPartyMissing, hasMultiInvestmentContracts,
     * lastStep and contractDownload.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "lessThanThirtyDays"
    )

    private val nullablePMAPossessiveMortgageDetailsAdapter
            : JsonAdapter<PMAPossessiveMortgageDetails?> = moshi.adapter(
        PMAPossessiveMortgageDetails::class.java,
        emptySet(),
        "possessiveMortgage"
    )

    private val nullableInvestmentContractDetailsAdapter:
            JsonAdapter<InvestmentContractDetails?> = moshi.adapter(
        InvestmentContractDetails::class.java,
        emptySet(),
        "investmentContract"
    )

    private val nullableAllowedCancelWindowAdapter:
            JsonAdapter<AllowedCancelWindow?> = moshi.adapter(
        AllowedCancelWindow::class.java,
        emptySet(),
        "allowedCancelWindow"
    )

    /**
     * Serves terminatedDate, closedDate and cancelDate; the Moshi instance must have a Date
     * adapter registered, since Moshi has none built in.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "terminatedDate"
    )

    @Volatile
    private var constructorRef: Constructor<AddPMAApplicationDetailsResponse>? = null

    /**
     * Reads one JSON object whose keys may come in any order; a repeated key keeps its last value,
     * unknown keys are skipped, and only applicationId must be present.
     */
    override fun fromJson(reader: JsonReader): AddPMAApplicationDetailsResponse? {
        var applicationId: Long? = null
        var pmaType: String? = null
        var pmaLevel: String? = null
        var parties: List<PMAParty>? = null
        var involvedParties: String? = null
        var applicationDetails: PMAApplicationDetailsResponse? = null
        var agreement: PMAAgreementDetailsResponse? = null
        var finalAgreement: PMAAgreementDetailsResponse? = null
        var parentPma: PMAAgreementDetailsResponse? = null
        var owners: List<PMAAgreementOwnerResponse>? = null
        var bank: PMAFirstPartyBankResponse? = null
        var company: PMASecondPartyCompanyResponse? = null
        var individual: PMASecondPartyPersonResponse? = null
        var appendixList: List<PMAAppendixResponse>? = null
        var lessThanOneMonth: Boolean? = null
        var callSecondApi: Boolean? = null
        var secondPartyMissing: Boolean? = null
        var hasMultiInvestmentContracts: Boolean? = null
        var mortgageDetails: PMAPossessiveMortgageDetails? = null
        var pmaTypeEn: String? = null
        var pmaTypeAr: String? = null
        var pmaClassification: String? = null
        var lastStep: Boolean? = null
        var allowDownloadPdf: Boolean? = null
        var status: String? = null
        var contractNo: String? = null
        var applicationType: String? = null
        var investmentContractDetails: InvestmentContractDetails? = null
        var allowedCancelWindow: AllowedCancelWindow? = null
        var terminatedDate: Date? = null
        var closedDate: Date? = null
        var cancelDate: Date? = null
        // Bitmask for the defaults constructor, where a set bit tells it to use the declared
        // default for that parameter position. It starts at -1, every bit set, and only bit 28,
        // for allowedCancelWindow, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    // An explicit JSON null for applicationId fails here with the reader's path;
                    // an absent key is caught later by missingProperty when the object is built.
                    if (applicationId == null) {
                        throw Util.unexpectedNull(
                            "applicationId", "applicationId", reader
                        )
                    }
                }
                1 -> pmaType = nullableStringAdapter.fromJson(reader)
                2 -> pmaLevel = nullableStringAdapter.fromJson(reader)
                3 -> parties = nullableListOfPMAPartyAdapter.fromJson(reader)
                4 -> involvedParties = nullableStringAdapter.fromJson(reader)
                5 -> applicationDetails = nullablePMAApplicationDetailsResponseAdapter.fromJson(
                    reader
                )
                6 -> agreement = nullablePMAAgreementDetailsResponseAdapter.fromJson(reader)
                7 -> finalAgreement = nullablePMAAgreementDetailsResponseAdapter.fromJson(
                    reader
                )
                8 -> parentPma = nullablePMAAgreementDetailsResponseAdapter.fromJson(reader)
                9 -> owners = nullableListOfPMAAgreementOwnerResponseAdapter.fromJson(reader)
                10 -> bank = nullablePMAFirstPartyBankResponseAdapter.fromJson(reader)
                11 -> company = nullablePMASecondPartyCompanyResponseAdapter.fromJson(reader)
                12 -> individual = nullablePMASecondPartyPersonResponseAdapter.fromJson(reader)
                13 -> appendixList = nullableListOfPMAAppendixResponseAdapter.fromJson(reader)
                14 -> lessThanOneMonth = nullableBooleanAdapter.fromJson(reader)
                15 -> callSecondApi = nullableBooleanAdapter.fromJson(reader)
                16 -> secondPartyMissing = nullableBooleanAdapter.fromJson(reader)
                17 -> hasMultiInvestmentContracts = nullableBooleanAdapter.fromJson(reader)
                18 -> mortgageDetails =
                    nullablePMAPossessiveMortgageDetailsAdapter.fromJson(reader)
                19 -> pmaTypeEn = nullableStringAdapter.fromJson(reader)
                20 -> pmaTypeAr = nullableStringAdapter.fromJson(reader)
                21 -> pmaClassification = nullableStringAdapter.fromJson(reader)
                22 -> lastStep = nullableBooleanAdapter.fromJson(reader)
                // The contractDownload key fills allowDownloadPdf, which goes to the constructor
                // by position; toJson reads it back from allowDownloadContract.
                23 -> allowDownloadPdf = nullableBooleanAdapter.fromJson(reader)
                24 -> status = nullableStringAdapter.fromJson(reader)
                25 -> contractNo = nullableStringAdapter.fromJson(reader)
                26 -> applicationType = nullableStringAdapter.fromJson(reader)
                27 -> investmentContractDetails =
                    nullableInvestmentContractDetailsAdapter.fromJson(reader)

                28 -> {
                    allowedCancelWindow = nullableAllowedCancelWindowAdapter.fromJson(reader)
                    // Seeing the key clears bit 28 even when its value is null: -1 and 0xefffffff
                    // gives 0xefffffff, so the value read, not the declared default, is used.
                    mask0 = mask0 and 0xefffffff.toInt()

                }

                29 -> terminatedDate = nullableDateAdapter.fromJson(reader)
                30 -> closedDate = nullableDateAdapter.fromJson(reader)
                31 -> cancelDate = nullableDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // mask0 equals 0xefffffff only if allowedCancelWindow was present, in which case every
        // argument is known and the primary constructor is called without reflection.
        if (mask0 == 0xefffffff.toInt()) {
            return AddPMAApplicationDetailsResponse(
                applicationId ?: throw Util.missingProperty(
                    "applicationId", "applicationId", reader
                ),
                pmaType,
                pmaLevel,
                parties,
                involvedParties,
                applicationDetails,
                agreement,
                finalAgreement,
                parentPma,
                owners,
                bank,
                company,
                individual,
                appendixList,
                lessThanOneMonth,
                callSecondApi,
                secondPartyMissing,
                hasMultiInvestmentContracts,
                mortgageDetails,
                pmaTypeEn,
                pmaTypeAr,
                pmaClassification,
                lastStep,
                allowDownloadPdf,
                status,
                contractNo,
                applicationType,
                investmentContractDetails,
                allowedCancelWindow,
                terminatedDate,
                closedDate,
                cancelDate
            )
        }
        // With allowedCancelWindow absent, mask0 stays -1 and the constructor Kotlin generates for
        // default arguments is used. It takes the 32 values plus an Int mask and a
        // DefaultConstructorMarker, hence the two extra parameter types.
        // Long::class.javaPrimitiveType matches the non-null Long parameter, and List::class.java
        // stands for every list because generics are erased.
        val localConstructor: Constructor<AddPMAApplicationDetailsResponse> =
            this.constructorRef ?: AddPMAApplicationDetailsResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                PMAApplicationDetailsResponse::class.java,
                PMAAgreementDetailsResponse::class.java,
                PMAAgreementDetailsResponse::class.java,
                PMAAgreementDetailsResponse::class.java,
                List::class.java,
                PMAFirstPartyBankResponse::class.java,
                PMASecondPartyCompanyResponse::class.java,
                PMASecondPartyPersonResponse::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                PMAPossessiveMortgageDetails::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                InvestmentContractDetails::class.java,
                AllowedCancelWindow::class.java,
                Date::class.java,
                Date::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caches the lookup so reflection runs once; concurrent first calls may each look
                // it up, and the later write replaces the earlier one with a constructor for the
                // same signature.
                this.constructorRef = it
            }

        // The trailing null fills the DefaultConstructorMarker slot. With mask0 at -1, every
        // parameter that declares a default takes that default instead of the value passed here,
        // while applicationId still has to be present.
        return localConstructor.newInstance(
            applicationId ?: throw Util.missingProperty(
                "applicationId", "applicationId", reader
            ),
            pmaType,
            pmaLevel,
            parties,
            involvedParties,
            applicationDetails,
            agreement,
            finalAgreement,
            parentPma,
            owners,
            bank,
            company,
            individual,
            appendixList,
            lessThanOneMonth,
            callSecondApi,
            secondPartyMissing,
            hasMultiInvestmentContracts,
            mortgageDetails,
            pmaTypeEn,
            pmaTypeAr,
            pmaClassification,
            lastStep,
            allowDownloadPdf,
            status,
            contractNo,
            applicationType,
            investmentContractDetails,
            allowedCancelWindow,
            terminatedDate,
            closedDate,
            cancelDate,
            mask0,  /* DefaultConstructorMarker */null
        )
    }

    /**
     * Writes all 32 keys in the order of options; whether null fields appear as JSON null depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AddPMAApplicationDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("pmaType")
        nullableStringAdapter.toJson(writer, value_.pmaType)
        writer.name("pmaLevel")
        nullableStringAdapter.toJson(writer, value_.pmaLevel)
        writer.name("parties")
        nullableListOfPMAPartyAdapter.toJson(writer, value_.parties)
        writer.name("involvedParties")
        nullableStringAdapter.toJson(writer, value_.involvedParties)
        writer.name("applicationDetails")
        nullablePMAApplicationDetailsResponseAdapter.toJson(writer, value_.applicationDetails)
        writer.name("agreement")
        nullablePMAAgreementDetailsResponseAdapter.toJson(writer, value_.agreement)
        writer.name("finalAgreement")
        // finalAgreement is written from contractAgreement, and several later keys also come from
        // differently named properties, such as company from companyParty and appendixList from
        // appendixes, so a renamed key must be changed here and in options.
        nullablePMAAgreementDetailsResponseAdapter.toJson(writer, value_.contractAgreement)
        writer.name("parentPma")
        nullablePMAAgreementDetailsResponseAdapter.toJson(writer, value_.parentPma)
        writer.name("owners")
        nullableListOfPMAAgreementOwnerResponseAdapter.toJson(writer, value_.owners)
        writer.name("bank")
        nullablePMAFirstPartyBankResponseAdapter.toJson(writer, value_.bank)
        writer.name("company")
        nullablePMASecondPartyCompanyResponseAdapter.toJson(writer, value_.companyParty)
        writer.name("individual")
        nullablePMASecondPartyPersonResponseAdapter.toJson(writer, value_.individualParty)
        writer.name("appendixList")
        nullableListOfPMAAppendixResponseAdapter.toJson(writer, value_.appendixes)
        writer.name("lessThanOneMonth")
        nullableBooleanAdapter.toJson(writer, value_.lessThanThirtyDays)
        writer.name("callSecondApi")
        nullableBooleanAdapter.toJson(writer, value_.callSecondApi)
        writer.name("secondPartyMissing")
        nullableBooleanAdapter.toJson(writer, value_.secondPartyMissing)
        writer.name("hasMultiInvestmentContracts")
        nullableBooleanAdapter.toJson(writer, value_.hasMultiInvestmentContracts)
        writer.name("mortgageDetails")
        nullablePMAPossessiveMortgageDetailsAdapter.toJson(writer, value_.possessiveMortgage)
        writer.name("pmaTypeEn")
        nullableStringAdapter.toJson(writer, value_.pmaTypeEn)
        writer.name("pmaTypeAr")
        nullableStringAdapter.toJson(writer, value_.pmaTypeAr)
        writer.name("pmaClassification")
        nullableStringAdapter.toJson(writer, value_.pmaClassification)
        writer.name("lastStep")
        nullableBooleanAdapter.toJson(writer, value_.lastStep)
        writer.name("contractDownload")
        nullableBooleanAdapter.toJson(writer, value_.allowDownloadContract)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("contractNo")
        nullableStringAdapter.toJson(writer, value_.contractNo)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value_.applicationType)
        writer.name("investmentContractDetails")
        nullableInvestmentContractDetailsAdapter.toJson(
            writer, value_.investmentContract
        )
        writer.name("allowedCancelWindow")
        nullableAllowedCancelWindowAdapter.toJson(writer, value_.allowedCancelWindow)
        writer.name("terminatedDate")
        nullableDateAdapter.toJson(writer, value_.terminatedDate)
        writer.name("closedDate")
        nullableDateAdapter.toJson(writer, value_.closedDate)
        writer.name("cancelDate")
        nullableDateAdapter.toJson(writer, value_.cancelDate)
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact length of the result,
     * GeneratedJsonAdapter(AddPMAApplicationDetailsResponse).
     */
    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("AddPMAApplicationDetailsResponse")
            append(')')
        }
    }
}
