/*
 * Converts one page of property records between JSON and EmployeePropertyResponse for Moshi.
 * fromJson reads four required page counters through a primitive int adapter, plus a nullable
 * list. Each element of the list is decoded by the adapter Moshi supplies for
 * EmployeePropertyResponseItem. Values are gathered in local variables, and the response is built
 * only after endObject. So a missing counter fails only once the whole object, list included, has
 * been consumed.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmployeePropertyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeePropertyResponse>() {

    /**
     * Indices 0 to 4 match the when branches in fromJson. The list is read from and written to the
     * key "employeePropertyList", while the property is named employeesProperties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalPages", "number", "recordsTotal", "recordsFiltered", "employeePropertyList"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "totalPages"
    )
    /**
     * Types.newParameterizedType builds the List<EmployeePropertyResponseItem> type, so Moshi can
     * return a list adapter that decodes each element.
     */
    private val nullableListOfEmployeePropertyResponseItemAdapter: JsonAdapter<List<EmployeePropertyResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, EmployeePropertyResponseItem::class.java
            ),
            emptySet(),
            "employeesProperties"
        )
    override fun fromJson(reader: JsonReader): EmployeePropertyResponse {
        var totalPages: Int? = null
        var number: Int? = null
        var recordsTotal: Int? = null
        var recordsFiltered: Int? = null
        var employeesProperties: List<EmployeePropertyResponseItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each counter rejects JSON null at once with unexpectedNull. A null list is
                // allowed and leaves employeesProperties null.
                0 -> totalPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                1 -> number = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> recordsTotal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recordsTotal", "recordsTotal", reader)
                3 -> recordsFiltered = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recordsFiltered", "recordsFiltered", reader)
                4 -> employeesProperties = nullableListOfEmployeePropertyResponseItemAdapter.fromJson(
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"totalPages":3,"number":0,"recordsTotal":25,"recordsFiltered":25} builds a
        // response with a null list. If "number" is dropped from that input, missingProperty is
        // thrown here.
        return EmployeePropertyResponse(
            totalPages = totalPages ?: throw Util.missingProperty(
                "totalPages", "totalPages", reader
            ),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            recordsTotal = recordsTotal ?: throw Util.missingProperty(
                "recordsTotal", "recordsTotal", reader
            ),
            recordsFiltered = recordsFiltered ?: throw Util.missingProperty(
                "recordsFiltered", "recordsFiltered", reader
            ),
            employeesProperties = employeesProperties
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeePropertyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("recordsTotal")
        intAdapter.toJson(writer, value_.recordsTotal)
        writer.name("recordsFiltered")
        intAdapter.toJson(writer, value_.recordsFiltered)
        writer.name("employeePropertyList")
        nullableListOfEmployeePropertyResponseItemAdapter.toJson(writer, value_.employeesProperties)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EmployeePropertyResponse").append(')')
    }
}
