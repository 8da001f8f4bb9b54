/*
 * Shows a list of selected properties as cards. Each card has an address, a title, a registration
 * or number line, a type label and an icon, plus optional remove and modify buttons. The adapter
 * copies its visibility flags and click listeners into each view holder when that holder is
 * created. Each bind then stores the property on the holder and tags the root view with its id.
 * Clicks on the card, remove and modify buttons report back through those listeners.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.databinding.SelectedPropertyItemBinding
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.property.PropertyType

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Two rows count as the same item when their unitRegNum matches, and they are redrawn only when
 * the whole Property differs by equals. unitExtras is looked up by Property.id at bind time.
 */
class SelectedPropertiesAdapter(val unitExtras: Map<Long, List<TextField>> = mapOf()) :
    BaseListAdapter<Property>({ old, new -> old.unitRegNum == new.unitRegNum }, { old, new -> old == new }) {


    // These flags and the listeners below are read only when a holder is created, so set them
    // before the list is first shown. Holders that already exist keep their old values.
    var isDownloadableView = false
    var canRemove = true
    var canEdit = false
    var onShowDialogClickListener: (Long) -> Unit = {}
    var onEditClickListener: () -> Unit = {}
    var onRemoveClickListener: (Long) -> Unit = {}
    var onUnitClickListener: (String) -> Unit = {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnitVH) {
            val unit = getItem(position)
            val extras = unitExtras[unit.id]
            holder.bindTo(unit, extras)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder {
        // Remove and edit are wrapped in lambdas, so a later reassignment of those adapter
        // listeners still reaches existing holders. The unit-click and dialog listeners are passed
        // by value instead.
        return UnitVH(parent,
            inflater,
            { onRemoveClickListener(it) },
            { onEditClickListener() },
            canRemove,
            canEdit,
            isDownloadableView,
            onUnitClickListener,
            onShowDialogClickListener)
    }

    class UnitVH(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        val onRemoveClickListener: (Long) -> Unit,
        val onEditClickListener: () -> Unit,
        showRemove: Boolean,
        showModify: Boolean,
        isDownloadable: Boolean,
        val onUnitClickListener: (String) -> Unit,
        onShowDialogClickListener: (Long) -> Unit = {}
    ) :
        BaseViewHolder<SelectedPropertyItemBinding>(
            SelectedPropertyItemBinding.inflate(inflater,
                viewGroup,
                false)
        ) {
        // Holds the last property bound to this holder. It stays null until bindTo runs, and the
        // remove and modify clicks do nothing while it is null.
        var building: Property? = null

        init {
            // The root view's tag holds the bound property id as a string
            binding.rootView.setOnClickListener {
                // Relies on bindTo having set the tag to the property id as a string.
                onUnitClickListener(it.tag as String)
            }
            binding.btnRemove.setOnClickListener {
                // Reports removal only when a property is bound and its id is non-null.
                building?.id?.let { onRemoveClickListener(it) }
            }
            binding.btnModify.setOnClickListener {
                if (building != null) {
                    onEditClickListener()
                }
            }

            binding.btnRemove.setVisible(showRemove)
            binding.btnModify.setVisible(showModify)
        }


        fun bindTo(unit: Property, extras: List<TextField>?) {
            this.building = unit
            // This tag is the string the root click handler passes to onUnitClickListener.
            binding.rootView.tag = unit.id.toString()
            val resourcesLoader = ResourcesLoader(itemView.context)
            binding.apply {
                addressTV.text = unit.fullAddress
                // Falls back to the district name when there is no project name.
                titleTV.text = unit.projectName ?: unit.districtName
                // Builds the number line according to the property type.
                unitRegNumTV.text = when (unit.propertyType) {
                    PropertyType.LAND -> {
                        // Joins the present labels with joinToString's default ", " separator. For
                        // example, unit "12", no building and plot "5" gives the unit label with
                        // 12, then the plot label with 5.
                        arrayOf(
                            unit.unitNumber?.let {
                                "${
                                    resourcesLoader.getString(R.string.unit_number_x)
                                } $it"
                            },
                            unit.buildingNumber?.let {
                                "${
                                    resourcesLoader.getString(R.string.building_number_x)
                                } $it"
                            },
                            unit.plotNumber?.let {
                                "${
                                    resourcesLoader.getString(R.string.plot_number_x)
                                } $it"
                            },

                            ).filterNotNull().joinToString { it }
                    }

                    // Gives null, and so an empty line, when the plot number is missing.
                    PropertyType.UNIT -> unit.plotNumber?.let {
                        "${
                            resourcesLoader.getString(R.string.plot_number_x)
                        } $it"
                    }

                    else -> unit.buildingRegNum ?: ""
                }

                val typeName = unit.getPropertyTypeName(resourcesLoader)
                TVType.apply {
                    text = typeName
                    // Hides the type label when the type name is blank.
                    setVisible(typeName.isNotBlank())
                }
                imgPropertyType.setImageResource(unit.getTypeImageRes())
            }
        }
    }
}
