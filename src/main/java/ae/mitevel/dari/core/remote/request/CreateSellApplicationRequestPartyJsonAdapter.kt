/*
 * Converts CreateSellApplicationRequestParty to and from a four-key JSON object. fromJson matches
 * each key by its index in options and decodes it with one of three adapters fetched from the
 * Moshi instance at construction. It skips unknown keys, then builds the party, throwing if any
 * key was absent; a JSON-null value is rejected as soon as it is read. toJson writes the four keys
 * in a fixed order, renaming partyID to ownerId.
 */
package ae.mitevel.dari.core.remote.request

public class CreateSellApplicationRequestPartyJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<CreateSellApplicationRequestParty>() {
    /**
     * Indices 0 to 3 here are the branch numbers in fromJson, so changing this order means
     * renumbering those branches.
     */
    public val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "ownerId",
        "partyType",
        "subType",
        "sharePercentage",
    )

    public val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "partyID",
    )

    /**
     * This adapter is used for both partyType and subType.
     */
    public val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(),
        "partyType",
    )

    public val doubleAdapter: com.squareup.moshi.JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "sharePercentage",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CreateSellApplicationRequestParty {
        reader.beginObject()
        var partyID: Long? = null
        var partyType: String? = null
        var subType: String? = null
        var sharePercentage: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw fires when the delegate returns null, and the error names the
                // property partyID and the JSON key ownerId.
                0 -> partyID = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "partyID",
                    "ownerId",
                    reader,
                )
                1 -> partyType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "partyType",
                    "partyType",
                    reader,
                )
                2 -> subType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "subType",
                    "subType",
                    reader,
                )
                3 -> sharePercentage = doubleAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sharePercentage", "sharePercentage", reader)
                -1 -> {
                    // For an unknown key, skipValue discards the entire value, nested structures
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep this mapping independent of constructor order; the first absent
        // field, in partyID, partyType, subType, sharePercentage order, is the one reported, so an
        // object holding only ownerId fails on partyType.
        return CreateSellApplicationRequestParty(
            partyID = partyID ?: throw com.squareup.moshi.internal.Util.missingProperty("partyID", "ownerId", reader),
            partyType = partyType ?: throw com.squareup.moshi.internal.Util.missingProperty("partyType", "partyType", reader),
            subType = subType ?: throw com.squareup.moshi.internal.Util.missingProperty("subType", "subType", reader),
            sharePercentage = sharePercentage ?: throw com.squareup.moshi.internal.Util.missingProperty("sharePercentage", "sharePercentage", reader),
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: CreateSellApplicationRequestParty?) {
        // Null input throws instead of being written as JSON null; a nullSafe() wrapper is needed
        // for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerId")
        longAdapter.toJson(writer, value_.partyID)
        writer.name("partyType")
        stringAdapter.toJson(writer, value_.partyType)
        writer.name("subType")
        stringAdapter.toJson(writer, value_.subType)
        writer.name("sharePercentage")
        doubleAdapter.toJson(writer, value_.sharePercentage)
        writer.endObject()
    }

    /**
     * Always returns GeneratedJsonAdapter(CreateSellApplicationRequestParty); the 55 only sets the
     * builder's starting capacity.
     */
    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("CreateSellApplicationRequestParty")
        append(')')
    }
}
