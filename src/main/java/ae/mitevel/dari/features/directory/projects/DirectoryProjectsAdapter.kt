/*
 * Binds paged Project entities into list rows and reports a tap on a row to a callback the caller
 * supplies. onBindViewHolder stores each project in the row view's tag. The click listener is set
 * once in ProjectVH and reads that tag, so a recycled row reports the project it currently shows.
 * The location text and the status icon tint are chosen on each bind, from the locale and the
 * project status.
 */
package ae.mitevel.dari.features.directory.projects

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.features.directory.databinding.AdapterProjectItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows count as the same item when their ids match, and need no rebind when the two projects are
 * equal.
 */
class DirectoryProjectsAdapter(
    private val onProjectClickListener: (Project) -> Unit = {},
) : BasePagedListAdapter<Project>({ old, new -> old.id == new.id }, { old, new -> old == new }) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item gets no binding, so the row keeps whatever it showed before.
        if (item != null) {
            (holder as ProjectVH).binding.apply {
                holder.itemView.tag = item
                this.item = item
                val isArabic = root.context.isArabic()
                // Joins municipality, district and community, each taken from its Ar or En field
                // depending on isArabic, using the default ", " separator, as in "A, B, C".
                TVLocation.text = listOf(
                    item.municipalityAr.ifArabic(isArabic).then(item.municipalityEn),
                    item.districtAr.ifArabic(isArabic).then(item.districtEn),
                    item.communityAr.ifArabic(isArabic).then(item.communityEn)
                ).joinToString { it }
                val color = when (item.status) {
                    ProjectStatus.UNDER_CONSTRUCTION -> ae.mitevel.dari.commons.ui.R.color.primary_base_success
                    else -> ae.mitevel.dari.commons.ui.R.color.blue_dark
                }
                // Only the start drawable is tinted; if the status text has none, the tint step
                // does nothing.
                with(TVStatus.compoundDrawablesRelative[0]) {
                    this?.let {
                        it.tint(
                            ContextCompat.getColor(TVStatus.context, color)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ) = ProjectVH(parent, inflater, onProjectClickListener)

    class ProjectVH(
        parent: ViewGroup,
        inflater: LayoutInflater,
        onProjectClickListener: (Project) -> Unit,
    ) : BaseViewHolder<AdapterProjectItemBinding>(
        AdapterProjectItemBinding.inflate(
            inflater, parent, false
        )
    ) {
        init {
            itemView.setOnClickListener {
                it.tag.let {
                    (it as? Project)?.let { project ->
                        onProjectClickListener.invoke(project)
                    }
                }
            }
        }
    }
}
