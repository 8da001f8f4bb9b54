/*
 * Shows each pre-validation error as a collapsible row with a title and a body text. onBind maps
 * the error's failure code to a PreValidationErrorCode and looks up the title and body text for
 * that code. It then fills the text's format placeholders with data from the error: days,
 * application numbers, blocked unit numbers or activity names. Tapping the header shows or hides
 * the body and turns the arrow icon.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.visible
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.extensions.getValidationErrorContent
import ae.mitevel.dari.commons.ui.extensions.getValidationErrorTitle
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.core.remote.response.ActivityAllowedValidator
import ae.mitevel.dari.core.remote.response.CompanyValidationError
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.ValidationError
import ae.mitevel.dari.features.application.prevalidation.databinding.RowPrevalidationItemBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Both diff checks compare only failureCode, so two errors with the same code but different
 * details count as the same, unchanged item.
 */
class PreValidationAdapter :
    BaseListAdapter<ValidationError>(
        areItemsTheSame = { old, new -> old.failureCode.contentEquals(new.failureCode) },
        areContentsTheSame = { old, new -> old.failureCode.contentEquals(new.failureCode) }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return ValidationVH(parent, inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ValidationVH).onBind(getItem(position), position)
    }

    class ValidationVH(parent: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<RowPrevalidationItemBinding>(inflateBinding(parent, inflater)) {

        @SuppressLint("SetTextI18n")
        fun onBind(item: ValidationError, index: Int) {
            binding.apply {
                // Codes with no matching key fall to UNKNOWN, which is handled by the else branch
                // below.
                val preValidationErrorCode =
                    PreValidationErrorCode.values().firstOrNull { it.key == item.failureCode }
                        ?: PreValidationErrorCode.UNKNOWN
                val context = itemView.context
                var contentTitle: String? = context.getValidationErrorTitle(item.failureCode)
                var content: String? = context.getValidationErrorContent(item.failureCode)
                if (preValidationErrorCode == PreValidationErrorCode.VAL008 ||
                    preValidationErrorCode == PreValidationErrorCode.VAL012
                ) {
                    // The title is formatted only when days is present and not empty; otherwise it
                    // is used as looked up.
                    if (item.days?.isNotEmpty() == true) {
                        contentTitle = contentTitle?.format(item.days)
                    }
                }
                content = when (preValidationErrorCode) {
                    // joinToString uses its default ", " separator, so ["A1", "B2"] becomes "A1,
                    // B2" in the content.
                    PreValidationErrorCode.VAL069,
                    PreValidationErrorCode.VAL061,
                    PreValidationErrorCode.VAL150,
                    -> content?.format(item.concurrentApplicationNumber?.joinToString { it })

                    PreValidationErrorCode.VAL999 -> {
                        content?.format(item.blockedUnitNumbers?.joinToString { it })
                    }

                    else -> {
                        if (item is CompanyValidationError) {
                            val issues = item.companyLicenseActivityIssues
                            if (issues != null) {
                                // For issues named X and Y this builds "\nX \n Y", which is
                                // appended to the content below.
                                var text = "\n"
                                issues.forEachIndexed { index, value ->
                                    val name = if (context.isAr()) value.activityNameAr else value.activityNameEn
                                    text += name
                                    if (index < issues.lastIndex) text += " \n "
                                }
                                "$content$text"
                            } else {
                                content
                            }
                        } else if (item is ActivityAllowedValidator) {
                            // Each details entry produces its own line, with the key and the
                            // comma-joined values as format arguments, e.g. "K" to [a, b] gives
                            // format("K", "a, b").
                            item.details.entries.joinToString(separator = "\n") { (key, value) ->
                                content?.format(key, value.joinToString(", ")).toString()
                            }
                        } else {
                            content
                        }
                    }
                }
                // contentTitle is passed as a string resource name and resolved to its text here.
                TVTitle.text = context.getStringByStringResourceName(contentTitle, null)
                TVContent.text = content
                // The first row is bound expanded and every other row collapsed.
                TVContent.visible = index == 0
                // A rotation of 180 marks the row as expanded and 0 marks it as collapsed.
                IVExpand.rotation = if (TVContent.visible) 180f else 0f
            }
        }

        init {
            // The listener is set once per holder, so it acts on whichever item is bound at the
            // time.
            binding.consHeader.setOnClickListener {
                toggleExpandStatus()
            }
        }

        /**
         * The expanded state is kept only in the views, so the next onBind resets it from the row
         * position.
         */
        fun toggleExpandStatus() {
            binding.apply {
                TVContent.visible = !TVContent.visible
                IVExpand.rotation = if (TVContent.visible) 180f else 0f
            }
        }

        companion object {
            fun inflateBinding(parent: ViewGroup, inflater: LayoutInflater): RowPrevalidationItemBinding {
                // attachToParent is false because RecyclerView adds the row view to the list
                // itself.
                return RowPrevalidationItemBinding.inflate(inflater, parent, false)
            }
        }
    }
}
