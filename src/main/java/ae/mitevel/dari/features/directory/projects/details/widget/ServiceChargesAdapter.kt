/*
 * Shows a project's service charges as cards in a RecyclerView. Each ProjectServiceCharges item
 * fills four value text views with the sub-project name, category, type and charge amount. Items
 * are compared only by id. Each holder builds its binding by hand, checking every required child
 * and throwing a NullPointerException that names the first absent one.
 */
package ae.mitevel.dari.features.directory.projects.details.widget

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.appendCurrency
import ae.mitevel.dari.commons.ui.extensions.getStringByStringResourceName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges
import ae.mitevel.dari.features.directory.databinding.ProjectServiceChargeItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView

/**
 * Both comparison lambdas look only at id, so two items with the same id count as equal under
 * either check, whatever their other fields hold.
 */
class ServiceChargesAdapter :
    BaseListAdapter<ProjectServiceCharges>({ old, new -> old.id == new.id },
        { old, new -> old.id == new.id }) {

    // Every view type gets the same holder; viewType is not used.
    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): RecyclerView.ViewHolder {
        return ServiceChargesVH(parent, inflater)
    }

    // Fills one card from the item at position. The cast throws ClassCastException for any holder
    // not made by onCreateViewHolder above.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ServiceChargesVH
        val item = getItem(position)
        val properties = item as ProjectServiceCharges
        val binding = holder.binding
        val context = binding.root.context
        // The language is read once per bind from the row's own context and decides which name
        // field is shown below.
        val isAr = context.isAr

        // The ifArabic and then helpers choose between the Arabic and English sub-project names,
        // using isAr.
        binding.subProjectTypeValueTV.text =
            properties.subProjectNameAr.ifArabic(isAr) then properties.subProjectNameEn

        // Category and type are passed to getStringByStringResourceName with the row's context, so
        // the shown text is resolved against that context's resources.
        binding.areaUsageValueTV.text =
            context.getStringByStringResourceName(properties.subProjectCategory, null)

        binding.projectTypeValueTV.text =
            context.getStringByStringResourceName(properties.subProjectType, null)

        // The amount is formatted first, and the currency is then added for the row's context.
        binding.serviceChargeValueTV.text =
            appendCurrency(context, properties.serviceCharges.formatCurrency())
    }

    // The binding must exist before the BaseViewHolder constructor runs, so the inflation helper
    // is in the companion object rather than on the instance.
    class ServiceChargesVH(parent: ViewGroup, inflater: LayoutInflater) :
        BaseViewHolder<ProjectServiceChargeItemBinding>(
            inflateBinding(parent, inflater)
        ) {

        companion object {
            // Inflates the item layout; required child views are checked in layout order
            private fun inflateBinding(
                parent: ViewGroup, inflater: LayoutInflater
            ): ProjectServiceChargeItemBinding {
                // attachToRoot is false because RecyclerView adds the item view itself; parent
                // only supplies layout params.
                val view = inflater.inflate(R.layout.project_service_charge_item, parent, false)
                // Checked views that are not stored are confirmed present but cannot be reached
                // through the binding.
                ViewBindings.findChildViewById<View>(view, 2131362499)
                    ?: throw missingView(view, 2131362499)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362500)
                    ?: throw missingView(view, 2131362500)
                val areaUsageValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.areaUsageValueTV)
                    ?: throw missingView(view, R.id.areaUsageValueTV)
                ViewBindings.findChildViewById<View>(view, 2131364110)
                    ?: throw missingView(view, 2131364110)
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.projectTypeTV)
                    ?: throw missingView(view, R.id.projectTypeTV)
                val projectTypeValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.projectTypeValueTV)
                    ?: throw missingView(view, R.id.projectTypeValueTV)
                ViewBindings.findChildViewById<Guideline>(view, 2131364273)
                    ?: throw missingView(view, 2131364273)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364308)
                    ?: throw missingView(view, 2131364308)
                val serviceChargeValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.serviceChargeValueTV)
                    ?: throw missingView(view, R.id.serviceChargeValueTV)
                ViewBindings.findChildViewById<View>(view, 2131364460)
                    ?: throw missingView(view, 2131364460)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364461)
                    ?: throw missingView(view, 2131364461)
                val subProjectTypeValue = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subProjectTypeValueTV)
                    ?: throw missingView(view, R.id.subProjectTypeValueTV)
                ViewBindings.findChildViewById<View>(view, 2131364555)
                    ?: throw missingView(view, 2131364555)
                // Only the four value views are kept. The cast requires the layout root to be a
                // MaterialCardView and throws ClassCastException otherwise.
                return ProjectServiceChargeItemBinding(
                    view as MaterialCardView,
                    areaUsageValue,
                    projectTypeValue,
                    serviceChargeValue,
                    subProjectTypeValue
                )
            }

            /**
             * The message uses the item view's resources to turn the ID into its entry name.
             */
            private fun missingView(view: View, id: Int): NullPointerException =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
