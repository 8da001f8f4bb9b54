/*
 * Maps a JSON object to a WaiverMusatahaApplicationResponse and back, reading its six keys in any
 * order and writing them in a fixed order. Nested objects and lists are handed to adapters that
 * are obtained from the Moshi instance at construction. As a result, how entries inside buyers,
 * tenants and owners are read depends on the adapters Moshi resolves for those element types. The
 * buyers and tenants lists share one list adapter, and any unknown key is skipped without error.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WaiverMusatahaApplicationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaiverMusatahaApplicationResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationDetails",
            "contractDetails",
            "buyers",
            "tenants",
            "owners",
            "selectedPartyToPay",
        )

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
        moshi.adapter(
            ApplicationDetails::class.java,
            emptySet(),
            "applicationDetails",
        )

    private val nullableContractDetailsAdapter: JsonAdapter<ContractDetails?> =
        moshi.adapter(
            ContractDetails::class.java,
            emptySet(),
            "contractDetails",
        )

    /**
     * Types.newParameterizedType builds the List<MusatahaParty> type so that Moshi can supply a
     * list adapter for that element type. The same instance parses both buyers and tenants.
     */
    private val nullableListOfMusatahaPartyAdapter: JsonAdapter<List<MusatahaParty>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MusatahaParty::class.java),
            emptySet(),
            "buyers",
        )

    private val nullableListOfMusatahaOwnerAdapter: JsonAdapter<List<MusatahaOwner>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MusatahaOwner::class.java),
            emptySet(),
            "owners",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "selectedPartyToPay",
        )

    /**
     * Each property starts null and stays null when its key is absent. For example,
     * {"buyers":[],"foo":{}} yields an empty buyers list, skips foo, and leaves the other five
     * properties null.
     */
    override fun fromJson(reader: JsonReader): WaiverMusatahaApplicationResponse {
        var applicationDetails: ApplicationDetails? = null
        var contractDetails: ContractDetails? = null
        var buyers: List<MusatahaParty>? = null
        var tenants: List<MusatahaParty>? = null
        var owners: List<MusatahaOwner>? = null
        var selectedPartyToPay: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index comes from the order in options. Branches 2 and 3 use the same party list
            // adapter, so buyers and tenants differ only in the key they came from.
            when (reader.selectName(options)) {
                0 -> applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
                1 -> contractDetails = nullableContractDetailsAdapter.fromJson(reader)
                2 -> buyers = nullableListOfMusatahaPartyAdapter.fromJson(reader)
                3 -> tenants = nullableListOfMusatahaPartyAdapter.fromJson(reader)
                4 -> owners = nullableListOfMusatahaOwnerAdapter.fromJson(reader)
                5 -> selectedPartyToPay = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WaiverMusatahaApplicationResponse(
            applicationDetails = applicationDetails,
            contractDetails = contractDetails,
            buyers = buyers,
            tenants = tenants,
            owners = owners,
            selectedPartyToPay = selectedPartyToPay,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WaiverMusatahaApplicationResponse?,
    ) {
        // Only the property values may be null when writing; a null response object itself throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each followed by its value from the
        // matching adapter, so a parsed response written back keeps one stable key order.
        writer.beginObject()
        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("contractDetails")
        nullableContractDetailsAdapter.toJson(writer, value.contractDetails)
        writer.name("buyers")
        nullableListOfMusatahaPartyAdapter.toJson(writer, value.buyers)
        writer.name("tenants")
        nullableListOfMusatahaPartyAdapter.toJson(writer, value.tenants)
        writer.name("owners")
        nullableListOfMusatahaOwnerAdapter.toJson(writer, value.owners)
        writer.name("selectedPartyToPay")
        nullableStringAdapter.toJson(writer, value.selectedPartyToPay)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WaiverMusatahaApplicationResponse)"
}
