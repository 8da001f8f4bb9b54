/*
 * Holds one application field as decoded from JSON, with each Json annotation mapping a wire name
 * to a differently named property. The properties key, stepKey, type, order and isMandatory are
 * non-null, and the rest are nullable.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The names cross over: JSON "name" fills key while JSON "key" fills stepKey, and
 * ApplicationFieldJsonAdapter follows the same mapping.
 */
@JsonClass(generateAdapter = true)
data class ApplicationField(
    @param:Json(name = "name")
    val key: String,

    @param:Json(name = "panelName")
    val groupKey: String?,

    @param:Json(name = "key")
    val stepKey: String,

    @param:Json(name = "attributeSubType")
    val type: String,

    @param:Json(name = "order")
    val order: Int,

    @param:Json(name = "mandatory")
    val isMandatory: Boolean,

    @param:Json(name = "title")
    val title: String?,

    @param:Json(name = "mask")
    val mask: String?,

    @param:Json(name = "prefix")
    val prefix: String?,

    @param:Json(name = "hint")
    val hint: String?,

    @param:Json(name = "errorMsg")
    val errorMsg: String?,

    @param:Json(name = "inputType")
    val inputType: String?,

    @param:Json(name = "value")
    val value: String?,

    @param:Json(name = "values")
    val values: List<ApplicationFieldValues>?,

    @param:Json(name = "other")
    val other: String?,

    @param:Json(name = "description")
    val description: String?
)
