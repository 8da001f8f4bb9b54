/*
 * Converts MusatahaApplicationDetails to and from a JSON object with six fixed keys, handing each
 * value to a nested adapter that the Moshi instance supplies at construction. fromJson reads the
 * keys in any order. It matches each against the options table by index, keeps the values in local
 * nullable variables and skips unknown keys. It then builds the object and fails if the flag or
 * the party list never arrived. toJson writes the same six keys in the options order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.application.ApplicationDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MusatahaApplicationDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MusatahaApplicationDetails>() {

    /**
     * Each name's position is the index that selectName returns in fromJson, so reordering this
     * list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationDetails",
        "propertyDetails",
        "primaryMusataha",
        "secondaryMusataha",
        "isPrimaryMusatehExist",
        "applicationParties"
    )

    private val nullableApplicationDetailsResponseAdapter: JsonAdapter<ApplicationDetailsResponse?> =
        moshi.adapter<ApplicationDetailsResponse?>(
            ApplicationDetailsResponse::class.java,
            emptySet(),
            "applicationDetails"
        )

    private val nullablePropertyDetailsResponseAdapter: JsonAdapter<PropertyDetailsResponse?> =
        moshi.adapter<PropertyDetailsResponse?>(
            PropertyDetailsResponse::class.java,
            emptySet(),
            "propertyDetails"
        )

    /**
     * One adapter serves both primaryMusataha and secondaryMusataha, since both keys hold the same
     * type.
     */
    private val nullableMusatahContractDetailsAdapter: JsonAdapter<MusatahContractDetails?> =
        moshi.adapter<MusatahContractDetails?>(
            MusatahContractDetails::class.java,
            emptySet(),
            "primaryMusataha"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isPrimaryMusatehExist")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * MusatahaParty elements rather than a raw list.
     */
    private val listOfMusatahaPartyAdapter: JsonAdapter<List<MusatahaParty>> =
        moshi.adapter<List<MusatahaParty>>(
            Types.newParameterizedType(List::class.java, MusatahaParty::class.java),
            emptySet(),
            "applicationParties"
        )

    override fun fromJson(reader: JsonReader): MusatahaApplicationDetails {

        // Every local starts as null so that, after the loop, a key that never appeared can be
        // told apart from one that did.
        var applicationDetails: ApplicationDetailsResponse? = null
        var propertyDetails: PropertyDetailsResponse? = null
        var primaryMusataha: MusatahContractDetails? = null
        var secondaryMusataha: MusatahContractDetails? = null
        var isPrimaryMusatehExist: Boolean? = null
        var applicationParties: List<MusatahaParty>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> applicationDetails = nullableApplicationDetailsResponseAdapter.fromJson(reader)
                1 -> propertyDetails = nullablePropertyDetailsResponseAdapter.fromJson(reader)
                2 -> primaryMusataha = nullableMusatahContractDetailsAdapter.fromJson(reader)
                3 -> secondaryMusataha = nullableMusatahContractDetailsAdapter.fromJson(reader)
                // A present but null value fails right away with unexpectedNull, while an absent
                // key is only reported after the loop by missingProperty.
                4 -> isPrimaryMusatehExist = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPrimaryMusatehExist", "isPrimaryMusatehExist", reader)

                5 -> applicationParties = listOfMusatahaPartyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationParties", "applicationParties", reader)

                -1 -> {
                    // Dropping the unknown name and its whole value, nested content included,
                    // keeps extra server fields from breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace and must follow the loop, or the reader stays inside the
        // object.
        reader.endObject()

        // Example: {"isPrimaryMusatehExist":true,"applicationParties":[]} yields an object with
        // the four contract and detail fields null, but omitting applicationParties throws
        // missingProperty here.
        return MusatahaApplicationDetails(
            applicationDetails = applicationDetails,
            propertyDetails = propertyDetails,
            primaryMusataha = primaryMusataha,
            secondaryMusataha = secondaryMusataha,
            isPrimaryMusatehExist = isPrimaryMusatehExist
                ?: throw Util.missingProperty("isPrimaryMusatehExist", "isPrimaryMusatehExist", reader),
            applicationParties = applicationParties
                ?: throw Util.missingProperty("applicationParties", "applicationParties", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MusatahaApplicationDetails?) {
        if (value == null) {
            // Callers that need to write a null value wrap the adapter in nullSafe(), which writes
            // JSON null without reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether keys with null values appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("applicationDetails")
        nullableApplicationDetailsResponseAdapter.toJson(writer, value.applicationDetails)
        writer.name("propertyDetails")
        nullablePropertyDetailsResponseAdapter.toJson(writer, value.propertyDetails)
        writer.name("primaryMusataha")
        nullableMusatahContractDetailsAdapter.toJson(writer, value.primaryMusataha)
        writer.name("secondaryMusataha")
        nullableMusatahContractDetailsAdapter.toJson(writer, value.secondaryMusataha)
        writer.name("isPrimaryMusatehExist")
        booleanAdapter.toJson(writer, value.isPrimaryMusatehExist)
        writer.name("applicationParties")
        listOfMusatahaPartyAdapter.toJson(writer, value.applicationParties)
        writer.endObject()
    }

    /**
     * The capacity matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 26 for
     * the type name and 1 for ")" make 48.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MusatahaApplicationDetails").append(')')
    }
}
