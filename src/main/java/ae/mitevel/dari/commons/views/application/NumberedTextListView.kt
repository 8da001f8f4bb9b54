/*
 * Shows a list of text values in a RecyclerView. Three adapters are chained: the items, a "show
 * more" footer and an "add" footer. submitFieldItems cuts the values to the field's visible
 * threshold and turns each footer on or off. rebind repeats this from numberedTextListField.
 * Callers must assign that property themselves, because submitFieldItems does not store the field
 * it receives, and both rebind and the show-more click read only the stored property.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.views.adapter.NumberedTextItemAdapter
import ae.mitevel.dari.commons.views.adapter.TextFooterAdapter
import ae.mitevel.dari.core.local.entity.application.NumberedTextListField
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NumberedTextListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ReBindableView {

    override val key: String?
        get() = numberedTextListField?.key
    var numberedTextListField: NumberedTextListField? = null
    var onRemoveClickListener: ((Long) -> Unit) = { }
    var onEditClickListener: ((Long) -> Unit) = { }
    var onAddClickListener: (() -> Unit) = { }
    val textItemsAdapter = NumberedTextItemAdapter()
    /**
     * A tap submits every value from the stored field, not from the last field passed to
     * submitFieldItems, and then hides this footer.
     */
    val showMoreAdapter = TextFooterAdapter().apply {
        onAddClick = {
            val list = numberedTextListField?.values
            textItemsAdapter.submitList(list)
            showFooter = (false)
        }
    }
    val addButtonAdapter = TextFooterAdapter().apply {
        onAddClick = {
            onAddClickListener()
        }
    }

    init {
        // The order of the adapters sets the order on screen: values first, then show-more, then
        // the add button.
        val adapter = ConcatAdapter(
            textItemsAdapter,
            showMoreAdapter,
            addButtonAdapter
        )
        this.adapter = adapter
        this.layoutManager = LinearLayoutManager(context)
        val spacing = resources.getDimensionPixelSize(R.dimen._4sdp)
        setItemDecorationSpacing(spacing, spacing)
    }

    override fun rebind() {
        numberedTextListField?.let { submitFieldItems(it) }
    }

    fun submitFieldItems(field: NumberedTextListField) {
        // A threshold of -1 shows every value
        val visibleThreshold = field.visibleThreshold
        val valuesList = if (visibleThreshold == -1) {
            field.values
        } else {
            // minOf keeps the end index inside the list. With a threshold of 3, five values show
            // the first three. With a threshold of 10, two values show both.
            field.values.subList(0, minOf(visibleThreshold, field.values.size))
        }
        textItemsAdapter.submitList(valuesList)

        // A null addMoreText hides the add footer. Otherwise the text is shown with a "+ " prefix.
        field.addMoreText?.let { addMoreText ->
            addButtonAdapter.showFooter = (true)
            addButtonAdapter.footerText = ("+ $addMoreText")
        } ?: run { addButtonAdapter.showFooter = false }

        // The footer shows only when the list was cut short, for example 3 of 5 values shown.
        val shouldShowMore = visibleThreshold != -1 && textItemsAdapter.itemCount != field.values.size
        showMoreAdapter.showFooter = (shouldShowMore)
        showMoreAdapter.footerText = (field.showMoreText ?: resources.getString(R.string.show_more))
    }
}
