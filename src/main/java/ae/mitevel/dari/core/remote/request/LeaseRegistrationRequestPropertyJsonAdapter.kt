/*
 * Converts a lease property between JSON and LeaseRegistrationRequestProperty with Moshi, renaming
 * some keys on the way. fromJson reads the object in one pass, matching each key by index against
 * options and reading it with one of two shared adapters. A bit mask records which of plotId,
 * contractTypeAr and contractTypeEn were present. If all three appeared, the constructor is called
 * directly; otherwise the synthetic defaults constructor is used, looked up by reflection once and
 * cached in constructorRef. toJson writes the same eleven keys back in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaseRegistrationRequestPropertyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaseRegistrationRequestProperty>() {

    /**
     * Holds the defaults constructor once it has been found; volatile, so a value set by one
     * thread is seen by the others, and two first calls racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LeaseRegistrationRequestProperty>? = null

    /**
     * selectName returns the position in this list, so the when branches in fromJson must keep
     * this order. premiseNumber feeds premiseId, contractClassificationType feeds contractType and
     * onwaniAddressGuid feeds onwaniAddressId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "premiseNumber",
        "premisesAddress",
        "contractClassificationType",
        "activity",
        "tenantType",
        "onwaniAddressGuid",
        "onwaniAddressEn",
        "onwaniAddressAr",
        "plotId",
        "contractTypeAr",
        "contractTypeEn"
    )

    /**
     * This one adapter reads and writes every String field, not just premiseId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "premiseId")
    /**
     * Uses the boxed Long type, so a JSON null reads back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "plotId")

    override fun fromJson(
        reader: JsonReader,
    ): LeaseRegistrationRequestProperty? {
        var premiseId: String? = null
        var premisesAddress: String? = null
        var contractType: String? = null
        var activity: String? = null
        var tenantType: String? = null
        var onwaniAddressId: String? = null
        var onwaniAddressEn: String? = null
        var onwaniAddressAr: String? = null
        var plotId: Long? = null
        var contractTypeAr: String? = null
        var contractTypeEn: String? = null
        // All bits start set, and a set bit at a parameter's position tells the defaults
        // constructor to use that parameter's default. Reading a field clears its bit: 8 for
        // plotId, 9 for contractTypeAr and 10 for contractTypeEn.
        var mask = -1
        reader.beginObject()
        // If a key repeats, its later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> premiseId = nullableStringAdapter.fromJson(reader)
                1 -> premisesAddress = nullableStringAdapter.fromJson(reader)
                2 -> contractType = nullableStringAdapter.fromJson(reader)
                3 -> activity = nullableStringAdapter.fromJson(reader)
                4 -> tenantType = nullableStringAdapter.fromJson(reader)
                5 -> onwaniAddressId = nullableStringAdapter.fromJson(reader)
                6 -> onwaniAddressEn = nullableStringAdapter.fromJson(reader)
                7 -> onwaniAddressAr = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null still clears bit 8, so the result holds null rather than
                // the default; only a missing key keeps the default.
                8 -> {
                    plotId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    contractTypeAr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    contractTypeEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt()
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
        // 0xFFFFF8FF is -1 with bits 8 to 10 cleared. Example: input with only plotId leaves
        // 0xFFFFFEFF, so the else branch runs with bits 9 and 10 still set, and the defaults fill
        // contractTypeAr and contractTypeEn.
        return if (mask == 0xFFFFF8FF.toInt()) {
            LeaseRegistrationRequestProperty(
                premiseId = premiseId,
                premisesAddress = premisesAddress,
                contractType = contractType,
                activity = activity,
                tenantType = tenantType,
                onwaniAddressId = onwaniAddressId,
                onwaniAddressEn = onwaniAddressEn,
                onwaniAddressAr = onwaniAddressAr,
                plotId = plotId,
                contractTypeAr = contractTypeAr,
                contractTypeEn = contractTypeEn,
            )
        } else {
            // Some defaulted fields were absent: the synthetic defaults constructor fills them in from the mask.
            val localConstructor: Constructor<LeaseRegistrationRequestProperty> = this.constructorRef
                ?: LeaseRegistrationRequestProperty::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are passed in declaration order, then the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                premiseId,
                premisesAddress,
                contractType,
                activity,
                tenantType,
                onwaniAddressId,
                onwaniAddressEn,
                onwaniAddressAr,
                plotId,
                contractTypeAr,
                contractTypeEn,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaseRegistrationRequestProperty?,
    ) {
        // Null handling is left to a nullSafe wrapper, so this adapter on its own cannot write a
        // null value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Uses the same names fromJson reads, so the output parses back. Null entries appear only
        // if the writer serializes nulls.
        writer.beginObject()
        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, value.premiseId)
        writer.name("premisesAddress")
        nullableStringAdapter.toJson(writer, value.premisesAddress)
        writer.name("contractClassificationType")
        nullableStringAdapter.toJson(writer, value.contractType)
        writer.name("activity")
        nullableStringAdapter.toJson(writer, value.activity)
        writer.name("tenantType")
        nullableStringAdapter.toJson(writer, value.tenantType)
        writer.name("onwaniAddressGuid")
        nullableStringAdapter.toJson(writer, value.onwaniAddressId)
        writer.name("onwaniAddressEn")
        nullableStringAdapter.toJson(writer, value.onwaniAddressEn)
        writer.name("onwaniAddressAr")
        nullableStringAdapter.toJson(writer, value.onwaniAddressAr)
        writer.name("plotId")
        nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("contractTypeAr")
        nullableStringAdapter.toJson(writer, value.contractTypeAr)
        writer.name("contractTypeEn")
        nullableStringAdapter.toJson(writer, value.contractTypeEn)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(LeaseRegistrationRequestProperty)"
}
