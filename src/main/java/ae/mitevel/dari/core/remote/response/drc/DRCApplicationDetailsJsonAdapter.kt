/*
 * Converts DRCApplicationDetails to and from a JSON object with Moshi, one property per known key.
 * Reading walks the object's keys and matches each against the options table. It decodes each
 * value with a child adapter that is looked up once per type from the Moshi instance, and it
 * clears one bit in a mask for each key seen. The mask then chooses between the plain constructor
 * and a reflective constructor that fills in defaults. Writing emits all 21 keys in a fixed order.
 * The options order, the `when` indexes, the bit numbers and the constructor argument order must
 * stay aligned.
 */
package ae.mitevel.dari.core.remote.response.drc

import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.response.DRCParty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DRCApplicationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DRCApplicationDetails>() {
    /**
     * The position of each name is the value selectName returns and also the bit cleared in mask0
     * for that key, so inserting or reordering a name shifts both. Keys are matched exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "disputeDetail",
        "disputeProperties",
        "applicationDetails",
        "demands",
        "expert",
        "plaintiffs",
        "defendants",
        "description",
        "representativeDetails",
        "disputeTerms",
        "sessionStartTime",
        "caseStatus",
        "showDownloadBtn",
        "expertRequester",
        "expertFeePaidByType",
        "totalExpertFee",
        "expertType",
        "reportCompletionDate",
        "poaDocumentRequired",
        "showPlaintiffDocumentsSection"
    )

    /**
     * Uses the boxed Long type so a JSON null decodes to null instead of failing. The trailing
     * name only labels this lookup in Moshi's error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

    private val nullableDisputeDetailAdapter: JsonAdapter<DisputeDetail?> =
        moshi.adapter(DisputeDetail::class.java, emptySet(), "disputeDetail")

    private val nullableDisputePropertiesAdapter: JsonAdapter<DisputeProperties?> =
        moshi.adapter(DisputeProperties::class.java, emptySet(), "disputeProperties")

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
        moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

    private val nullableListOfDRCAddClaimRequestAdapter: JsonAdapter<List<DRCAddClaimRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DRCAddClaimRequest::class.java),
            emptySet(),
            "demands"
        )

    private val nullableDRCPartyAdapter: JsonAdapter<DRCParty?> =
        moshi.adapter(DRCParty::class.java, emptySet(), "expert")

    /**
     * One adapter serves both plaintiffs and defendants, since both are lists of DRCParty.
     */
    private val nullableListOfDRCPartyAdapter: JsonAdapter<List<DRCParty>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DRCParty::class.java),
            emptySet(),
            "plaintiffs"
        )

    /**
     * Shared by description, caseStatus, expertRequester, expertFeePaidByType, totalExpertFee and
     * expertType. If totalExpertFee arrives as a JSON number, it comes back as its text, because
     * JsonReader.nextString accepts numbers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Reads the JSON key representativeDetails. The label "representatives" matches the Kotlin
     * property written in toJson, not the key.
     */
    private val nullableListOfRepresentativeResponseAdapter: JsonAdapter<List<RepresentativeResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RepresentativeResponse::class.java),
            emptySet(),
            "representatives"
        )

    private val nullableListOfDisputeTermAdapter: JsonAdapter<List<DisputeTerm>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DisputeTerm::class.java),
            emptySet(),
            "disputeTerms"
        )

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or building this adapter throws. It is shared by sessionStartTime and
     * reportCompletionDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "sessionStartTime")

    /**
     * Shared by showDownloadBtn, poaDocumentRequired and showPlaintiffDocumentsSection.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showDownloadBtn")

    /**
     * Caches the reflective constructor looked up on the first read that lacks some keys. Volatile
     * makes a stored value visible to other threads; two threads racing may each do the lookup
     * once before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<DRCApplicationDetails>? = null

    override fun fromJson(reader: JsonReader): DRCApplicationDetails {
        var applicationId: Long? = null
        var disputeDetail: DisputeDetail? = null
        var disputeProperties: DisputeProperties? = null
        var applicationDetails: ApplicationDetails? = null
        var demands: List<DRCAddClaimRequest>? = null
        var expert: DRCParty? = null
        var plaintiffs: List<DRCParty>? = null
        var defendants: List<DRCParty>? = null
        var description: String? = null
        var representativeDetails: List<RepresentativeResponse>? = null
        var disputeTerms: List<DisputeTerm>? = null
        var sessionStartTime: Date? = null
        var caseStatus: String? = null
        var showDownloadBtn: Boolean? = null
        var expertRequester: String? = null
        var expertFeePaidByType: String? = null
        var totalExpertFee: String? = null
        var expertType: String? = null
        var reportCompletionDate: Date? = null
        var poaDocumentRequired: Boolean? = null
        var showPlaintiffDocumentsSection: Boolean? = null
        // All 32 bits start set and each key read clears its bit. Any bit still set among the low
        // 21 means that key was absent, so its parameter should take the class default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null still clears the bit, so an explicit null sets the property to null
                // rather than to its default. A repeated key overwrites the earlier value.
                0 -> { applicationId = nullableLongAdapter.fromJson(reader); mask0 = mask0 and (1 shl 0).inv() }
                1 -> { disputeDetail = nullableDisputeDetailAdapter.fromJson(reader); mask0 = mask0 and (1 shl 1).inv() }
                2 -> { disputeProperties = nullableDisputePropertiesAdapter.fromJson(reader); mask0 = mask0 and (1 shl 2).inv() }
                3 -> { applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                4 -> { demands = nullableListOfDRCAddClaimRequestAdapter.fromJson(reader); mask0 = mask0 and (1 shl 4).inv() }
                5 -> { expert = nullableDRCPartyAdapter.fromJson(reader); mask0 = mask0 and (1 shl 5).inv() }
                6 -> { plaintiffs = nullableListOfDRCPartyAdapter.fromJson(reader); mask0 = mask0 and (1 shl 6).inv() }
                7 -> { defendants = nullableListOfDRCPartyAdapter.fromJson(reader); mask0 = mask0 and (1 shl 7).inv() }
                8 -> { description = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 8).inv() }
                9 -> { representativeDetails = nullableListOfRepresentativeResponseAdapter.fromJson(reader); mask0 = mask0 and (1 shl 9).inv() }
                10 -> { disputeTerms = nullableListOfDisputeTermAdapter.fromJson(reader); mask0 = mask0 and (1 shl 10).inv() }
                11 -> { sessionStartTime = nullableDateAdapter.fromJson(reader); mask0 = mask0 and (1 shl 11).inv() }
                12 -> { caseStatus = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 12).inv() }
                13 -> { showDownloadBtn = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 13).inv() }
                14 -> { expertRequester = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 14).inv() }
                15 -> { expertFeePaidByType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 15).inv() }
                16 -> { totalExpertFee = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 16).inv() }
                17 -> { expertType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 17).inv() }
                18 -> { reportCompletionDate = nullableDateAdapter.fromJson(reader); mask0 = mask0 and (1 shl 18).inv() }
                19 -> { poaDocumentRequired = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 19).inv() }
                20 -> { showPlaintiffDocumentsSection = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and (1 shl 20).inv() }
            }
        }
        reader.endObject()

        // -0x200000 is 0xFFE00000, meaning only bits 21 to 31 are still set. Every one of the 21
        // keys was therefore present, and the values go straight to the primary constructor with
        // no reflection.
        if (mask0 == -0x200000) {
            return DRCApplicationDetails(
                applicationId, disputeDetail, disputeProperties, applicationDetails,
                demands, expert, plaintiffs, defendants, description, representativeDetails,
                disputeTerms, sessionStartTime, caseStatus, showDownloadBtn, expertRequester,
                expertFeePaidByType, totalExpertFee, expertType, reportCompletionDate,
                poaDocumentRequired, showPlaintiffDocumentsSection
            )
        }

        // Kotlin's default-argument constructor takes the 21 values plus an Int mask and a marker
        // argument. This type list must mirror the primary constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val constructor = constructorRef ?: DRCApplicationDetails::class.java.getDeclaredConstructor(
            Long::class.javaObjectType, DisputeDetail::class.java, DisputeProperties::class.java,
            ApplicationDetails::class.java, List::class.java, DRCParty::class.java,
            List::class.java, List::class.java, String::class.java, List::class.java,
            List::class.java, Date::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Date::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Example: if the JSON holds only applicationId and caseStatus, mask0 is -1 with bits 0
        // and 12 cleared, which is -4098. The other 19 arguments are null here, but their set bits
        // make the constructor use the declared defaults instead. The trailing null fills the
        // marker slot.
        return constructor.newInstance(
            applicationId, disputeDetail, disputeProperties, applicationDetails,
            demands, expert, plaintiffs, defendants, description, representativeDetails,
            disputeTerms, sessionStartTime, caseStatus, showDownloadBtn, expertRequester,
            expertFeePaidByType, totalExpertFee, expertType, reportCompletionDate,
            poaDocumentRequired, showPlaintiffDocumentsSection, mask0, null
        )
    }

    /**
     * Writes every property under its JSON key by delegating to the same child adapters used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: DRCApplicationDetails?) {
        if (value == null) {
            // A null top-level value is rejected here. A nullSafe() wrapper would handle it before
            // this point is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 21 names are written in options order. Whether a null property appears as a null
        // value or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("disputeDetail")
        nullableDisputeDetailAdapter.toJson(writer, value.disputeDetail)
        writer.name("disputeProperties")
        nullableDisputePropertiesAdapter.toJson(writer, value.disputeProperties)
        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("demands")
        nullableListOfDRCAddClaimRequestAdapter.toJson(writer, value.demands)
        writer.name("expert")
        nullableDRCPartyAdapter.toJson(writer, value.expert)
        writer.name("plaintiffs")
        nullableListOfDRCPartyAdapter.toJson(writer, value.plaintiffs)
        writer.name("defendants")
        nullableListOfDRCPartyAdapter.toJson(writer, value.defendants)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("representativeDetails")
        // The key representativeDetails is filled from the property representatives. Renaming
        // either one means editing the options table as well as this call.
        nullableListOfRepresentativeResponseAdapter.toJson(writer, value.representatives)
        writer.name("disputeTerms")
        nullableListOfDisputeTermAdapter.toJson(writer, value.disputeTerms)
        writer.name("sessionStartTime")
        nullableDateAdapter.toJson(writer, value.sessionStartTime)
        writer.name("caseStatus")
        nullableStringAdapter.toJson(writer, value.caseStatus)
        writer.name("showDownloadBtn")
        nullableBooleanAdapter.toJson(writer, value.showDownloadBtn)
        writer.name("expertRequester")
        nullableStringAdapter.toJson(writer, value.expertRequester)
        writer.name("expertFeePaidByType")
        nullableStringAdapter.toJson(writer, value.expertFeePaidByType)
        writer.name("totalExpertFee")
        nullableStringAdapter.toJson(writer, value.totalExpertFee)
        writer.name("expertType")
        nullableStringAdapter.toJson(writer, value.expertType)
        writer.name("reportCompletionDate")
        nullableDateAdapter.toJson(writer, value.reportCompletionDate)
        writer.name("poaDocumentRequired")
        // poaDocumentRequired and showPlaintiffDocumentsSection are filled from
        // isPOADocumentRequired and showPlaintiffsDocs, so their key names differ from the
        // property names.
        nullableBooleanAdapter.toJson(writer, value.isPOADocumentRequired)
        writer.name("showPlaintiffDocumentsSection")
        nullableBooleanAdapter.toJson(writer, value.showPlaintiffsDocs)
        writer.endObject()
    }

    /**
     * This fixed label is what is shown when the adapter itself is printed, for example while
     * debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DRCApplicationDetails)"
}
