/*
 * Serializes SaveMusatahaRequest as a JSON object. Its contractDetail value is read and written by
 * the SaveContractDetail adapter obtained from Moshi, so errors in the nested object surface from
 * that adapter. fromJson stores each recognized key in a nullable local and rejects explicit nulls
 * for all three keys. After endObject it rejects any key that never appeared. toJson writes the
 * three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveMusatahaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveMusatahaRequest>() {

    /**
     * Key case differs between entries: applicationId starts lowercase while PermissionId starts
     * uppercase. selectName compares exactly, so a body with "permissionId" has that key skipped
     * and then fails with missingProperty.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "contractDetail",
        "applicationId",
        "PermissionId",
    )

    val saveContractDetailAdapter: JsonAdapter<SaveContractDetail> =
        moshi.adapter(
            SaveContractDetail::class.java,
            emptySet(),
            "contractDetail",
        )

    /**
     * Long::class.javaPrimitiveType!! asks for the primitive long adapter. The value read comes
     * back as a Long object, so the null checks in fromJson can apply to it.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "applicationId",
        )

    /**
     * Int::class.javaObjectType gives the boxed Integer element type, because a parameterized List
     * type cannot take a primitive argument.
     */
    val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType,
            ),
            emptySet(),
            "permissionId",
        )

    override fun fromJson(reader: JsonReader): SaveMusatahaRequest {
        var selectedName: Int

        var contractDetail: SaveContractDetail? = null
        var applicationId: Long? = null
        var permissionId: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contractDetail = saveContractDetailAdapter.fromJson(reader)
                    if (contractDetail == null) {
                        throw Util.unexpectedNull(
                            "contractDetail",
                            "contractDetail",
                            reader,
                        )
                    }
                }

                1 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull(
                            "applicationId",
                            "applicationId",
                            reader,
                        )
                    }
                }

                2 -> {
                    // An empty JSON array is accepted and gives an empty list; only null or an
                    // absent key fails.
                    permissionId = listOfIntAdapter.fromJson(reader)
                    if (permissionId == null) {
                        throw Util.unexpectedNull(
                            "permissionId",
                            "PermissionId",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()

        if (contractDetail == null) {
            throw Util.missingProperty("contractDetail", "contractDetail", reader)
        }
        if (applicationId == null) {
            throw Util.missingProperty("applicationId", "applicationId", reader)
        }
        if (permissionId == null) {
            throw Util.missingProperty("permissionId", "PermissionId", reader)
        }
        // applicationId.toLong() unboxes the smart-cast Long. For example, applicationId 42 and
        // PermissionId [3, 7] yield a request with permissionId listOf(3, 7).
        return SaveMusatahaRequest(
            contractDetail = contractDetail,
            applicationId = applicationId.toLong(),
            permissionId = permissionId,
        )
    }

    /**
     * Throws rather than writing JSON null for a null request; wrap the adapter with nullSafe()
     * where null is possible.
     */
    override fun toJson(writer: JsonWriter, request: SaveMusatahaRequest?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("contractDetail")
        saveContractDetailAdapter.toJson(writer, request.contractDetail)
        writer.name("applicationId")
        longAdapter.toJson(writer, request.applicationId)
        writer.name("PermissionId")
        listOfIntAdapter.toJson(writer, request.permissionId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SaveMusatahaRequest)"
}
