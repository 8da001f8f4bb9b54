/*
 * Shows properties paired with their validation errors as expandable rows. The adapter diffs rows
 * by property id and treats contents as unchanged when the error lists are equal. Each bind resets
 * the row to collapsed and builds a numbered, styled text of error titles and contents. The view
 * holder's click listener toggles that text and keeps the background, label and arrow in step with
 * its visibility.
 */
package ae.mitevel.dari.commons.views.validation.properties

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.PropertyValidationRowItemBinding
import ae.mitevel.dari.commons.ui.extensions.getValidationErrorContent
import ae.mitevel.dari.commons.ui.extensions.getValidationErrorTitle
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.core.local.entity.ValidationError
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows match by property id, so a changed error list for the same property redraws that row rather
 * than replacing it.
 */
class PropertyValidationAdapter : BaseListAdapter<Pair<Property, List<ValidationError>>>(
    { old, new -> old.first.id == new.first.id },
    { old, new -> old.second == new.second }
) {
    class ValidationVH(parent: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<PropertyValidationRowItemBinding>(
            PropertyValidationRowItemBinding.inflate(inflater, parent)
        ) {
        /**
         * The listener is attached once per holder and reads only the current visibility, so it
         * keeps working when the holder is rebound to another item.
         */
        init {
            with(binding) {
                val listener = View.OnClickListener {
                    // Visibility flips first; the lines below read the new state to pick the
                    // colour, label and arrow.
                    validationsTV.setVisible(validationsTV.visibility != View.VISIBLE)
                    container.setBackgroundColor(
                        if (validationsTV.visibility == View.VISIBLE) {
                            root.context.resources.getColor(R.color.white)
                        } else {
                            root.context.resources.getColor(R.color.lightGray)
                        }
                    )
                    TVShowMore.text = if (validationsTV.visibility == View.VISIBLE) {
                        root.context.getString(R.string.label_show_less)
                    } else {
                        root.context.getString(R.string.label_show_more)
                    }
                    IVShowMore.rotation = if (validationsTV.visibility == View.VISIBLE) {
                        // Turns the arrow around while the text is expanded.
                        180f
                    } else {
                        0f
                    }
                }
                // A Group does not receive clicks itself, so attach the listener to each referenced view
                val group: Group = GRShowMore
                // A referenced id with no view in the hierarchy yields null and is skipped.
                group.referencedIds.forEach { id ->
                    group.rootView.findViewById<View>(id)?.setOnClickListener(listener)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        with(holder as ValidationVH) {
            binding.property = item.first
            val textView = binding.validationsTV
            // Recycled holders may still be expanded from an earlier item, so each bind forces the
            // collapsed state to match the listener's expectations.
            textView.setVisible(false)
            binding.container.setBackgroundColor(binding.root.context.resources.getColor(R.color.lightGray))
            binding.TVShowMore.text = binding.root.context.getString(R.string.label_show_more)
            binding.IVShowMore.rotation = 0f
            val context = binding.root.context
            val spannableBuilder = SpannableBuilder(context)
            val header: TextSpanOption.() -> Unit = {
                semiBold()
                textSize(R.dimen._13ssp)
                textColor(R.color.violet)
            }
            val text: TextSpanOption.() -> Unit = {
                regular()
                textSize(R.dimen._13ssp)
                textColor(R.color.gray)
            }
            item.second
                .map {
                    // With no localized title for the code, the raw errorMessage is used; the
                    // content falls back the same way.
                    val validationErrorTitle = context.getValidationErrorTitle(it.errorCode) ?: it.errorMessage
                    var validationErrorContent = context.getValidationErrorContent(it.errorCode)
                        ?: it.errorMessage
                    if (validationErrorContent != null) {
                        // Only for these two codes is the content treated as a format string and
                        // filled with applicationNumbers; other codes show their content
                        // unchanged.
                        if (it.errorCode in arrayOf(
                                PreValidationErrorCode.VAL061.key,
                                PreValidationErrorCode.VAL069.key
                            )
                        ) {
                            validationErrorContent = validationErrorContent.format(
                                it.applicationNumbers
                            )
                        }
                    }
                    // Either side may be null; pairs with a null or blank side are dropped before
                    // numbering, so three errors where the second lacks content show as "1." and
                    // "2.".
                    validationErrorTitle to validationErrorContent
                }
                .filter { !it.first.isNullOrBlank() && !it.second.isNullOrBlank() }
                .forEachIndexed { index, pair ->
                    spannableBuilder.appendText("${index + 1}. ${pair.first!!}", header)
                    // Each entry is title, line break, content, then a blank line before the next
                    // entry.
                    spannableBuilder.appendText("\n", null)
                    spannableBuilder.appendText(pair.second!!, text)
                    spannableBuilder.appendText("\n", null)
                    spannableBuilder.appendText("\n", null)
                }

            // The built text replaces whatever the recycled view showed before.
            textView.text = spannableBuilder.builder
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses the same holder, whatever the viewType.
        return ValidationVH(parent, inflater)
    }
}
