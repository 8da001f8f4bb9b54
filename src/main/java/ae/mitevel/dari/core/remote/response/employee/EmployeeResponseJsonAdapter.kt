/*
 * Converts between a JSON paging object and EmployeeResponse with Moshi. fromJson makes one pass
 * over the object's keys, matches each key by its index in options, and reads the value into a
 * nullable local through the adapter for that field. Only after the closing brace does it require
 * the four integers to be present. toJson writes the same five keys in a fixed order. Both
 * directions share the key table and the adapters, which are built once in the constructor.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmployeeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeResponse>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 4 in
     * fromJson must keep the same order as these strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalPages",
        "number",
        "recordsTotal",
        "recordsFiltered",
        "employeeDetailList",
    )
    /**
     * One Int adapter serves all four integer keys; a JSON null it returns is rejected by the
     * branches in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalPages")
    /**
     * The list may be null, so no null check follows its read; the third argument names the
     * property, not the JSON key.
     */
    private val nullableListOfEmployeeItemAdapter: JsonAdapter<List<EmployeeItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EmployeeItem::class.java),
            emptySet(),
            "employees",
        )

    override fun fromJson(reader: JsonReader): EmployeeResponse {
        reader.beginObject()
        var totalPages: Int? = null
        var number: Int? = null
        var recordsTotal: Int? = null
        var recordsFiltered: Int? = null
        var employees: List<EmployeeItem>? = null
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here at once, while a key that is
                // absent fails only when the result is built.
                0 -> totalPages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)

                1 -> number = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)

                2 -> recordsTotal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recordsTotal", "recordsTotal", reader)

                3 -> recordsFiltered = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recordsFiltered", "recordsFiltered", reader)

                // A null or absent employeeDetailList leaves employees null without error, and an
                // empty array gives an empty list.
                4 -> employees = nullableListOfEmployeeItemAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value must both be skipped so the reader lands on the next
                    // key. For example,
                    // {"totalPages":3,"number":0,"recordsTotal":25,"recordsFiltered":25,"extra":1}
                    // skips extra and yields employees = null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"number":0,"recordsTotal":5,"recordsFiltered":5} reads cleanly but then
        // fails on the missing totalPages.
        return EmployeeResponse(
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            recordsTotal = recordsTotal
                ?: throw Util.missingProperty("recordsTotal", "recordsTotal", reader),
            recordsFiltered = recordsFiltered
                ?: throw Util.missingProperty("recordsFiltered", "recordsFiltered", reader),
            employees = employees,
        )
    }

    override fun toJson(writer: JsonWriter, value: EmployeeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when employees is null, so the output carries
        // "employeeDetailList":null instead of leaving the key out.
        writer.beginObject()
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("recordsTotal")
        intAdapter.toJson(writer, value.recordsTotal)
        writer.name("recordsFiltered")
        intAdapter.toJson(writer, value.recordsFiltered)
        writer.name("employeeDetailList")
        nullableListOfEmployeeItemAdapter.toJson(writer, value.employees)
        writer.endObject()
    }

    /**
     * Capacity 38 is exactly the length appended below: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("EmployeeResponse")
        append(')')
    }
}
