/*
 * Renders a form field listing properties that were either added manually or selected, and routes
 * add, select, remove and show-all actions to lambdas the caller supplies. The init block inflates
 * the layout, wires the buttons and sets up the list. bind then picks which list to show and
 * builds the matching adapter. applicationField holds the field that rebind and the add-more
 * button read, but bind does not set it, so callers assign it themselves. Buttons read the
 * callback properties at click time, while adapters capture their current values when bind runs.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.FieldSelectOrAddPropertyBinding
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.views.adapter.SelectedPropertiesAdapter
import ae.mitevel.dari.commons.views.adapter.ShowAllAdapter
import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import kotlin.math.min

class SelectOrAddPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {

    val binding: FieldSelectOrAddPropertyBinding

    /**
     * Null until a caller assigns it. While null, key is null, rebind does nothing and the
     * add-more button ignores clicks.
     */
    var applicationField: SelectOrAddUnitsManuallyField? = null

    override val key: String?
        get() = applicationField?.key

    init {
        LayoutInflater.from(context).inflate(R.layout.field_select_or_add_property, this)
        val view = this
        binding = ae.mitevel.dari.commons.views.databinding.FieldSelectOrAddPropertyBinding.bind(view)

        // These lambdas read the callback properties at click time, so listeners assigned after
        // construction still take effect.
        binding.selectBtn.setOnClickListener { onSelectUnitClickListener() }
        binding.addBtn.setOnClickListener { onAddUnitClickListener() }
        binding.addedPropertiesRV.layoutManager = LinearLayoutManager(context)
        binding.addedPropertiesRV.defaultConfigs()
        // Follows whatever is already listed: if any manually added property exists it opens the
        // add flow, otherwise the select flow.
        binding.addMoreBtn.setOnClickListener {
            applicationField?.let {
                if (it.addedProperties.isNotEmpty()) {
                    onAddUnitClickListener()
                } else {
                    onSelectUnitClickListener()
                }
            }
        }
    }

    private fun missingViewError(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))


    /**
     * With both lists empty, only the empty view shows and no branch of the when runs, so the
     * hidden list keeps its previous adapter. When both lists are filled, the manually added
     * properties take precedence.
     */
    fun bind(field: SelectOrAddUnitsManuallyField) {
        val propertiesNotExist =
            field.selectedProperties.isEmpty() && field.addedProperties.isEmpty()
        binding.emptyView.setVisible(propertiesNotExist)
        binding.addedPropertiesRV.setVisible(!propertiesNotExist)
        binding.addMoreGroup.setVisible(field.canAddRemove && !propertiesNotExist)
        when {
            field.addedProperties.isNotEmpty() -> {


                binding.addedPropertiesRV.run {
                    // Clears every decoration, including the divider that the selected branch
                    // adds, before showing manual entries.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    adapter = ManuallyAddedPropertyAdapter(
                        field.canAddRemove,
                        onRemoveManuallyAddedProperty
                    ).apply {
                        submitList(field.addedProperties)
                    }
                }
            }

            // Shows at most showThreshold items. With a threshold of 3 and 5 selected, subList(0,
            // min(5, 3)) keeps 3 and a show-all row follows. With 2 selected, 2 are kept and that
            // single adapter is set directly.
            field.selectedProperties.isNotEmpty() -> {
                val adapters = ArrayList<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()
                SelectedPropertiesAdapter().apply {
                    this.canRemove = field.canAddRemove
                    onRemoveClickListener = onRemoveSelectedProperty
                    submitList(
                        field.selectedProperties.subList(
                            0,
                            min(field.selectedProperties.size, field.showThreshold)
                        ).map { it.toUIModel(!context.isAr, false) }
                    )
                }.also {
                    adapters.add(it)
                }
                binding.addedPropertiesRV.addDividerDecorator(
                    R.drawable.divider_8dp,
                )
                if (field.selectedProperties.size > field.showThreshold) {
                    adapters.add(
                        ShowAllAdapter(
                            R.string.show_all_property,
                            R.color.colorPrimary
                        ).apply {
                            showAll = true
                            notifyItemInserted(0)
                            onShowAllClick = onShowAllProperties
                        })
                }
                // The "show all" row is only appended when the list is cut at the threshold
                binding.addedPropertiesRV.adapter =
                    if (adapters.size > 1) ConcatAdapter(*adapters.toTypedArray()) else adapters[0]
            }
        }

    }

    var onAddUnitClickListener: () -> Unit = {}
    var onSelectUnitClickListener: () -> Unit = {}
    /**
     * Passed into the adapter during bind, so a new value only reaches the list after the next
     * bind or rebind. onRemoveSelectedProperty and onShowAllProperties behave the same way.
     */
    var onRemoveManuallyAddedProperty: (ManualPropertyData) -> Unit = {}
    var onRemoveSelectedProperty: (Long) -> Unit = {}
    var onShowAllProperties: () -> Unit = {}

    /**
     * Re-renders from the stored applicationField using the current callbacks.
     */
    override fun rebind() {
        applicationField?.let(::bind)
    }
}
