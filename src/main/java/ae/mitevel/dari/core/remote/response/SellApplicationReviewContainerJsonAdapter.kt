/*
 * Reads and writes SellApplicationReviewContainer JSON by hand, in the form of a Moshi generated
 * adapter. It hands the nested "application" object to the adapter for
 * SellApplicationReviewResponse and "applicationDetails" to a nullable ApplicationDetails adapter,
 * both obtained from the given Moshi instance. fromJson requires "application" to be present and
 * non-null and lets the details be absent or null. The superclass values are derived in the
 * constructor, so this adapter does not parse or write them.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SellApplicationReviewContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellApplicationReviewContainer>() {
    /**
     * Index 0 is "application" and index 1 is "applicationDetails", which match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "application",
        "applicationDetails",
    )

    /**
     * The Kotlin property is applicationResponse, but its JSON key is "application".
     */
    private val sellApplicationReviewResponseAdapter: JsonAdapter<SellApplicationReviewResponse> =
        moshi.adapter(
            SellApplicationReviewResponse::class.java,
            emptySet(),
            "applicationResponse",
        )

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
        moshi.adapter(
            ApplicationDetails::class.java,
            emptySet(),
            "applicationDetails",
        )

    /**
     * For {"applicationDetails":null,"application":{...}}, the key order does not matter, details
     * stay null, and the container is built from the parsed application alone.
     */
    override fun fromJson(reader: JsonReader): SellApplicationReviewContainer {
        var applicationResponse: SellApplicationReviewResponse? = null
        var applicationDetails: ApplicationDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null under "application" fails at once; an absent key is caught after
                    // endObject by missingProperty.
                    applicationResponse =
                        sellApplicationReviewResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "applicationResponse",
                                "application",
                                reader,
                            )
                }

                1 -> {
                    applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SellApplicationReviewContainer(
            applicationResponse = applicationResponse ?: throw Util.missingProperty(
                "applicationResponse",
                "application",
                reader,
            ),
            applicationDetails = applicationDetails,
        )
    }

    /**
     * Both keys are always written under their JSON names, so the result parses back through
     * fromJson; a null container is rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SellApplicationReviewContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("application")
        sellApplicationReviewResponseAdapter.toJson(writer, value.applicationResponse)

        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SellApplicationReviewContainer)"
}
