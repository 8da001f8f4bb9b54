/*
 * Converts OffPlanApplicationDetailsInfo to and from a JSON object with Moshi, using one JSON key
 * per constructor property. fromJson matches each key against the options table and decodes its
 * value into a local variable with the shared adapter for that property's type. It skips keys it
 * does not know. Once the object closes, it builds the result either by calling the primary
 * constructor directly or, when some defaulted properties were absent, through the Kotlin
 * synthetic defaults constructor found by reflection and cached in constructorRef. The order of
 * options, the when branch numbers and the argument order of both constructor calls must change
 * together.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every delegate adapter is fetched while this class is constructed, so a property type with no
 * adapter on the given Moshi instance makes construction fail rather than the first read.
 */
class OffPlanApplicationDetailsInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OffPlanApplicationDetailsInfo>() {

    /**
     * Caches the synthetic defaults constructor after the first fromJson call that needs it, so
     * the reflective lookup normally happens once per adapter. Volatile makes a stored reference
     * visible to other threads; two threads racing here may each look it up, and both find the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OffPlanApplicationDetailsInfo>? = null

    /**
     * A name's position in this list is what selectName returns, so applicationId is 0 and
     * downloadDocumentsByPropertyId is 54, and the when in fromJson depends on those exact
     * positions. Inserting a name anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "applicationNumber",
        "applicationType",
        "plotID",
        "registrationDate",
        "highPriority",
        "applicationTypeEn",
        "applicationTypeAr",
        "applicationStatusID",
        "applicationStatusEn",
        "applicationStatusAr",
        "approverId",
        "approverNameEn",
        "approverNameAr",
        "initiatorUserId",
        "initiatorName",
        "initiatorNameAr",
        "initiatorEidOrUnified",
        "initiatorEmail",
        "initiatorMobileNo",
        "source",
        "rejectionReason",
        "poaType",
        "creationDate",
        "applicationStatus",
        "progressStatus",
        "initiator",
        "canCancel",
        "submittedDate",
        "paymentDone",
        "paymentPendingBy",
        "downloadDocuments",
        "withMortgage",
        "projectExist",
        "paymentEnabled",
        "happinessMeter",
        "propertyCount",
        "mediatorId",
        "mediatorNameEn",
        "mediatorNameAr",
        "dispatcherId",
        "dispatcherNameEn",
        "dispatcherNameAr",
        "initiatorEid",
        "initiatorUnifiedNo",
        "initiatorMobile",
        "initiatorTradeLicenseNumber",
        "initiatorCompanyNameEn",
        "initiatorCompanyNameAr",
        "isDeveloperLicenseExpired",
        "isFistPayment",
        "adminApprovalRequired",
        "isPropertyDeleted",
        "isPremiseIdRequired",
        "downloadDocumentsByPropertyId"
    )

    /**
     * Int::class.java is the primitive int, so this adapter is for the required applicationId
     * only. Each adapter field is shared by every property of its type, and the name argument is
     * just the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "applicationId")

    /**
     * Serves every String property, since java.lang.String is already a reference type and JSON
     * null can come back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "applicationNumber")

    /**
     * javaObjectType gives java.lang.Integer so JSON null can decode to null; shared by plotID,
     * approverId, initiatorUserId and propertyCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "plotID")

    /**
     * Moshi has no built-in adapter for java.util.Date, so one must be registered on the Moshi
     * passed in; used by registrationDate, creationDate and submittedDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "registrationDate")

    /**
     * Shared by the thirteen nullable Boolean properties, from highPriority to
     * downloadDocumentsByPropertyId.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "highPriority")

    private val nullableOffPlanRejectionReasonAdapter: JsonAdapter<OffPlanRejectionReason?> = moshi.adapter(OffPlanRejectionReason::class.java, emptySet(), "rejectionReason")

    private val nullableDownloadDocumentsAdapter: JsonAdapter<DownloadDocuments?> = moshi.adapter(DownloadDocuments::class.java, emptySet(), "downloadDocuments")

    /**
     * Non-null boolean used only for paymentEnabled, the one required Boolean; all other Boolean
     * properties go through nullableBooleanAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "paymentEnabled")

    /**
     * Shared by mediatorId and dispatcherId, the only Long properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "mediatorId")

    /**
     * applicationId and paymentEnabled are required. A JSON null throws unexpectedNull inside the
     * loop, and a missing key throws missingProperty when the constructor arguments are evaluated.
     * Every other property may be absent or null and stays null unless its key appears. A repeated
     * key overwrites the earlier value because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): OffPlanApplicationDetailsInfo {
        // Throws if the next token is not the start of an object, for example an array or a bare
        // null, so a nullable document needs nullSafe().
        reader.beginObject()
        var applicationId: Int? = null
        var applicationNumber: String? = null
        var applicationType: String? = null
        var plotID: Int? = null
        var registrationDate: Date? = null
        var highPriority: Boolean? = null
        var applicationTypeEn: String? = null
        var applicationTypeAr: String? = null
        var applicationStatusID: String? = null
        var applicationStatusEn: String? = null
        var applicationStatusAr: String? = null
        var approverId: Int? = null
        var approverNameEn: String? = null
        var approverNameAr: String? = null
        var initiatorUserId: Int? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var initiatorEidOrUnified: String? = null
        var initiatorEmail: String? = null
        var initiatorMobileNo: String? = null
        var source: String? = null
        var rejectionReason: OffPlanRejectionReason? = null
        var poaType: String? = null
        var creationDate: Date? = null
        var applicationStatus: String? = null
        var progressStatus: String? = null
        var initiator: Boolean? = null
        var canCancel: Boolean? = null
        var submittedDate: Date? = null
        var paymentDone: Boolean? = null
        var paymentPendingBy: String? = null
        var downloadDocuments: DownloadDocuments? = null
        var withMortgage: Boolean? = null
        var projectExist: Boolean? = null
        var paymentEnabled: Boolean? = null
        var happinessMeter: Boolean? = null
        var propertyCount: Int? = null
        var mediatorId: Long? = null
        var mediatorNameEn: String? = null
        var mediatorNameAr: String? = null
        var dispatcherId: Long? = null
        var dispatcherNameEn: String? = null
        var dispatcherNameAr: String? = null
        var initiatorEid: String? = null
        var initiatorUnifiedNo: String? = null
        var initiatorMobile: String? = null
        var initiatorTradeLicenseNumber: String? = null
        var initiatorCompanyNameEn: String? = null
        var initiatorCompanyNameAr: String? = null
        var isDeveloperLicenseExpired: Boolean? = null
        var isFistPayment: Boolean? = null
        var adminApprovalRequired: Boolean? = null
        var isPropertyDeleted: Boolean? = null
        var isPremiseIdRequired: Boolean? = null
        var downloadDocumentsByPropertyId: Boolean? = null
        // Starts with all 32 bits set; a cleared bit marks a defaulted parameter whose key was
        // read. It fills the second mask slot of the defaults constructor, so bit n stands for
        // parameter 32 + n. For example, happinessMeter is parameter 35 and clears bit 3 with
        // 0xfffffff7, and dispatcherNameAr is parameter 42 and clears bit 10 with 0xfffffbff.
        var mask0 = -1

        // The loop ends when the object has no more members; selectName consumes the name whenever
        // it matches an entry of options.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: the name and its whole value, including any nested object or
                    // array, are discarded so the reader stays aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Rejects a present JSON null with a message naming the property and the
                    // reader's path; an absent key is caught only when the object is built.
                    applicationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader
                    )
                }

                // Optional properties: a JSON null and a missing key both leave the local as null,
                // and nothing records which of the two happened.
                1 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                2 -> applicationType = nullableStringAdapter.fromJson(reader)
                3 -> plotID = nullableIntAdapter.fromJson(reader)
                4 -> registrationDate = nullableDateAdapter.fromJson(reader)
                5 -> highPriority = nullableBooleanAdapter.fromJson(reader)
                6 -> applicationTypeEn = nullableStringAdapter.fromJson(reader)
                7 -> applicationTypeAr = nullableStringAdapter.fromJson(reader)
                8 -> applicationStatusID = nullableStringAdapter.fromJson(reader)
                9 -> applicationStatusEn = nullableStringAdapter.fromJson(reader)
                10 -> applicationStatusAr = nullableStringAdapter.fromJson(reader)
                11 -> approverId = nullableIntAdapter.fromJson(reader)
                12 -> approverNameEn = nullableStringAdapter.fromJson(reader)
                13 -> approverNameAr = nullableStringAdapter.fromJson(reader)
                14 -> initiatorUserId = nullableIntAdapter.fromJson(reader)
                15 -> initiatorName = nullableStringAdapter.fromJson(reader)
                16 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                17 -> initiatorEidOrUnified = nullableStringAdapter.fromJson(reader)
                18 -> initiatorEmail = nullableStringAdapter.fromJson(reader)
                19 -> initiatorMobileNo = nullableStringAdapter.fromJson(reader)
                20 -> source = nullableStringAdapter.fromJson(reader)
                21 -> rejectionReason = nullableOffPlanRejectionReasonAdapter.fromJson(reader)
                22 -> poaType = nullableStringAdapter.fromJson(reader)
                23 -> creationDate = nullableDateAdapter.fromJson(reader)
                24 -> applicationStatus = nullableStringAdapter.fromJson(reader)
                25 -> progressStatus = nullableStringAdapter.fromJson(reader)
                26 -> initiator = nullableBooleanAdapter.fromJson(reader)
                27 -> canCancel = nullableBooleanAdapter.fromJson(reader)
                28 -> submittedDate = nullableDateAdapter.fromJson(reader)
                29 -> paymentDone = nullableBooleanAdapter.fromJson(reader)
                30 -> paymentPendingBy = nullableStringAdapter.fromJson(reader)

                31 -> downloadDocuments = nullableDownloadDocumentsAdapter.fromJson(reader)
                32 -> withMortgage = nullableBooleanAdapter.fromJson(reader)
                33 -> projectExist = nullableBooleanAdapter.fromJson(reader)
                // Same rule as applicationId, required and non-null; it clears no mask bit, so
                // whether it appeared has no effect on which constructor is chosen.
                34 -> paymentEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentEnabled", "paymentEnabled", reader)
                35 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of the default: {"happinessMeter": null} gives null,
                    // while omitting the key leaves bit 3 set and lets the default apply on the
                    // reflective path.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                36 -> propertyCount = nullableIntAdapter.fromJson(reader)
                37 -> {
                    // mediatorId through dispatcherNameAr, positions 37 to 42, clear consecutive
                    // bits 5 to 10; propertyCount at position 36 clears nothing, which is why bit
                    // 4 stays set in the expected value.
                    mediatorId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                38 -> {
                    mediatorNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                39 -> {
                    mediatorNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                40 -> {
                    dispatcherId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                41 -> {
                    dispatcherNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                42 -> {
                    dispatcherNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                43 -> initiatorEid = nullableStringAdapter.fromJson(reader)
                44 -> initiatorUnifiedNo = nullableStringAdapter.fromJson(reader)
                45 -> initiatorMobile = nullableStringAdapter.fromJson(reader)
                46 -> initiatorTradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                47 -> initiatorCompanyNameEn = nullableStringAdapter.fromJson(reader)
                48 -> initiatorCompanyNameAr = nullableStringAdapter.fromJson(reader)
                49 -> isDeveloperLicenseExpired = nullableBooleanAdapter.fromJson(reader)
                50 -> isFistPayment = nullableBooleanAdapter.fromJson(reader)
                51 -> adminApprovalRequired = nullableBooleanAdapter.fromJson(reader)
                52 -> isPropertyDeleted = nullableBooleanAdapter.fromJson(reader)
                53 -> isPremiseIdRequired = nullableBooleanAdapter.fromJson(reader)
                // Highest index in options; selectName returns only -1 or an index within options,
                // so the trailing else branch never runs.
                54 -> downloadDocumentsByPropertyId =
                    nullableBooleanAdapter.fromJson(reader)
                else -> {}
            }
        }
        // Must run after the loop and before returning, so the reader is left just past this
        // object for whatever reads next, such as the following element of an enclosing array.
        reader.endObject()
        // Every parameter with a default value was present, so the primary constructor can be used
        if (mask0 == 0xfffff817.toInt()) {
            // Taken when mask0 equals 0xfffff817, meaning bits 3 and 5 to 10 are cleared: all
            // seven of happinessMeter, mediatorId, mediatorNameEn, mediatorNameAr, dispatcherId,
            // dispatcherNameEn and dispatcherNameAr were in the JSON. Missing any one, say
            // dispatcherId, leaves bit 8 set and sends the read to the reflective path instead.
            return OffPlanApplicationDetailsInfo(
                applicationId = applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
                applicationNumber = applicationNumber,
                applicationType = applicationType,
                plotID = plotID,
                registrationDate = registrationDate,
                highPriority = highPriority,
                applicationTypeEn = applicationTypeEn,
                applicationTypeAr = applicationTypeAr,
                applicationStatusID = applicationStatusID,
                applicationStatusEn = applicationStatusEn,
                applicationStatusAr = applicationStatusAr,
                approverId = approverId,
                approverNameEn = approverNameEn,
                approverNameAr = approverNameAr,
                initiatorUserId = initiatorUserId,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                initiatorEidOrUnified = initiatorEidOrUnified,
                initiatorEmail = initiatorEmail,
                initiatorMobileNo = initiatorMobileNo,
                source = source,
                rejectionReason = rejectionReason,
                poaType = poaType,
                creationDate = creationDate,
                applicationStatus = applicationStatus,
                progressStatus = progressStatus,
                initiator = initiator,
                canCancel = canCancel,
                submittedDate = submittedDate,
                paymentDone = paymentDone,
                paymentPendingBy = paymentPendingBy,

                downloadDocuments = downloadDocuments,
                withMortgage = withMortgage,
                projectExist = projectExist,
                paymentEnabled = paymentEnabled ?: throw Util.missingProperty(
                    "paymentEnabled",
                    "paymentEnabled",
                    reader
                ),
                happinessMeter = happinessMeter,
                propertyCount = propertyCount,

                mediatorId = mediatorId,
                mediatorNameEn = mediatorNameEn,
                mediatorNameAr = mediatorNameAr,
                dispatcherId = dispatcherId,
                dispatcherNameEn = dispatcherNameEn,
                dispatcherNameAr = dispatcherNameAr,
                initiatorEid = initiatorEid,
                initiatorUnifiedNo = initiatorUnifiedNo,
                initiatorMobile = initiatorMobile,
                initiatorTradeLicenseNumber = initiatorTradeLicenseNumber,
                initiatorCompanyNameEn = initiatorCompanyNameEn,
                initiatorCompanyNameAr = initiatorCompanyNameAr,
                isDeveloperLicenseExpired = isDeveloperLicenseExpired,
                isFistPayment = isFistPayment,
                adminApprovalRequired = adminApprovalRequired,
                isPropertyDeleted = isPropertyDeleted,
                isPremiseIdRequired = isPremiseIdRequired,

                downloadDocumentsByPropertyId = downloadDocumentsByPropertyId,
            )

        } else {
            // Synthetic defaults constructor: fields, two masks and the marker
            val localConstructor: Constructor<OffPlanApplicationDetailsInfo> = this.constructorRef
                ?: OffPlanApplicationDetailsInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType, Date::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    OffPlanRejectionReason::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Date::class.java, Boolean::class.javaObjectType, String::class.java, DownloadDocuments::class.java,

                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor resolved above takes the 55 property values in declaration order,
            // then two int masks and the marker, matching its getDeclaredConstructor type list.
            // Each tracked parameter whose bit is still set in mask0 gets its declared default,
            // and the null passed in its slot is ignored. If a property type changes without the
            // type list, getDeclaredConstructor throws NoSuchMethodException on the first
            // reflective read. Exceptions thrown by the constructor arrive wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
                applicationNumber,
                applicationType,
                plotID,
                registrationDate,
                highPriority,
                applicationTypeEn,
                applicationTypeAr,
                applicationStatusID,
                applicationStatusEn,
                applicationStatusAr,
                approverId,
                approverNameEn,
                approverNameAr,
                initiatorUserId,
                initiatorName,
                initiatorNameAr,
                initiatorEidOrUnified,
                initiatorEmail,
                initiatorMobileNo,
                source,
                rejectionReason,
                poaType,
                creationDate,
                applicationStatus,
                progressStatus,
                initiator,
                canCancel,
                submittedDate,
                paymentDone,
                paymentPendingBy,
                downloadDocuments,
                withMortgage,
                projectExist,
                paymentEnabled
                    ?: throw Util.missingProperty("paymentEnabled", "paymentEnabled", reader),
                happinessMeter,
                propertyCount,
                mediatorId,
                mediatorNameEn,
                mediatorNameAr,
                dispatcherId,
                dispatcherNameEn,
                dispatcherNameAr,
                initiatorEid,
                initiatorUnifiedNo,
                initiatorMobile,
                initiatorTradeLicenseNumber,
                initiatorCompanyNameEn,
                initiatorCompanyNameAr,
                isDeveloperLicenseExpired,
                isFistPayment,
                adminApprovalRequired,
                isPropertyDeleted,
                isPremiseIdRequired,
                downloadDocumentsByPropertyId,
                -1,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under the key fromJson reads, in options order. If the writer
     * serializes nulls, the output always carries the seven tracked keys and reads back through
     * the primary constructor. Otherwise null properties are left out, and reading them back takes
     * the reflective path with defaults.
     */
    override fun toJson(writer: JsonWriter, value: OffPlanApplicationDetailsInfo?) {
        // Null is refused rather than written as JSON null; nullSafe() handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        intAdapter.toJson(writer, value.applicationId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("plotID")
        nullableIntAdapter.toJson(writer, value.plotID)
        writer.name("registrationDate")
        nullableDateAdapter.toJson(writer, value.registrationDate)
        writer.name("highPriority")
        nullableBooleanAdapter.toJson(writer, value.highPriority)
        writer.name("applicationTypeEn")
        nullableStringAdapter.toJson(writer, value.applicationTypeEn)
        writer.name("applicationTypeAr")
        nullableStringAdapter.toJson(writer, value.applicationTypeAr)
        writer.name("applicationStatusID")
        nullableStringAdapter.toJson(writer, value.applicationStatusID)
        writer.name("applicationStatusEn")
        nullableStringAdapter.toJson(writer, value.applicationStatusEn)
        writer.name("applicationStatusAr")
        nullableStringAdapter.toJson(writer, value.applicationStatusAr)
        writer.name("approverId")
        nullableIntAdapter.toJson(writer, value.approverId)
        writer.name("approverNameEn")
        nullableStringAdapter.toJson(writer, value.approverNameEn)
        writer.name("approverNameAr")
        nullableStringAdapter.toJson(writer, value.approverNameAr)
        writer.name("initiatorUserId")
        nullableIntAdapter.toJson(writer, value.initiatorUserId)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("initiatorEidOrUnified")
        nullableStringAdapter.toJson(writer, value.initiatorEidOrUnified)
        writer.name("initiatorEmail")
        nullableStringAdapter.toJson(writer, value.initiatorEmail)
        writer.name("initiatorMobileNo")
        nullableStringAdapter.toJson(writer, value.initiatorMobileNo)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("rejectionReason")
        nullableOffPlanRejectionReasonAdapter.toJson(writer, value.rejectionReason)
        writer.name("poaType")
        nullableStringAdapter.toJson(writer, value.poaType)
        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value.creationDate)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.initiator)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("submittedDate")
        nullableDateAdapter.toJson(writer, value.submittedDate)
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(writer, value.paymentDone)
        writer.name("paymentPendingBy")
        nullableStringAdapter.toJson(writer, value.paymentPendingBy)

        writer.name("downloadDocuments")
        nullableDownloadDocumentsAdapter.toJson(writer, value.downloadDocuments)
        writer.name("withMortgage")
        nullableBooleanAdapter.toJson(writer, value.withMortgage)
        writer.name("projectExist")
        nullableBooleanAdapter.toJson(writer, value.projectExist)
        writer.name("paymentEnabled")
        // Goes through the non-null booleanAdapter, matching paymentEnabled being required on
        // read.
        booleanAdapter.toJson(writer, value.paymentEnabled)
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        writer.name("propertyCount")
        nullableIntAdapter.toJson(writer, value.propertyCount)

        writer.name("mediatorId")
        nullableLongAdapter.toJson(writer, value.mediatorId)
        writer.name("mediatorNameEn")
        nullableStringAdapter.toJson(writer, value.mediatorNameEn)
        writer.name("mediatorNameAr")
        nullableStringAdapter.toJson(writer, value.mediatorNameAr)
        writer.name("dispatcherId")
        nullableLongAdapter.toJson(writer, value.dispatcherId)
        writer.name("dispatcherNameEn")
        nullableStringAdapter.toJson(writer, value.dispatcherNameEn)
        writer.name("dispatcherNameAr")
        nullableStringAdapter.toJson(writer, value.dispatcherNameAr)
        writer.name("initiatorEid")
        nullableStringAdapter.toJson(writer, value.initiatorEid)
        writer.name("initiatorUnifiedNo")
        nullableStringAdapter.toJson(writer, value.initiatorUnifiedNo)
        writer.name("initiatorMobile")
        nullableStringAdapter.toJson(writer, value.initiatorMobile)
        writer.name("initiatorTradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.initiatorTradeLicenseNumber)
        writer.name("initiatorCompanyNameEn")
        nullableStringAdapter.toJson(writer, value.initiatorCompanyNameEn)
        writer.name("initiatorCompanyNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorCompanyNameAr)
        writer.name("isDeveloperLicenseExpired")
        nullableBooleanAdapter.toJson(writer, value.isDeveloperLicenseExpired)
        writer.name("isFistPayment")
        nullableBooleanAdapter.toJson(writer, value.isFistPayment)
        writer.name("adminApprovalRequired")
        nullableBooleanAdapter.toJson(writer, value.adminApprovalRequired)
        writer.name("isPropertyDeleted")
        nullableBooleanAdapter.toJson(writer, value.isPropertyDeleted)
        writer.name("isPremiseIdRequired")
        nullableBooleanAdapter.toJson(writer, value.isPremiseIdRequired)
        writer.name("downloadDocumentsByPropertyId")
        nullableBooleanAdapter.toJson(writer, value.downloadDocumentsByPropertyId)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", 29 for the
        // type name and 1 for the closing parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("OffPlanApplicationDetailsInfo")
            append(')')
        }
    }
}
