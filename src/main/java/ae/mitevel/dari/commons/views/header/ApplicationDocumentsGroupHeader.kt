/*
 * A collapsible header for a group of application documents: it inflates its title layout into
 * itself, toggles a caller-supplied list of views on each click, and can show a status label with
 * text, icon and colour. rebind reads the bound ApplicationField to set visibility and the
 * mandatory asterisk, and reuses the title property. Callers assign title, applicationField and
 * collapsableViews before rebind or clicks for them to take effect.
 */
package ae.mitevel.dari.commons.views.header

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationDocumentsGroupTitleBinding
import ae.mitevel.dari.commons.ui.extensions.getColor
import ae.mitevel.dari.commons.ui.extensions.getDrawable
import ae.mitevel.dari.commons.ui.extensions.getMessageRes
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

class ApplicationDocumentsGroupHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
    val binding: WidgetApplicationDocumentsGroupTitleBinding
    /**
     * Null until applicationField is assigned.
     */
    override val key: String?
        get() = applicationField?.key
    var applicationField: ApplicationField? = null
    var title: String? = null
    var isMandatory: Boolean = false
    var isCollapsed: Boolean = false
    var collapsableViews: List<View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_application_documents_group_title, this)
        binding = WidgetApplicationDocumentsGroupTitleBinding.bind(this)
        // Views are set from isCollapsed before it flips, so init leaves isCollapsed true with the
        // button at 180, and the first click hides collapsableViews, sets isCollapsed false and
        // rotates the button to 0.
        setOnClickListener { collapseExpand() }
        // Runs while collapsableViews is still null, so it only flips the flag and rotates the
        // button.
        collapseExpand()
    }

    override fun rebind() {
        // A missing field, or one whose isHidden is null, counts as visible.
        val visible = !(applicationField?.isHidden ?: false)
        setVisible(visible)
        collapsableViews?.forEach { it.setVisible(visible) }
        // Overwrites any value set directly, with false when there is no field.
        isMandatory = applicationField?.isMandatory ?: false
        setTitleAndMandatory(title, isMandatory)
    }

    private fun collapseExpand() = with(binding) {
        collapsableViews?.forEach { it.setVisible(!isCollapsed) }
        isCollapsed = !isCollapsed
        collapseBtn.rotation = if (isCollapsed) 180f else 0f
    }

    fun setDocumentStatus(value: DocumentStatus) {
        updateUIWithDocumentStatus(value)
    }

    fun setTitleAndMandatory(title: String?, isMandatory: Boolean) {
        // A null title leaves the previous text in place.
        if (title != null) {
            binding.titleTV.text = SpannableBuilder(context).also { builder ->
                builder.appendText(title, null)
                if (isMandatory) {
                    builder.space()
                    builder.appendText("*") {
                        textColor(R.color.color_929EAF)
                    }
                }
            }.builder
        }
    }

    // Status is compared by key, so any status sharing UNKNOWN's key stays hidden
    private fun updateUIWithDocumentStatus(value: DocumentStatus) = with(binding) {
        statusTV.setVisible(value.key != DocumentStatus.UNKNOWN.key)
        // For UNKNOWN the earlier text, icon and colour stay set but hidden.
        if (value.key != DocumentStatus.UNKNOWN.key) {
            statusTV.text = statusTV.resources.getString(value.getMessageRes())
            statusTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    statusTV.context, value.getDrawable()
                ), null, null, null
            )
            statusTV.setTextColor(
                statusTV.resources.getColor(
                    value.getColor()
                )
            )
        }
    }
}
