/*
 * Binds a Project to a home row: it sets the item on the binding, builds a location line from
 * three localized parts and tints the status icon by project status. The click listener is wired
 * once and reads binding.item at tap time, so taps report nothing until bind has run. bind ends by
 * flushing pending bindings so the row is up to date before it is drawn.
 */
package ae.mitevel.dari.commons.views.home

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.views.databinding.RowHomeProjectBinding
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.core.local.entity.project.Project

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

class ProjectViewHolder(parent: ViewGroup, inflater: LayoutInflater, private val onClickListener: (Project) -> Unit) :
    BaseViewHolder<RowHomeProjectBinding>(
        RowHomeProjectBinding.inflate(inflater, parent)
    ) {
    init {
        binding.root.setOnClickListener {
            binding.item?.let { item -> onClickListener.invoke(item) }
        }
    }

    fun bind(project: Project) {
        binding.item = project
        // Read from the row's context on each bind, so a language change reaches every holder
        // bound afterwards.
        val isArabic = binding.root.context.isArabic()
        val municipality = project.municipalityAr.ifArabic(isArabic) then project.municipalityEn
        val district = project.districtAr.ifArabic(isArabic) then project.districtEn
        val community = project.communityAr.ifArabic(isArabic) then project.communityEn
        // joinToString uses its default ", " separator, so municipality A, district B and
        // community C give "A, B, C"; the lambda passes each part through unchanged.
        val location = arrayOf(municipality, district, community).toList().joinToString {
            it
        }
        binding.TVLocation.text = location

        val statusColorId: Int = when (project.status) {
            ProjectStatus.UNDER_CONSTRUCTION -> R.color.pins_project_under_construction
            else -> 2131099996
        }

        // Index 0 of compoundDrawablesRelative is the start drawable; when none is set the safe
        // call skips tinting.
        binding.TVStatus.compoundDrawablesRelative[0]?.tint(ContextCompat.getColor(binding.TVStatus.context, statusColorId))

        // Applies the binding.item change now instead of on the next frame, so a recycled row does
        // not keep showing the previous project.
        binding.executePendingBindings()
    }
}
