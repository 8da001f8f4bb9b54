/*
 * Reads and writes MusatahaPermissionResponse as a JSON object with exactly two required keys,
 * parentContractTerm and contractTermModels. fromJson walks the object key by key, matches each
 * name against options, and passes the value to a delegate adapter that the Moshi instance
 * supplies at construction. A required key whose value comes back null fails at once, and a key
 * that never appeared fails after the object closes. toJson writes both keys in a fixed order
 * through the same delegates. No state changes after construction, so one instance can serve
 * repeated calls.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MusatahaPermissionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MusatahaPermissionResponse>() {

    /**
     * The indices here are what selectName returns: 0 for parentContractTerm and 1 for
     * contractTermModels, so this order must match the branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "parentContractTerm",
        "contractTermModels",
    )

    val musatahaContractTermAdapter: JsonAdapter<MusatahaContractTerm> =
        moshi.adapter(
            MusatahaContractTerm::class.java,
            emptySet(),
            "parentContractTerm",
        )

    /**
     * The parameterized type List<MusatahaContractTerm> lets Moshi pick a list adapter that reads
     * each element with the element type's adapter.
     */
    val listOfMusatahaContractTermAdapter: JsonAdapter<List<MusatahaContractTerm>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MusatahaContractTerm::class.java,
            ),
            emptySet(),
            "contractTermModels",
        )

    override fun fromJson(reader: JsonReader): MusatahaPermissionResponse {
        var selectedName: Int

        var parentContractTerm: MusatahaContractTerm? = null
        var contractTermModels: List<MusatahaContractTerm>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and leaves its name unread, which is why skipName comes
            // before skipValue. A repeated known key overwrites the earlier value.
            selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    parentContractTerm = musatahaContractTermAdapter.fromJson(reader)
                    if (parentContractTerm == null) {
                        throw Util.unexpectedNull(
                            "parentContractTerm",
                            "parentContractTerm",
                            reader,
                        )
                    }
                }

                1 -> {
                    contractTermModels = listOfMusatahaContractTermAdapter.fromJson(reader)
                    if (contractTermModels == null) {
                        throw Util.unexpectedNull(
                            "contractTermModels",
                            "contractTermModels",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject because keys may arrive in any order. A key absent
        // from the object throws here, whereas an explicit null throws inside the loop.
        if (parentContractTerm == null) {
            throw Util.missingProperty(
                "parentContractTerm",
                "parentContractTerm",
                reader,
            )
        }
        if (contractTermModels == null) {
            throw Util.missingProperty(
                "contractTermModels",
                "contractTermModels",
                reader,
            )
        }
        return MusatahaPermissionResponse(
            parentContractTerm = parentContractTerm,
            contractTermModels = contractTermModels,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MusatahaPermissionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                        "nullable values.",
            )
        }
        writer.beginObject()
        writer.name("parentContractTerm")
        musatahaContractTermAdapter.toJson(writer, value_.parentContractTerm)
        writer.name("contractTermModels")
        listOfMusatahaContractTermAdapter.toJson(writer, value_.contractTermModels)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MusatahaPermissionResponse)"
}
