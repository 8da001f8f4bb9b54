/*
 * A Moshi adapter that reads a JSON object whose values are lists of failure entries, then
 * regroups every listed property by its plotID. Each property becomes a validation message that
 * carries its parent entry's failure code and its own application numbers. The grouped map is
 * wrapped in the nested validation response types. Writing JSON is not supported.
 */
package ae.mitevel.dari.core.remote.parser

import ae.mitevel.dari.core.remote.response.ApplicationPostValidationErrorResponse
import ae.mitevel.dari.core.remote.response.PostValidationPropertiesFailureList
import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse
import ae.mitevel.dari.core.remote.response.pma.ValidationMessagesResponse
import ae.mitevel.dari.core.remote.response.pma.ValidationResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApplicationPostValidationErrorResponseParser : JsonAdapter<ApplicationPostValidationErrorResponse>() {
    private val moshi = Moshi.Builder().build()

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ApplicationPostValidationErrorResponse? {
        val mapType = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, PostValidationPropertiesFailureList::class.java)
        )

        // Lenient mode accepts JSON that strict parsing would reject. If the parsed map is null,
        // the fields?.let below makes fromJson return null.
        val adapter = moshi.adapter<Map<String, List<PostValidationPropertiesFailureList>>>(mapType).lenient()
        val fields = adapter.fromJson(reader)

        return fields?.let {
            // The outer object keys are discarded. For example, an entry with code F1 listing
            // properties with plotID 7 and 9 yields the pairs ("7", F1) and ("9", F1).
            val errorEntries = fields.values.asSequence().flatMap { errorCodes ->
                errorCodes.flatMap { failureList ->
                    failureList.properties.orEmpty().map { property ->
                        val key = property.plotID?.toString().orEmpty() // plotID is the grouping key
                        key to PropertyErrorTemp(
                            failureCode = failureList.failureCode,
                            applicationNumbers = property.applicationNumbers,
                        )
                    }
                }
            }

            // groupBy keeps keys in first-seen order. For example, plotID 7 failing with F1 and
            // then F2 gives "7" -> [F1, F2].
            val groupedByKey = errorEntries
                .groupBy { it.first } // Group by plotID-based key
                .mapValues { it.value.map { value -> value.second } }

            val propertiesValidationResponse = groupedByKey.mapValues { (_, errors) ->
                errors.map { temp ->
                    ValidationMessagesResponse(
                        null,
                        temp.failureCode,
                        temp.applicationNumbers
                    )
                }
            }.let { PropertiesValidationResponse(ValidationResponse(null, it)) }

            ApplicationPostValidationErrorResponse(propertiesValidationResponse)
        }
    }

    /**
     * Serialization always throws, so this adapter can only be used for reading.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationPostValidationErrorResponse?) {
        throw UnsupportedOperationException()
    }
    /**
     * A holder that pairs a failure code with one property's application numbers until they are
     * turned into ValidationMessagesResponse objects.
     */
    data class PropertyErrorTemp(
        val failureCode: String?,
        val applicationNumbers: List<String>? = null
    )

}
