/*
 * Converts EmbeddedData to and from a JSON object of sixteen string members whose keys, such as
 * "Customer First Name", differ from the Kotlin property names. Reading matches each key through
 * the options table and stores its value in a local variable. A bit mask records which of the
 * first three fields, the ones with defaults, were present. The object is built only after the
 * closing brace is consumed: directly through the primary constructor when all three were present,
 * otherwise through the Kotlin default-argument constructor, which is found by reflection once and
 * then cached. Writing emits all sixteen keys in one fixed order.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction, to resolve the String adapter. Apart from
 * that adapter, the only state the object keeps between calls is the cached constructor.
 */
class EmbeddedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmbeddedData>() {
    /**
     * The position of each key in this list is the index that selectName returns, so branch 0
     * handles "Survey_Name" and branch 15 handles "LanguagePreference". Adding, removing or
     * reordering a key means renumbering the when branches in fromJson to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "Survey_Name",
        "Source",
        "SurveyID",
        "ServiceName",
        "Customer First Name",
        "Customer Last Name",
        "Customer Full Name",
        "Customer Email",
        "Customer Number",
        "DateTime",
        "Feedback",
        "Application No",
        "NPS",
        "NPSComment",
        "NewRating",
        "LanguagePreference",
    )

    /**
     * One String adapter serves all sixteen fields, because every field is read and written as a
     * String with no qualifier annotations (the empty set). The property name passed is the first
     * field's, even though every field uses this adapter.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "surveyName")

    @Volatile
    var constructorRef: Constructor<EmbeddedData>? = null

    /**
     * Members may arrive in any order, and a key seen twice keeps its last value. An explicit JSON
     * null for any known key throws at once through unexpectedNull. An absent key throws through
     * missingProperty only after the object is fully consumed, except for surveyName, source and
     * surveyID, which fall back to their defaults.
     */
    override fun fromJson(reader: JsonReader): EmbeddedData {
        var surveyName: String? = null
        var source: String? = null
        var surveyID: String? = null
        var serviceName: String? = null
        var customerFirstName: String? = null
        var customerLastName: String? = null
        var customerFullName: String? = null
        var customerEmail: String? = null
        var customerNumber: String? = null
        var dateTime: String? = null
        var feedback: String? = null
        var applicationNumber: String? = null
        var NPS: String? = null
        var NPSComment: String? = null
        var NewRating: String? = null
        var languagePreference: String? = null
        // Starts with every bit set. Reading surveyName clears bit 0, source clears bit 1 and
        // surveyID clears bit 2, and a bit left set later tells the constructor to use that
        // parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    surveyName = stringAdapter.fromJson(reader)
                    if (surveyName == null) {
                        throw unexpectedNull(
                            "surveyName",
                            "Survey_Name",
                            reader,
                        )
                    }
                    // The bit is cleared only after the null check has passed. Clearing it again
                    // for a repeated key leaves the mask unchanged.
                    mask = mask and 1.inv()
                }

                1 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw unexpectedNull("source", "Source", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    surveyID = stringAdapter.fromJson(reader)
                    if (surveyID == null) {
                        throw unexpectedNull("surveyID", "SurveyID", reader)
                    }
                    mask = mask and 4.inv()
                }

                // From here on the fields get no mask bit because they are required: an absent key
                // is detected only after the loop, by the elvis throws at construction.
                3 -> {
                    serviceName = stringAdapter.fromJson(reader)
                    if (serviceName == null) {
                        throw unexpectedNull("serviceName", "ServiceName", reader)
                    }
                }

                4 -> {
                    customerFirstName = stringAdapter.fromJson(reader)
                    if (customerFirstName == null) {
                        throw unexpectedNull(
                            "customerFirstName",
                            "Customer First Name",
                            reader,
                        )
                    }
                }

                5 -> {
                    customerLastName = stringAdapter.fromJson(reader)
                    if (customerLastName == null) {
                        throw unexpectedNull(
                            "customerLastName",
                            "Customer Last Name",
                            reader,
                        )
                    }
                }

                6 -> {
                    customerFullName = stringAdapter.fromJson(reader)
                    if (customerFullName == null) {
                        throw unexpectedNull(
                            "customerFullName",
                            "Customer Full Name",
                            reader,
                        )
                    }
                }

                7 -> {
                    customerEmail = stringAdapter.fromJson(reader)
                    if (customerEmail == null) {
                        throw unexpectedNull(
                            "customerEmail",
                            "Customer Email",
                            reader,
                        )
                    }
                }

                8 -> {
                    customerNumber = stringAdapter.fromJson(reader)
                    if (customerNumber == null) {
                        throw unexpectedNull(
                            "customerNumber",
                            "Customer Number",
                            reader,
                        )
                    }
                }

                9 -> {
                    dateTime = stringAdapter.fromJson(reader)
                    if (dateTime == null) {
                        throw unexpectedNull("dateTime", "DateTime", reader)
                    }
                }

                10 -> {
                    feedback = stringAdapter.fromJson(reader)
                    if (feedback == null) {
                        throw unexpectedNull("feedback", "Feedback", reader)
                    }
                }

                11 -> {
                    applicationNumber = stringAdapter.fromJson(reader)
                    if (applicationNumber == null) {
                        throw unexpectedNull(
                            "applicationNumber",
                            "Application No",
                            reader,
                        )
                    }
                }

                12 -> {
                    NPS = stringAdapter.fromJson(reader)
                    if (NPS == null) {
                        throw unexpectedNull("NPS", "NPS", reader)
                    }
                }

                13 -> {
                    NPSComment = stringAdapter.fromJson(reader)
                    if (NPSComment == null) {
                        throw unexpectedNull(
                            "NPSComment",
                            "NPSComment",
                            reader,
                        )
                    }
                }

                14 -> {
                    NewRating = stringAdapter.fromJson(reader)
                    if (NewRating == null) {
                        throw unexpectedNull("NewRating", "NewRating", reader)
                    }
                }

                15 -> {
                    languagePreference = stringAdapter.fromJson(reader)
                    if (languagePreference == null) {
                        throw unexpectedNull(
                            "languagePreference",
                            "LanguagePreference",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name has
                    // to be skipped before its value. Unknown keys are therefore ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This runs before any missing-property check, so a required field that is absent is
        // reported only after the whole object has been read.
        reader.endObject()
        // All three defaulted properties were read: use the primary constructor directly
        return if (mask == -8) {
            // The casts to String cannot fail: a mask of -8 means each of the first three values
            // was assigned and passed its null check before its bit was cleared. The other
            // thirteen fields carry no bit, so they still need their elvis throws.
            EmbeddedData(
                surveyName = surveyName as String,
                source = source as String,
                surveyID = surveyID as String,
                serviceName = serviceName
                    ?: throw missingProperty("serviceName", "ServiceName", reader),
                customerFirstName = customerFirstName
                    ?: throw missingProperty(
                        "customerFirstName",
                        "Customer First Name",
                        reader,
                    ),
                customerLastName = customerLastName
                    ?: throw missingProperty(
                        "customerLastName",
                        "Customer Last Name",
                        reader,
                    ),
                customerFullName = customerFullName
                    ?: throw missingProperty(
                        "customerFullName",
                        "Customer Full Name",
                        reader,
                    ),
                customerEmail = customerEmail
                    ?: throw missingProperty(
                        "customerEmail",
                        "Customer Email",
                        reader,
                    ),
                customerNumber = customerNumber
                    ?: throw missingProperty(
                        "customerNumber",
                        "Customer Number",
                        reader,
                    ),
                dateTime = dateTime
                    ?: throw missingProperty("dateTime", "DateTime", reader),
                feedback = feedback
                    ?: throw missingProperty("feedback", "Feedback", reader),
                applicationNumber = applicationNumber
                    ?: throw missingProperty(
                        "applicationNumber",
                        "Application No",
                        reader,
                    ),
                NPS = NPS
                    ?: throw missingProperty("NPS", "NPS", reader),
                NPSComment = NPSComment
                    ?: throw missingProperty("NPSComment", "NPSComment", reader),
                NewRating = NewRating
                    ?: throw missingProperty("NewRating", "NewRating", reader),
                languagePreference = languagePreference
                    ?: throw missingProperty(
                        "languagePreference",
                        "LanguagePreference",
                        reader,
                    ),
            )
        } else {
            // This branch runs when any of bits 0 to 2 is still set. For example, if "Source" is
            // absent but the other two are present, the mask is -1 & ~1 & ~4 = -6. Bit 1 stays
            // set, so the constructor substitutes the default for source and disregards the null
            // passed for it. The parameter types must match the synthetic constructor exactly:
            // sixteen Strings, the Int mask and the DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: EmbeddedData::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // The cache is written only after a successful lookup. If
                    // getDeclaredConstructor throws, nothing is stored and the next read tries
                    // again.
                    constructorRef = it
                }
            // Arguments follow the property order, then the mask, then null for the marker
            // parameter. Only the first three arguments may be null here, because the required
            // fields still throw missingProperty. Exceptions raised inside the constructor reach
            // the caller wrapped in an InvocationTargetException from reflection.
            localConstructor.newInstance(
                surveyName,
                source,
                surveyID,
                serviceName ?: throw missingProperty(
                    "serviceName",
                    "ServiceName",
                    reader,
                ),
                customerFirstName ?: throw missingProperty(
                    "customerFirstName",
                    "Customer First Name",
                    reader,
                ),
                customerLastName ?: throw missingProperty(
                    "customerLastName",
                    "Customer Last Name",
                    reader,
                ),
                customerFullName ?: throw missingProperty(
                    "customerFullName",
                    "Customer Full Name",
                    reader,
                ),
                customerEmail ?: throw missingProperty(
                    "customerEmail",
                    "Customer Email",
                    reader,
                ),
                customerNumber ?: throw missingProperty(
                    "customerNumber",
                    "Customer Number",
                    reader,
                ),
                dateTime ?: throw missingProperty("dateTime", "DateTime", reader),
                feedback ?: throw missingProperty("feedback", "Feedback", reader),
                applicationNumber ?: throw missingProperty(
                    "applicationNumber",
                    "Application No",
                    reader,
                ),
                NPS ?: throw missingProperty("NPS", "NPS", reader),
                NPSComment ?: throw missingProperty(
                    "NPSComment",
                    "NPSComment",
                    reader,
                ),
                NewRating ?: throw missingProperty(
                    "NewRating",
                    "NewRating",
                    reader,
                ),
                languagePreference ?: throw missingProperty(
                    "languagePreference",
                    "LanguagePreference",
                    reader,
                ),
                mask,
                null,
            )
        }
    }

    /**
     * Writes every field under the same JSON key that the options table reads, in one fixed order,
     * including fields that hold their default values. A null value is rejected with an exception;
     * callers that must write null have to wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: EmbeddedData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("Survey_Name")
        stringAdapter.toJson(writer, value_.surveyName)
        writer.name("Source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("SurveyID")
        stringAdapter.toJson(writer, value_.surveyID)
        writer.name("ServiceName")
        stringAdapter.toJson(writer, value_.serviceName)
        writer.name("Customer First Name")
        stringAdapter.toJson(writer, value_.customerFirstName)
        writer.name("Customer Last Name")
        stringAdapter.toJson(writer, value_.customerLastName)
        writer.name("Customer Full Name")
        stringAdapter.toJson(writer, value_.customerFullName)
        writer.name("Customer Email")
        stringAdapter.toJson(writer, value_.customerEmail)
        writer.name("Customer Number")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("DateTime")
        stringAdapter.toJson(writer, value_.dateTime)
        writer.name("Feedback")
        stringAdapter.toJson(writer, value_.feedback)
        writer.name("Application No")
        stringAdapter.toJson(writer, value_.applicationNumber)
        writer.name("NPS")
        stringAdapter.toJson(writer, value_.NPS)
        writer.name("NPSComment")
        stringAdapter.toJson(writer, value_.NPSComment)
        writer.name("NewRating")
        stringAdapter.toJson(writer, value_.NewRating)
        writer.name("LanguagePreference")
        stringAdapter.toJson(writer, value_.languagePreference)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(EmbeddedData)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EmbeddedData").append(')')
    }
}
