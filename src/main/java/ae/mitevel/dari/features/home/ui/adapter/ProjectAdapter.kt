/*
 * Lists projects through ProjectViewHolder, which binds each item and reports clicks to the
 * callback's openProjectDetails. Items count as both the same and unchanged whenever their ids
 * match. A project whose other fields change therefore keeps its old row content until something
 * else rebinds that row.
 */
package ae.mitevel.dari.features.home.ui.adapter

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.views.home.HomeItemsAdapterCallback
import ae.mitevel.dari.commons.views.home.ProjectViewHolder
import ae.mitevel.dari.core.local.entity.project.Project

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ProjectAdapter(val callback: HomeItemsAdapterCallback) : BaseListAdapter<Project>(
    areItemsTheSame =  { oldItem, newItem ->
        oldItem.id == newItem.id
    },
    areContentsTheSame =  { oldItem, newItem ->
        oldItem.id == newItem.id
    }
) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = getItem(position).let {
        (holder as ProjectViewHolder).bind(it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder =
        ProjectViewHolder(parent, inflater) {
            callback.openProjectDetails(it)
        }
}
