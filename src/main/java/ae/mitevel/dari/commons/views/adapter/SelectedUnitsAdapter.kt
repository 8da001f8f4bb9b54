/*
 * Shows a list of selected properties as rows, each with a nested two-column grid of extra
 * details. The adapter owns the callbacks and flags, and hands them to each row holder when the
 * list creates it. On bind, the row keeps its property, fills its header fields by property type,
 * and loads the grid from the property plus the extras stored under its id. Button clicks go back
 * through the callbacks, carrying the bound property's id.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.defaultConfigs
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.mapper.isVilla
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.views.databinding.AddUnitItemBinding
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.property.PropertyType

import android.view.LayoutInflater
import android.view.ViewGroup

import ae.mitevel.dari.commons.ui.bindings.getVisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows count as the same item when unitRegNum matches, and their contents are compared with ==.
 * The extras map is keyed by property id, not by unitRegNum.
 */
class SelectedUnitsAdapter (private val unitExtras: Map<Long, List<TextField>>): BaseListAdapter<Property>(
    areItemsTheSame = { old, new -> old.unitRegNum == new.unitRegNum },
    areContentsTheSame = { old, new -> old == new }) {

    // This flag, canRemove and the unit and dialog callbacks are copied into each holder when it
    // is created, so they must be set before rows are built.
    var isDownloadableView: Boolean = false
    var onRemoveClickListener: (Long) -> Unit = {}
    var onUnitClickListener: (String) -> Unit = {}
    var canRemove = true
    var onShowDialogClickListener : (Long) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnitVH) {
            // A property with no entry in the extras map gets an empty list, so the grid still
            // binds.
            holder.bind(getItem(position), unitExtras[getItem(position).id] ?: listOf())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return UnitVH(
            inflater,
            parent,
            // Reads the listener at click time so later assignments take effect
            { onRemoveClickListener(it) },
            onUnitClickListener,
            onShowDialogClickListener,
            canRemove,
            isDownloadableView
        )
    }

    private class UnitVH(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        private val onRemoveClickListener: (Long) -> Unit,
        private val onUnitClickListener: (String) -> Unit,
        onShowDialogClickListener : (Long) -> Unit,
        canRemove: Boolean,
        isDownloadableView: Boolean,
    ) : BaseViewHolder<AddUnitItemBinding>(AddUnitItemBinding.inflate(inflater, viewGroup)) {
        /**
         * Stays null until the first bind, so remove and dialog clicks before that do nothing.
         */
        private var building: Property? = null

        init {
            with(binding) {
                // The tag holds the property id as a string (set in bind), so the unit callback
                // receives that id.
                root.setOnClickListener { onUnitClickListener(it.tag as String) }
                removeBtn.setOnClickListener { building?.let { onRemoveClickListener(it.id) } }
                showUnitDialogBtn.setOnClickListener { building?.let { onShowDialogClickListener(it.id) } }

                removeBtn.setVisible(canRemove)
                // The expand arrow shows only in the read-only mode that is not downloadable.
                showMoreBtn.setVisible(!canRemove && !isDownloadableView)
                showMoreBtn.setOnClickListener {
                    moreDetailsRV.setVisible(!moreDetailsRV.getVisible())
                    // The arrow turns 180 degrees while the grid is open and resets to 0 when it
                    // closes.
                    showMoreBtn.rotation = if (moreDetailsRV.getVisible()) 180f else 0f
                    if (moreDetailsRV.getVisible()) (moreDetailsRV.adapter as TextInfoAdapter).setShow(true)
                }
                moreDetailsRV.apply {
                    defaultConfigs()
                    setHasFixedSize(true)
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = TextInfoAdapter()
                }
            }
        }

        fun bind(building: Property, list: List<TextField>) {
            with(binding) {
                val context = itemView.context
                this@UnitVH.building = building
                // Holders are recycled, so each bind collapses the grid and resets the arrow.
                moreDetailsRV.setVisible(false)
                showMoreBtn.rotation = 0f
                root.tag = building.id.toString()
                when(building.propertyType){
                    // Land rows hide the building group and put the full address under an address
                    // header.
                    PropertyType.LAND -> {
                        buildingNumberGroup.setVisible(false)
                        unitNumberHeader.setText(R.string.address)
                        unitNumberTV.setText(building.fullAddress)
                    }
                    else -> {
                        // Villas show the building name and other types show the building number.
                        // A null or blank value hides the group.
                        val buildingName = if (building.isVilla()) building.buildingName else building.buildingNumber
                        buildingNumberGroup.setVisible(!buildingName.isNullOrBlank())
                        buildingNumberTV.setText(buildingName)
                        unitNumberTV.setText(building.unitNumber)
                    }
                }
                (moreDetailsRV.adapter as TextInfoAdapter).apply {
                    // The last argument is true when the context locale is not Arabic.
                    submitList(building.toInfoData(itemView.resources, list, !context.isAr()))
                    setShow(true)
                }
            }
        }
    }

    // Without extras, every row binds an empty extras list.
    constructor() : this(mapOf())
}
