/*
 * Shows one header row for a single Property, filling in the unit number, full address, type name
 * and type icon.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.model.Property
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PropertyHeaderAdapter(val property: Property) :
        RecyclerView.Adapter<PropertyHeaderVH>() {

    /**
     * Always one row, because the adapter holds exactly one property.
     */
    override fun getItemCount() = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyHeaderVH {
        val inflater = LayoutInflater.from(parent.context)
        return PropertyHeaderVH(parent, inflater)
    }

    override fun onBindViewHolder(holder: PropertyHeaderVH, position: Int) {
        val resources = holder.itemView.resources
        with(holder.binding) {
            // With a null unitNumber the label is not set, so it keeps the text from the layout. A
            // unit of 12 shows the unit_number string followed by ": 12".
            property.unitNumber?.let { unitNumber ->
                unitNumberTV.text = resources.getString(R.string.unit_number) + ": " + unitNumber
            }
            addressTV.text = property.fullAddress
            // The type name is resolved through the loader that each holder makes once.
            TVType.text = property.getPropertyTypeName(holder.resLoader)
            imgPropertyType.setImageResource(property.getTypeImageRes())
        }
    }

}
