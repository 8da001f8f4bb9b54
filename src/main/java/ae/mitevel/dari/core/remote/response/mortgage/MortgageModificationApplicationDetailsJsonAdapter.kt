/*
 * Converts MortgageModificationApplicationDetails to and from JSON objects with Moshi, using one
 * nested adapter per property type. Reading matches each key to its index in options and hands the
 * value to the matching adapter. For each of the first seven keys it finds, it also clears a bit
 * in a mask. The mask then picks either the plain constructor or a cached reflective constructor
 * that fills in defaults for the bits still set. Writing emits all eight keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.modification.MortgageModificationPaymentBreakdown
import ae.mitevel.dari.core.remote.response.mortgage.release.ApplicationDetails as ReleaseApplicationDetails
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MortgageModificationApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageModificationApplicationDetails>() {

    /**
     * The position of each name here is the number selectName returns, so reordering or inserting
     * names must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationDetails",
        "property",
        "bankDetails",
        "mortgageDetails",
        "multiProperties",
        "paymentBreakDown",
        "newMortgageDetails",
        "cancelApplication"
    )

    private val nullableReleaseApplicationDetailsAdapter:
            JsonAdapter<ReleaseApplicationDetails?> =
        moshi.adapter(
            ReleaseApplicationDetails::class.java,
            emptySet(),
            "applicationDetails"
        )

    private val nullablePropertyDetailsResponseAdapter:
            JsonAdapter<PropertyDetailsResponse?> =
        moshi.adapter(PropertyDetailsResponse::class.java, emptySet(), "property")

    private val nullableMortgageBankDetailsAdapter:
            JsonAdapter<MortgageBankDetails?> =
        moshi.adapter(MortgageBankDetails::class.java, emptySet(), "bankDetails")

    /**
     * Shared by mortgageDetails and newMortgageDetails, which have the same type.
     */
    private val nullableMortgageReleaseDetailsAdapter:
            JsonAdapter<MortgageReleaseDetails?> =
        moshi.adapter(MortgageReleaseDetails::class.java, emptySet(), "mortgageDetails")

    /**
     * Shared by multiProperties and cancelApplication.
     */
    private val nullableBooleanAdapter:
            JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multiProperties")

    private val nullableMortgageModificationPaymentBreakdownAdapter:
            JsonAdapter<MortgageModificationPaymentBreakdown?> =
        moshi.adapter(
            MortgageModificationPaymentBreakdown::class.java,
            emptySet(),
            "paymentBreakDown"
        )

    @Volatile
    private var constructorRef:
            Constructor<MortgageModificationApplicationDetails>? = null

    override fun fromJson(reader: JsonReader): MortgageModificationApplicationDetails {

        reader.beginObject()

        // Every property starts as null, so an absent key and a key with a JSON null both leave
        // null here; only the mask tells the two apart.
        var applicationDetails: ReleaseApplicationDetails? = null
        var property: PropertyDetailsResponse? = null
        var bankDetails: MortgageBankDetails? = null
        var mortgageDetails: MortgageReleaseDetails? = null
        var multiProperties: Boolean? = null
        var paymentBreakDown: MortgageModificationPaymentBreakdown? = null
        var newMortgageDetails: MortgageReleaseDetails? = null
        var cancelApplication: Boolean? = null

        // -1 has every bit set. Bit n stands for option n and is cleared when that key is read, so
        // a bit still set marks an absent key whose constructor default should apply.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // selectName returned -1 for a name not in options. Both the name and its
                    // value must be consumed, or the next selectName would start at the wrong
                    // token.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, it is read again and the later value replaces the earlier
                    // one.
                    applicationDetails =
                        nullableReleaseApplicationDetailsAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    property =
                        nullablePropertyDetailsResponseAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    bankDetails =
                        nullableMortgageBankDetailsAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    mortgageDetails =
                        nullableMortgageReleaseDetailsAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    multiProperties =
                        nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    paymentBreakDown =
                        nullableMortgageModificationPaymentBreakdownAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    newMortgageDetails =
                        nullableMortgageReleaseDetailsAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    cancelApplication =
                        nullableBooleanAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // -128 is -1 with the low seven bits cleared. That happens only when keys 0 through 6 were
        // all read, so the primary constructor can take the values as given. For example, if only
        // bankDetails is missing, bit 2 stays set, mask is -124, and the else branch runs.
        return if (mask == -128) {

            MortgageModificationApplicationDetails(
                applicationDetails,
                property,
                bankDetails,
                mortgageDetails,
                multiProperties,
                paymentBreakDown,
                newMortgageDetails,
                cancelApplication
            )

        } else {

            // The parameter list is the eight property types, then the Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER. getDeclaredConstructor throws NoSuchMethodException
            // if no constructor has exactly this signature.
            val constructor =
                constructorRef
                    ?: MortgageModificationApplicationDetails::class.java
                        .getDeclaredConstructor(
                            ReleaseApplicationDetails::class.java,
                            PropertyDetailsResponse::class.java,
                            MortgageBankDetails::class.java,
                            MortgageReleaseDetails::class.java,
                            Boolean::class.javaObjectType,
                            MortgageModificationPaymentBreakdown::class.java,
                            MortgageReleaseDetails::class.java,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { constructorRef = it }

            // The mask fills the Int slot, so each property whose bit is still set takes its
            // declared default instead of the null passed here. The trailing null fills the marker
            // parameter.
            constructor.newInstance(
                applicationDetails,
                property,
                bankDetails,
                mortgageDetails,
                multiProperties,
                paymentBreakDown,
                newMortgageDetails,
                cancelApplication,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MortgageModificationApplicationDetails?
    ) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Every key is handed to the writer, even when its value is null; whether a null value
        // appears in the output is left to the writer's serializeNulls setting.
        writer.name("applicationDetails")
        nullableReleaseApplicationDetailsAdapter.toJson(
            writer,
            value_.applicationDetails
        )

        writer.name("property")
        nullablePropertyDetailsResponseAdapter.toJson(
            writer,
            value_.property
        )

        writer.name("bankDetails")
        nullableMortgageBankDetailsAdapter.toJson(
            writer,
            value_.bankDetails
        )

        writer.name("mortgageDetails")
        nullableMortgageReleaseDetailsAdapter.toJson(
            writer,
            value_.mortgageDetails
        )

        writer.name("multiProperties")
        nullableBooleanAdapter.toJson(
            writer,
            value_.multiProperties
        )

        writer.name("paymentBreakDown")
        nullableMortgageModificationPaymentBreakdownAdapter.toJson(
            writer,
            value_.paymentBreakDown
        )

        writer.name("newMortgageDetails")
        nullableMortgageReleaseDetailsAdapter.toJson(
            writer,
            value_.newMortgageDetails
        )

        writer.name("cancelApplication")
        nullableBooleanAdapter.toJson(
            writer,
            value_.cancelApplication
        )

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MortgageModificationApplicationDetails)"
}
