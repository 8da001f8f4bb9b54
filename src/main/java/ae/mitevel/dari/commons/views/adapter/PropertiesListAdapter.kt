/*
 * Keeps two maps of row state keyed by property id: which properties are selected and which carry
 * a validation error. These survive paging because they are not stored on the items. Callers
 * change the state through selectAll, unSelectId and unSelectAll, and taps change it through
 * toggle. Every change rebinds all rows, and bind reads the state back to set check boxes, the
 * add/remove button and the error row.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.databinding.PropertyListPropertyCardBinding
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Paged list of property cards, each with the property's title, numbers, type and address.
 * Depending on selectionMode a card opens the property, toggles its check box (single or multiple
 * choice) or its add/remove button; a building card opens the building. A property that failed validation is shown unselected with its error row.
 */
class PropertiesListAdapter : BasePagedListAdapter<Property>(
    areItemsTheSame = { old, new -> old.id == new.id },
    areContentsTheSame = { old, new -> old == new }
) {

    // NONE opens a property on tap. SINGLE and MULTI show the check box. ADD_REMOVE shows the
    // add/remove button instead.
    enum class SelectionMode { NONE, SINGLE, MULTI, ADD_REMOVE }

    var selectionMode: SelectionMode = SelectionMode.NONE
        set(value) {
            field = value
            // Every row is rebound because which controls are visible depends on the mode.
            notifyItemRangeChanged(0, itemCount)
        }

    // Only handed to the card's binding for its layout expressions.
    var propertySystemType: PropertySystemType? = null

    var onPropertyClickListener: (Property) -> Unit = {}
    var onBuildingClickListener: (Property) -> Unit = {}
    var onPropertySelectedListener: (Property) -> Unit = {}
    var onPropertyUnSelectedListener: (Property) -> Unit = {}
    var onShowAllValidationErrors: (PropertiesValidation) -> Unit = {}

    // A linked set that ignores duplicate ids and may hold ids whose items are not loaded.
    private val selectedIds = linkedSetOf<Long>()
    private val validationErrors = mutableMapOf<Long, PropertiesValidation>()

    // Fires no selection listeners and does not enforce SINGLE mode. Clears any stored error for
    // each id.
    fun selectAll(ids: List<Long>) {
        selectedIds += ids
        ids.forEach { validationErrors.remove(it) }
        notifyItemRangeChanged(0, itemCount)
    }

    fun unSelectId(id: Long, validationError: PropertiesValidation?) {
        selectedIds -= id
        // A null error clears the stored one, so the row's error view hides on the next bind.
        if (validationError != null) validationErrors[id] = validationError else validationErrors.remove(id)
        notifyItemRangeChanged(0, itemCount)
    }

    fun unSelectAll() {
        // Validation errors are left in place.
        selectedIds.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder =
        PropertyViewHolder(PropertyListPropertyCardBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder items are null, and their rows are left unbound.
        val item = getItem(position) ?: return
        (holder as PropertyViewHolder).bind(item)
    }

    /**
     * A tap on the card's check box or add/remove button flips the property's selection.
     */
    private fun toggle(property: Property) {
        if (property.id in selectedIds) {
            selectedIds -= property.id
            onPropertyUnSelectedListener(property)
        } else {
            if (selectionMode == SelectionMode.SINGLE) {
                // The previous selection is collected before clear(), because the filter reads
                // selectedIds. Only loaded items are found, so a selected id with no item in the
                // snapshot is dropped without an unselect callback.
                val previous = snapshot().items.filter { it.id in selectedIds }
                selectedIds.clear()
                previous.forEach(onPropertyUnSelectedListener)
            }
            selectedIds += property.id
            validationErrors.remove(property.id)
            onPropertySelectedListener(property)
        }
        // A full rebind is needed because in SINGLE mode other rows lose their check.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class PropertyViewHolder(binding: PropertyListPropertyCardBinding) :
        BaseViewHolder<PropertyListPropertyCardBinding>(binding) {

        fun bind(property: Property) {
            // Buildings never get a check box or add/remove button, whatever the mode.
            val selectable = selectionMode == SelectionMode.SINGLE || selectionMode == SelectionMode.MULTI
            binding.item = property
            binding.propertySystemType = propertySystemType
            val resources = itemView.resources
            // Falls back from building name to project name to district name.
            binding.TVTitle.text = property.buildingName ?: property.projectName ?: property.districtName
            // Labels are joined with ", ". Unit 101 and plot 5 give "<unit label>: 101, <plot
            // label>: 5", and an empty string when both are null.
            binding.TVSubTitle.text = listOfNotNull(
                property.unitNumber?.let { resources.getString(R.string.unit_number) + ": " + it },
                property.plotNumber?.let { resources.getString(R.string.plot_number) + ": " + it }
            ).joinToString()
            binding.TVType.text = property.getPropertyTypeName(ResourcesLoader(itemView.context))
            binding.TVLocation.text = property.fullAddress
            binding.imgPropertyType.setImageResource(property.getTypeImageRes())
            binding.checkbox.setVisible(selectable && !property.isBuilding)
            binding.checkbox.isChecked = property.id in selectedIds
            binding.addRemoveCheckBox.setVisible(selectionMode == SelectionMode.ADD_REMOVE && !property.isBuilding)
            // The add/remove button shows selection through its selected state, not its checked
            // state.
            binding.addRemoveCheckBox.isSelected = property.id in selectedIds
            val error = validationErrors[property.id]
            binding.validationErrorView.setVisible(error != null)
            // The listener captures this bind's error, so it stays correct only because every
            // state change rebinds the rows.
            binding.validationErrorView.setOnClickListener { error?.let(onShowAllValidationErrors) }
            // One wrapper serves both buttons. Its lambda ignores the Property it is handed and
            // toggles the property bound here.
            val toggle = PmaOwnerVHClickListener(this, binding, { _: Property -> toggle(property) }, 1)
            binding.checkbox.setOnClickListener(toggle)
            binding.addRemoveCheckBox.setOnClickListener(toggle)
            binding.propertyCard.setOnClickListener {
                when {
                    // A building opens the building even in a selection mode.
                    property.isBuilding -> onBuildingClickListener(property)
                    selectionMode == SelectionMode.NONE -> onPropertyClickListener(property)
                    else -> toggle(property)
                }
            }
            // Applies the binding now, so a recycled row shows this property's data before it is
            // laid out.
            binding.executePendingBindings()
        }
    }
}
