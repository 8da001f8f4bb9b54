/*
 * Converts lease rent details between JSON and LeaseRegistrationRequestRentDetails with Moshi,
 * using shorter server key names for several fields. fromJson reads the object in one pass,
 * matching keys by index against options and reading values with shared Date, String and Boolean
 * adapters. A bit mask tracks whether the two actual contract dates, the only defaulted
 * parameters, were present. If both were read, the constructor is called directly; otherwise the
 * synthetic defaults constructor is found by reflection, cached in constructorRef and given the
 * mask. toJson writes all fourteen keys back under the same names.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class LeaseRegistrationRequestRentDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaseRegistrationRequestRentDetails>() {

    /**
     * Holds the defaults constructor once it has been found; volatile, so a value set by one
     * thread is seen by the others, and racing first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LeaseRegistrationRequestRentDetails>? = null

    /**
     * selectName returns the position in this list, so the when branches must keep this order.
     * contStartDate, contEndDate, adwaBillType, allowTenantSublease and multipleLicenseAllowed map
     * to contractStartDate, contractEndDate, adwaType, allowTenantToSublease and
     * isMultiLicenseAllowed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contStartDate",
        "contEndDate",
        "deposit",
        "annualRentAmount",
        "totalAmount",
        "paymentMethod",
        "noOfInstallments",
        "gracePeriod",
        "adwaBillType",
        "allowTenantSublease",
        "isPetAllowed",
        "multipleLicenseAllowed",
        "actualContractStartDate",
        "actualContractEndDate"
    )

    /**
     * The Moshi passed in must supply a Date adapter, and the lookup runs when this adapter is
     * built. The result serves all four date fields.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "contractStartDate")
    /**
     * This one adapter reads and writes every String field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deposit")
    /**
     * Uses the boxed Boolean type, so a JSON null reads back as null for all three flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowTenantToSublease")

    override fun fromJson(
        reader: JsonReader,
    ): LeaseRegistrationRequestRentDetails? {
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var deposit: String? = null
        var annualRentAmount: String? = null
        var totalAmount: String? = null
        var paymentMethod: String? = null
        var noOfInstallments: String? = null
        var gracePeriod: String? = null
        var adwaType: String? = null
        var allowTenantToSublease: Boolean? = null
        var isPetAllowed: Boolean? = null
        var isMultiLicenseAllowed: Boolean? = null
        var actualContractStartDate: Date? = null
        var actualContractEndDate: Date? = null
        // All bits start set, and each set bit at a parameter's position asks the defaults
        // constructor for that parameter's default. Only bit 12 (actualContractStartDate) and bit
        // 13 (actualContractEndDate) are ever cleared.
        var mask = -1
        reader.beginObject()
        // If a key repeats, its later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractStartDate = nullableDateAdapter.fromJson(reader)
                1 -> contractEndDate = nullableDateAdapter.fromJson(reader)
                2 -> deposit = nullableStringAdapter.fromJson(reader)
                3 -> annualRentAmount = nullableStringAdapter.fromJson(reader)
                4 -> totalAmount = nullableStringAdapter.fromJson(reader)
                5 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                6 -> noOfInstallments = nullableStringAdapter.fromJson(reader)
                7 -> gracePeriod = nullableStringAdapter.fromJson(reader)
                8 -> adwaType = nullableStringAdapter.fromJson(reader)
                9 -> allowTenantToSublease = nullableBooleanAdapter.fromJson(reader)
                10 -> isPetAllowed = nullableBooleanAdapter.fromJson(reader)
                11 -> isMultiLicenseAllowed = nullableBooleanAdapter.fromJson(reader)
                // An explicit null also clears the bit, but the default is null too, so the value
                // comes out null either way.
                12 -> {
                    actualContractStartDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    actualContractEndDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFCFFF is -1 with bits 12 and 13 cleared. Example: input holding only
        // actualContractStartDate leaves 0xFFFFEFFF, so the else branch runs with bit 13 set, and
        // actualContractEndDate takes its default null.
        return if (mask == 0xFFFFCFFF.toInt()) {
            // The arguments are positional, so their order must match the data class declaration
            // exactly.
            LeaseRegistrationRequestRentDetails(
                contractStartDate,
                contractEndDate,
                deposit,
                annualRentAmount,
                totalAmount,
                paymentMethod,
                noOfInstallments,
                gracePeriod,
                adwaType,
                allowTenantToSublease,
                isPetAllowed,
                isMultiLicenseAllowed,
                actualContractStartDate,
                actualContractEndDate
            )
        } else {
            // Some defaulted fields were absent: the synthetic defaults constructor fills them in from the mask.
            val localConstructor: Constructor<LeaseRegistrationRequestRentDetails> = this.constructorRef
                ?: LeaseRegistrationRequestRentDetails::class.java.getDeclaredConstructor(
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the fourteen fields, then null for the marker parameter.
            localConstructor.newInstance(
                contractStartDate,
                contractEndDate,
                deposit,
                annualRentAmount,
                totalAmount,
                paymentMethod,
                noOfInstallments,
                gracePeriod,
                adwaType,
                allowTenantToSublease,
                isPetAllowed,
                isMultiLicenseAllowed,
                actualContractStartDate,
                actualContractEndDate,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaseRegistrationRequestRentDetails?,
    ) {
        // Null handling is left to a nullSafe wrapper, so this adapter on its own cannot write a
        // null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the order of options and under the names fromJson
        // reads, so output parses back to an equal object. Null entries appear only if the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("contStartDate")
        nullableDateAdapter.toJson(writer, value.contractStartDate)
        writer.name("contEndDate")
        nullableDateAdapter.toJson(writer, value.contractEndDate)
        writer.name("deposit")
        nullableStringAdapter.toJson(writer, value.deposit)
        writer.name("annualRentAmount")
        nullableStringAdapter.toJson(writer, value.annualRentAmount)
        writer.name("totalAmount")
        nullableStringAdapter.toJson(writer, value.totalAmount)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("noOfInstallments")
        nullableStringAdapter.toJson(writer, value.noOfInstallments)
        writer.name("gracePeriod")
        nullableStringAdapter.toJson(writer, value.gracePeriod)
        writer.name("adwaBillType")
        nullableStringAdapter.toJson(writer, value.adwaType)
        writer.name("allowTenantSublease")
        nullableBooleanAdapter.toJson(writer, value.allowTenantToSublease)
        writer.name("isPetAllowed")
        nullableBooleanAdapter.toJson(writer, value.isPetAllowed)
        writer.name("multipleLicenseAllowed")
        nullableBooleanAdapter.toJson(writer, value.isMultiLicenseAllowed)
        writer.name("actualContractStartDate")
        nullableDateAdapter.toJson(writer, value.actualContractStartDate)
        writer.name("actualContractEndDate")
        nullableDateAdapter.toJson(writer, value.actualContractEndDate)
        writer.endObject()
    }

    /**
     * Names the class this adapter handles when the adapter is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(LeaseRegistrationRequestRentDetails)"
}
