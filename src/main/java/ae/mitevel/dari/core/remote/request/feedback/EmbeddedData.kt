/*
 * Holds the customer details and answers of one feedback survey submission as a JSON object. The
 * survey name, source and survey ID have defaults, and every other field must be given when it is
 * built.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbeddedData(
    val surveyName: String = "Dari \u2013 Happiness Meter",
    val source: String = "Mobile",
    val surveyID: String = "SV_PLACEHOLDER",
    val serviceName: String,
    val customerFirstName: String,
    val customerLastName: String,
    val customerFullName: String,
    val customerEmail: String,
    val customerNumber: String,
    val dateTime: String,
    val feedback: String,
    val applicationNumber: String,
    val NPS: String,
    val NPSComment: String,
    val NewRating: String,
    val languagePreference: String
) {
    companion object
}
