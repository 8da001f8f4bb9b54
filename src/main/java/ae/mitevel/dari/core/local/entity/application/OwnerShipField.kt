/*
 * Parcelable application field for one owner, holding a name, an order label and a list of detail
 * text fields, plus flags for show-more, company, edit and delete.
 */
package ae.mitevel.dari.core.local.entity.application

import android.annotation.SuppressLint

import kotlinx.parcelize.Parcelize

/**
 * The superclass receives key, an empty string, groupKey and order; showLessLimit defaults to 3
 * and key defaults to empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class OwnerShipField(
    val ownerName: String,
    val ownerOrder: String,
    val hasShowMore: Boolean = false,
    val showLessLimit: Int = 3,
    val ownerDetails: List<TextField>,
    override val groupKey: String,
    override val order: Int = 0,
    val isCompany: Boolean = false,
    override val key: String = "",
    val id: Long? = null,
    val canEdit: Boolean = false,
    val canDelete: Boolean = false,
) : ApplicationField(
    key,
    "",
    groupKey,
    order
) {
    /**
     * All four arguments are ignored, so the result is a copy equal to this field with no change
     * to title, description, hint or error message.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): ApplicationField = copy()
}
