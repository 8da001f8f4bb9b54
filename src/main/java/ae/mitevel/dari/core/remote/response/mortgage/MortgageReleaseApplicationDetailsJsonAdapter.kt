/*
 * Converts MortgageReleaseApplicationDetails to and from JSON, handing each of the seven keys to a
 * nested adapter that Moshi supplies at construction. fromJson gathers the values into locals and
 * records in a bit mask which of the six defaulted properties appeared. When all six appear, it
 * calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor by
 * reflection and caches that constructor. toJson writes all seven keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.release.ApplicationDetails as ReleaseApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MortgageReleaseApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageReleaseApplicationDetails>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationDetails",
        "property", "bankDetails", "mortgageDetails", "multiProperties", "paymentBreakDown",
        "cancelApplication")

    private val nullableReleaseApplicationDetailsAdapter:
            JsonAdapter<ReleaseApplicationDetails?> = moshi.adapter(ReleaseApplicationDetails::class.java,
        emptySet(), "applicationDetails")

    private val nullablePropertyDetailsResponseAdapter:
            JsonAdapter<PropertyDetailsResponse?> = moshi.adapter(PropertyDetailsResponse::class.java,
        emptySet(), "property")

    private val nullableMortgageBankDetailsAdapter:
            JsonAdapter<MortgageBankDetails?> = moshi.adapter(MortgageBankDetails::class.java,
        emptySet(), "bankDetails")

    private val nullableMortgageReleaseDetailsAdapter:
            JsonAdapter<MortgageReleaseDetails?> = moshi.adapter(MortgageReleaseDetails::class.java,
        emptySet(), "mortgageDetails")

    /**
     * The adapter is requested for the boxed Boolean type, which Moshi serves with a null-tolerant
     * adapter. It is shared by multiProperties and cancelApplication.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "multiProperties")

    private val nullableMortgageReleasePaymentBreakDownAdapter:
            JsonAdapter<MortgageReleasePaymentBreakDown?> =
        moshi.adapter(MortgageReleasePaymentBreakDown::class.java, emptySet(), "paymentBreakDown")

    @Volatile
    private var constructorRef:
            Constructor<MortgageReleaseApplicationDetails>? = null

    /**
     * Capacity 55 is the 21-character prefix plus the 33-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("MortgageReleaseApplicationDetails")
            append(')') } 

    override fun fromJson(reader: JsonReader): MortgageReleaseApplicationDetails {
        var applicationDetails: ReleaseApplicationDetails? = null
        var property: PropertyDetailsResponse? = null
        var bankDetails: MortgageBankDetails? = null
        var mortgageDetails: MortgageReleaseDetails? = null
        var multiProperties: Boolean? = null
        var paymentBreakDown: MortgageReleasePaymentBreakDown? = null
        var cancelApplication: Boolean? = null
        // All bits start set. Each defaulted property that appears in the JSON clears its own bit,
        // from bit 0 for applicationDetails up to bit 5 for paymentBreakDown. A key that is
        // present with a JSON null still clears its bit, so the constructor receives that null
        // rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    applicationDetails = this.nullableReleaseApplicationDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    property = this.nullablePropertyDetailsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bankDetails = this.nullableMortgageBankDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mortgageDetails =
                            this.nullableMortgageReleaseDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    multiProperties = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    paymentBreakDown =
                            this.nullableMortgageReleasePaymentBreakDownAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // cancelApplication has no default, so it clears no bit. When the key is
                    // absent, null is passed.
                    cancelApplication = this.nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The test passes only when all six low bits are cleared. Example: JSON with only property
        // and cancelApplication leaves mask0 at 0xfffffffd. The reflective branch then runs, and
        // bits 0, 2, 3, 4 and 5 tell the constructor to use defaults for those five properties.
        return if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MortgageReleaseApplicationDetails(
                applicationDetails = applicationDetails,
                property = property,
                bankDetails = bankDetails,
                mortgageDetails = mortgageDetails,
                multiProperties = multiProperties,
                paymentBreakDown = paymentBreakDown,
                cancelApplication = cancelApplication
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MortgageReleaseApplicationDetails> =
                    this.constructorRef ?: MortgageReleaseApplicationDetails::class.java.getDeclaredConstructor(
                ReleaseApplicationDetails::class.java, PropertyDetailsResponse::class.java,
                MortgageBankDetails::class.java, MortgageReleaseDetails::class.java,
                Boolean::class.javaObjectType,
                MortgageReleasePaymentBreakDown::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments follow the parameter types in the lookup: the seven values, then the
            // mask as a primitive int, then null for the marker parameter.
            localConstructor.newInstance(
                applicationDetails,
                property,
                bankDetails,
                mortgageDetails,
                multiProperties,
                paymentBreakDown,
                cancelApplication,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MortgageReleaseApplicationDetails?) {
        // A null object is rejected here. Wrapping this adapter with nullSafe() handles nulls
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named even when its value is null. Whether a null value is actually emitted
        // depends on the writer's serializeNulls setting.
        writer.name("applicationDetails")
        this.nullableReleaseApplicationDetailsAdapter.toJson(writer, value_.applicationDetails)
        writer.name("property")
        this.nullablePropertyDetailsResponseAdapter.toJson(writer, value_.property)
        writer.name("bankDetails")
        this.nullableMortgageBankDetailsAdapter.toJson(writer, value_.bankDetails)
        writer.name("mortgageDetails")
        this.nullableMortgageReleaseDetailsAdapter.toJson(writer, value_.mortgageDetails)
        writer.name("multiProperties")
        this.nullableBooleanAdapter.toJson(writer, value_.multiProperties)
        writer.name("paymentBreakDown")
        this.nullableMortgageReleasePaymentBreakDownAdapter.toJson(writer,
                value_.paymentBreakDown)
        writer.name("cancelApplication")
        this.nullableBooleanAdapter.toJson(writer, value_.cancelApplication)
        writer.endObject()
    }
}
