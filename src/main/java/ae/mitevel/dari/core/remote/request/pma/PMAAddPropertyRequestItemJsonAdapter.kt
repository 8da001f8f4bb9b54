/*
 * Converts PMAAddPropertyRequestItem objects to and from JSON objects with Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed table of 35 names and sends the
 * value to one of four shared nullable adapters chosen by type. It collects the results in locals,
 * and a bit mask records whether count and id were seen. When both were seen, fromJson calls the
 * primary constructor directly; otherwise it uses Kotlin's synthetic defaults constructor, which
 * it looks up once by reflection and caches. toJson writes the same 35 keys in the same order from
 * the object's properties.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PMAAddPropertyRequestItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PMAAddPropertyRequestItem>() {
    /**
     * Key order here is the contract for fromJson: selectName returns the position of the matched
     * key, so index 18 means "area" and feeds unitArea. Reordering, inserting or removing a name
     * shifts every later index, and the when branches must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("municipalityId",
        "communityId", "municipalityNameAr", "municipalityNameEn", "districtNameAr",
        "districtNameEn", "communityNameAr", "communityNameEn", "propertyType",
        "plotId", "plotNumber", "unitNumber", "unitRegNumber", "buildingRegNumber",
        "premiseNumber", "unitUsageEn", "unitUsageAr", "bedrooms", "area",
        "buildingNameAr", "buildingNameEn", "buildingNumber", "roadEn", "roadAr",
        "plotAddress", "roadNumber", "unitClassificationId", "unitClassificationEn",
        "unitClassificationAr", "landUseNameEn", "landUseNameAr", "certificateType",
        "certificateNo", "count", "id")

    /**
     * One adapter serves every Long? key (municipalityId, communityId, plotId,
     * unitClassificationId, certificateType, id); the last argument is only the name Moshi reports
     * in lookup errors.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "municipalityID")

    /**
     * Shared by all 23 String? keys, from the municipality and district names through
     * certificateNo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "municipalityNameAr")

    /**
     * Shared by propertyType, bedrooms and count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "propertyType")

    /**
     * Only unitArea uses this adapter, and it is read from and written under the JSON key "area".
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "unitArea")

    @Volatile
    private var constructorRef: Constructor<PMAAddPropertyRequestItem>? = null

    /**
     * Reads one JSON object and returns a new item; the reader must be at the object's start and
     * is left just past its closing brace.
     */
    override fun fromJson(reader: JsonReader): PMAAddPropertyRequestItem? {
        // Every local starts as null, so a key missing from the JSON leaves null in the
        // direct-constructor path, and a key that appears twice keeps its last value.
        var municipalityId: Long? = null
        var communityId: Long? = null
        var municipalityNameAr: String? = null
        var municipalityNameEn: String? = null
        var districtNameAr: String? = null
        var districtNameEn: String? = null
        var communityNameAr: String? = null
        var communityNameEn: String? = null
        var propertyType: Int? = null
        var plotId: Long? = null
        var plotNumber: String? = null
        var unitNumber: String? = null
        var unitRegNumber: String? = null
        var buildingRegNumber: String? = null
        var premiseNumber: String? = null
        var unitUsageEn: String? = null
        var unitUsageAr: String? = null
        var bedrooms: Int? = null
        var unitArea: Double? = null
        var buildingNameAr: String? = null
        var buildingNameEn: String? = null
        var buildingNumber: String? = null
        var roadEn: String? = null
        var roadAr: String? = null
        var plotAddress: String? = null
        var roadNumber: String? = null
        var unitClassificationId: Long? = null
        var unitClassificationEn: String? = null
        var unitClassificationAr: String? = null
        var landUseNameEn: String? = null
        var landUseNameAr: String? = null
        var certificateType: Long? = null
        var certificateNo: String? = null
        var count: Int? = null
        var id: Long? = null
        // With all bits set, no defaultable parameter has been read yet; reading count clears the
        // bit worth 2, and reading id clears the bit worth 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unknown key together with its whole value, nested objects or arrays
                    // included, so the next hasNext and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> municipalityId = nullableLongAdapter.fromJson(reader)
                1 -> communityId = nullableLongAdapter.fromJson(reader)
                2 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                3 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                4 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                5 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                6 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                7 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                8 -> propertyType = nullableIntAdapter.fromJson(reader)
                9 -> plotId = nullableLongAdapter.fromJson(reader)
                10 -> plotNumber = nullableStringAdapter.fromJson(reader)
                11 -> unitNumber = nullableStringAdapter.fromJson(reader)
                12 -> unitRegNumber = nullableStringAdapter.fromJson(reader)
                13 -> buildingRegNumber = nullableStringAdapter.fromJson(reader)
                14 -> premiseNumber = nullableStringAdapter.fromJson(reader)
                15 -> unitUsageEn = nullableStringAdapter.fromJson(reader)
                16 -> unitUsageAr = nullableStringAdapter.fromJson(reader)
                17 -> bedrooms = nullableIntAdapter.fromJson(reader)
                18 -> unitArea = nullableDoubleAdapter.fromJson(reader)
                19 -> buildingNameAr = nullableStringAdapter.fromJson(reader)
                20 -> buildingNameEn = nullableStringAdapter.fromJson(reader)
                21 -> buildingNumber = nullableStringAdapter.fromJson(reader)
                22 -> roadEn = nullableStringAdapter.fromJson(reader)
                23 -> roadAr = nullableStringAdapter.fromJson(reader)
                24 -> plotAddress = nullableStringAdapter.fromJson(reader)
                25 -> roadNumber = nullableStringAdapter.fromJson(reader)
                26 -> unitClassificationId = nullableLongAdapter.fromJson(reader)
                27 -> unitClassificationEn = nullableStringAdapter.fromJson(reader)
                28 -> unitClassificationAr = nullableStringAdapter.fromJson(reader)
                29 -> landUseNameEn = nullableStringAdapter.fromJson(reader)
                30 -> landUseNameAr = nullableStringAdapter.fromJson(reader)
                31 -> certificateType = nullableLongAdapter.fromJson(reader)
                32 -> certificateNo = nullableStringAdapter.fromJson(reader)
                // Only count and id touch the mask, and a JSON null here still counts as present
                // and clears the bit, so the parameter gets null and not the class default.
                33 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                34 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        // Consumes the closing brace, which hasNext has reported by returning false.
        reader.endObject()
        // Worked value: -1 and ~2 gives -3, and -3 and ~4 gives -7, so -7 means both count and id
        // were read and every argument is known. Any other value sends construction through the
        // reflective path, so the data class's own defaults fill in whichever of the two was
        // absent.
        return if (mask0 == -7) {
            PMAAddPropertyRequestItem(
                municipalityId,
                communityId,
                municipalityNameAr,
                municipalityNameEn,
                districtNameAr,
                districtNameEn,
                communityNameAr,
                communityNameEn,
                propertyType,
                plotId,
                plotNumber,
                unitNumber,
                unitRegNumber,
                buildingRegNumber,
                premiseNumber,
                unitUsageEn,
                unitUsageAr,
                bedrooms,
                unitArea,
                buildingNameAr,
                buildingNameEn,
                buildingNumber,
                roadEn,
                roadAr,
                plotAddress,
                roadNumber,
                unitClassificationId,
                unitClassificationEn,
                unitClassificationAr,
                landUseNameEn,
                landUseNameAr,
                certificateType,
                certificateNo,
                count,
                id
            )
        } else {
            // The argument list mirrors the synthetic constructor Kotlin emits for a class with
            // defaults. It lists the 35 property types in declaration order, as boxed types
            // because each property is nullable. Two int masks follow, because 35 parameters need
            // more than one 32-bit mask, and then the marker type.
            val localConstructor: Constructor<PMAAddPropertyRequestItem> =
                constructorRef ?: PMAAddPropertyRequestItem::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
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
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The first mask covers parameters 0-31 (none defaulted), the second covers 32-34
            localConstructor.newInstance(
                municipalityId,
                communityId,
                municipalityNameAr,
                municipalityNameEn,
                districtNameAr,
                districtNameEn,
                communityNameAr,
                communityNameEn,
                propertyType,
                plotId,
                plotNumber,
                unitNumber,
                unitRegNumber,
                buildingRegNumber,
                premiseNumber,
                unitUsageEn,
                unitUsageAr,
                bedrooms,
                unitArea,
                buildingNameAr,
                buildingNameEn,
                buildingNumber,
                roadEn,
                roadAr,
                plotAddress,
                roadNumber,
                unitClassificationId,
                unitClassificationEn,
                unitClassificationAr,
                landUseNameEn,
                landUseNameAr,
                certificateType,
                certificateNo,
                count,
                id,
                -1,
                mask0,
                null
                )
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to accept null. Keys follow the
     * options order, and properties are read by their names on the class, such as municipalityID
     * for "municipalityId" and commUnityNameAr for "communityNameAr".
     */
    override fun toJson(writer: JsonWriter, value: PMAAddPropertyRequestItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null property appears as a JSON null or is dropped depends on the writer's
        // serializeNulls setting and is not decided here.
        writer.beginObject()
        writer.name("municipalityId")
        nullableLongAdapter.toJson(writer, value.municipalityID)
        writer.name("communityId")
        nullableLongAdapter.toJson(writer, value.communityId)
        writer.name("municipalityNameAr")
        nullableStringAdapter.toJson(writer, value.municipalityNameAr)
        writer.name("municipalityNameEn")
        nullableStringAdapter.toJson(writer, value.municipalityNameEn)
        writer.name("districtNameAr")
        nullableStringAdapter.toJson(writer, value.districtNameAr)
        writer.name("districtNameEn")
        nullableStringAdapter.toJson(writer, value.districtNameEn)
        writer.name("communityNameAr")
        nullableStringAdapter.toJson(writer, value.commUnityNameAr)
        writer.name("communityNameEn")
        nullableStringAdapter.toJson(writer, value.commUnityNameEn)
        writer.name("propertyType")
        nullableIntAdapter.toJson(writer, value.propertyType)
        writer.name("plotId")
        nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value.plotNumber)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value.unitNumber)
        writer.name("unitRegNumber")
        nullableStringAdapter.toJson(writer, value.unitRegNumber)
        writer.name("buildingRegNumber")
        nullableStringAdapter.toJson(writer, value.buildingRegNumber)
        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, value.premiseNumber)
        writer.name("unitUsageEn")
        nullableStringAdapter.toJson(writer, value.unitUsageEn)
        writer.name("unitUsageAr")
        nullableStringAdapter.toJson(writer, value.unitUsageAr)
        writer.name("bedrooms")
        nullableIntAdapter.toJson(writer, value.bedrooms)
        // unitArea goes out under "area", matching index 18 in options, so a written item reads
        // back into the same field.
        writer.name("area")
        nullableDoubleAdapter.toJson(writer, value.unitArea)
        writer.name("buildingNameAr")
        nullableStringAdapter.toJson(writer, value.buildingNameAr)
        writer.name("buildingNameEn")
        nullableStringAdapter.toJson(writer, value.buildingNameEn)
        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value.buildingNumber)
        writer.name("roadEn")
        nullableStringAdapter.toJson(writer, value.roadEn)
        writer.name("roadAr")
        nullableStringAdapter.toJson(writer, value.roadAr)
        writer.name("plotAddress")
        nullableStringAdapter.toJson(writer, value.plotAddress)
        writer.name("roadNumber")
        nullableStringAdapter.toJson(writer, value.roadNumber)
        writer.name("unitClassificationId")
        nullableLongAdapter.toJson(writer, value.unitClassificationId)
        writer.name("unitClassificationEn")
        nullableStringAdapter.toJson(writer, value.unitClassificationEn)
        writer.name("unitClassificationAr")
        nullableStringAdapter.toJson(writer, value.unitClassificationAr)
        writer.name("landUseNameEn")
        nullableStringAdapter.toJson(writer, value.landUseNameEn)
        writer.name("landUseNameAr")
        nullableStringAdapter.toJson(writer, value.landUseNameAr)
        writer.name("certificateType")
        nullableLongAdapter.toJson(writer, value.certificateType)
        writer.name("certificateNo")
        nullableStringAdapter.toJson(writer, value.certificateNo)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25
     * for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PMAAddPropertyRequestItem").append(')')
    }
}
