/*
 * Converts DRCAddManualPropertyRequest objects to and from JSON objects with sixteen keys. Three
 * of the keys (municipalityId, districtID and communityID) hold Long values, and the rest hold
 * nullable strings. fromJson matches each key by its index in options and buffers the value in a
 * local variable. It builds the request only after the whole object is read, and fails if an id
 * key is null or absent. toJson writes the same sixteen keys in the same order. The keys are
 * spelled separately in options, in the when branches and in the name() calls, so renaming or
 * reordering a key means changing all three places together.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DRCAddManualPropertyRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DRCAddManualPropertyRequest>() {
    /**
     * The position of a key here fixes the index selectName returns, so entry n must match branch
     * n in fromJson. For example, index 3 is the JSON name "districtID" but fills districtId, and
     * index 12, "onwaniAddress", fills onwaniCoordinates.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "municipalityId", "municipalityNameAr", "municipalityNameEn", "districtID",
        "districtNameEn", "districtNameAr", "communityID", "communityNameAr",
        "communityNameEn", "streetName", "entranceNumber", "propertyAddress",
        "onwaniAddress", "ownerEid", "plotNumber", "plotAddress"
    )

    /**
     * Shared by all three id keys, none of which accepts a JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "municipalityId")
    /**
     * Shared by all thirteen string keys; their branches have no null check, so a JSON null leaves
     * the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "municipalityNameAr")

    public override fun toString(): String =
        "GeneratedJsonAdapter(DRCAddManualPropertyRequest)"

    public override fun fromJson(reader: JsonReader): DRCAddManualPropertyRequest {
        // Every local starts null, so a key absent from the JSON leaves its property null. The
        // three id locals are nullable only so that their absence can be detected at construction.
        var municipalityId: Long? = null
        var municipalityNameAr: String? = null
        var municipalityNameEn: String? = null
        var districtId: Long? = null
        var districtNameEn: String? = null
        var districtNameAr: String? = null
        var communityId: Long? = null
        var communityNameAr: String? = null
        var communityNameEn: String? = null
        var streetName: String? = null
        var entranceNumber: String? = null
        var propertyAddress: String? = null
        var onwaniAddress: String? = null
        var ownerEid: String? = null
        var plotNumber: String? = null
        var plotAddress: String? = null

        reader.beginObject()
        // Keys are handled in whatever order they arrive; a repeated key overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails at once, naming both the Kotlin property and the JSON key,
                // while a missing key fails only after endObject.
                0 -> municipalityId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("municipalityId", "municipalityId", reader)
                1 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                2 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                3 -> districtId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("districtId", "districtID", reader)
                4 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                5 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                6 -> communityId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("communityId", "communityID", reader)
                7 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                8 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                9 -> streetName = nullableStringAdapter.fromJson(reader)
                10 -> entranceNumber = nullableStringAdapter.fromJson(reader)
                11 -> propertyAddress = nullableStringAdapter.fromJson(reader)
                12 -> onwaniAddress = nullableStringAdapter.fromJson(reader)
                13 -> ownerEid = nullableStringAdapter.fromJson(reader)
                14 -> plotNumber = nullableStringAdapter.fromJson(reader)
                15 -> plotAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for names not in options. The name and its whole
                    // value, nested objects or arrays included, are skipped so the reader stays in
                    // step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so none of the request's own defaults apply: absent
        // string keys become null and an absent id key throws.
        return DRCAddManualPropertyRequest(
            municipalityId = municipalityId ?: throw Util.missingProperty("municipalityId", "municipalityId", reader),
            municipalityNameAr = municipalityNameAr,
            municipalityNameEn = municipalityNameEn,
            districtId = districtId ?: throw Util.missingProperty("districtId", "districtID", reader),
            districtNameEn = districtNameEn,
            districtNameAr = districtNameAr,
            communityId = communityId ?: throw Util.missingProperty("communityId", "communityID", reader),
            communityNameAr = communityNameAr,
            communityNameEn = communityNameEn,
            streetName = streetName,
            entranceNumber = entranceNumber,
            propertyAddress = propertyAddress,
            onwaniCoordinates = onwaniAddress,
            ownerEID = ownerEid,
            plotNumber = plotNumber,
            plotAddress = plotAddress
        )
    }

    /**
     * Writes all sixteen keys, nulls included, in options order; whether a null string's key
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: DRCAddManualPropertyRequest?) {
        // A null request has no JSON form here; wrapping the adapter with nullSafe() handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("municipalityId")
        longAdapter.toJson(writer, value_.municipalityId)
        writer.name("municipalityNameAr")
        nullableStringAdapter.toJson(writer, value_.municipalityNameAr)
        writer.name("municipalityNameEn")
        nullableStringAdapter.toJson(writer, value_.municipalityNameEn)
        // Written names use the JSON spelling (districtID, communityID, ownerEid) rather than the
        // property names, mirroring what fromJson expects.
        writer.name("districtID")
        longAdapter.toJson(writer, value_.districtId)
        writer.name("districtNameEn")
        nullableStringAdapter.toJson(writer, value_.districtNameEn)
        writer.name("districtNameAr")
        nullableStringAdapter.toJson(writer, value_.districtNameAr)
        writer.name("communityID")
        longAdapter.toJson(writer, value_.communityId)
        writer.name("communityNameAr")
        nullableStringAdapter.toJson(writer, value_.communityNameAr)
        writer.name("communityNameEn")
        nullableStringAdapter.toJson(writer, value_.communityNameEn)
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value_.streetName)
        writer.name("entranceNumber")
        nullableStringAdapter.toJson(writer, value_.entranceNumber)
        writer.name("propertyAddress")
        nullableStringAdapter.toJson(writer, value_.propertyAddress)
        writer.name("onwaniAddress")
        // The onwaniCoordinates property goes out under the onwaniAddress key, matching index 12
        // in options.
        nullableStringAdapter.toJson(writer, value_.onwaniCoordinates)
        writer.name("ownerEid")
        nullableStringAdapter.toJson(writer, value_.ownerEID)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value_.plotNumber)
        writer.name("plotAddress")
        nullableStringAdapter.toJson(writer, value_.plotAddress)
        writer.endObject()
    }
}
