/*
 * Shows paged ElmsProject rows, each with a radio button, and keeps the checked elmsIds in
 * selectedProjects so rebinding restores each row's check state. A tap on a row or its radio goes
 * through the holder's onCheckedListener into onProjectSelected. That handler updates the id list
 * and calls the selected or unselected listener. In single-selection mode a new choice first
 * clears and reports the earlier one. Rows count as the same item by elmsId and as unchanged only
 * when fully equal.
 */
package ae.mitevel.dari.features.application.elmsProjectSelection

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.extensions.formatPercentage
import ae.mitevel.dari.commons.ui.extensions.getColorCompat
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyUsageStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.tint
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.directory.project.ProjectListOpenMode
import ae.mitevel.dari.core.local.entity.project.ProjectStatus
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.features.application.developerPermits.R
import ae.mitevel.dari.features.application.developerPermits.databinding.AdapterProjectSelectionItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ElmsProjectsAdapter : BasePagedListAdapter<ElmsProject>(
	areItemsTheSame = { old, new -> old.elmsId == new.elmsId },
	areContentsTheSame = { old, new -> old == new }) {
	// Only PROJECT_SELECTION_SINGLE changes behaviour; with any other mode, checked ids keep
	// accumulating.
	var selectionMode = ProjectListOpenMode.NONE
	// Stores elmsIds rather than positions, so a selection still matches its row after paging or
	// reordering.
	val selectedProjects = arrayListOf<Long>()
	var onProjectUnSelectedListener: (ElmsProject) -> Unit = {}
	var onProjectSelectedListener: (ElmsProject) -> Unit = {}

	override fun onCreateViewHolder(
		parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
	): RecyclerView.ViewHolder {

		return ProjectSelectionVH(
			parent = parent,
			inflater = inflater,
			onProjectSelectedListener = onProjectSelected,
		)
	}

	val onProjectSelected: (ElmsProject, Boolean) -> Unit =
		{ project, isChecked ->

			if (isChecked) {

				// In single selection mode the previously selected project is unselected first
				if (selectionMode == ProjectListOpenMode.PROJECT_SELECTION_SINGLE && selectedProjects.isNotEmpty()) {
					// Single mode keeps one id. The old row is looked up in the loaded snapshot.
					// The list is cleared and the old project reported either way; a row no longer
					// loaded is reported through a copy carrying its elmsId, which the listener
					// matches by.
					val previousSelectedId = selectedProjects.first()
					// The paged snapshot can hold null placeholders for rows not loaded yet, hence
					// the safe call in the search.
					val snapshot = snapshot()
					val index = snapshot.indexOfFirst {
						it?.elmsId == previousSelectedId
					}

					if (index >= 0) {
						selectedProjects.clear()
						onProjectUnSelectedListener(snapshot[index]!!)
						// Rebinds the old row so onBindViewHolder, no longer finding its id, shows
						// its radio unchecked.
						notifyItemChanged(index, index)
					} else {
						selectedProjects.clear()
						onProjectUnSelectedListener(project.copy(elmsId = previousSelectedId))
					}

				}
				// Example in single mode: id 5 is selected and the user checks 9, so the list is
				// cleared, 5 is reported unselected, and the list ends as [9].
				selectedProjects.add(project.elmsId)
				onProjectSelectedListener(project)
			} else {
				selectedProjects.remove(project.elmsId)
				onProjectUnSelectedListener(project)
			}
		}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		// Placeholders for pages not yet loaded come back null and are left unbound.
		item ?: return
		// The cast holds because onCreateViewHolder only ever creates ProjectSelectionVH.
		val projectSelectionViewHolder = holder as ProjectSelectionVH
		val isSelected = selectedProjects.contains(item.elmsId)
		projectSelectionViewHolder.bind(
			elmsProject = item,
			isCheckListener = onProjectSelected,
			isChecked = isSelected
		)
	}

	class ProjectSelectionVH(
		parent: ViewGroup,
		inflater: LayoutInflater,
		onProjectSelectedListener: (ElmsProject, Boolean) -> Unit,
	) : BaseViewHolder<AdapterProjectSelectionItemBinding>(
		AdapterProjectSelectionItemBinding.inflate(inflater, parent, false)
	) {
		val ctx = binding.root.context
		/**
		 * The project is read from the view's tag set in bind, so one listener per holder serves
		 * whichever item is currently bound.
		 */
		val onCheckedListener: (View, Boolean) -> Unit = { buttonView, isChecked ->
			onProjectSelectedListener(buttonView.tag as ElmsProject, isChecked)
			toggleCardState(isChecked)
		}

		init {
			// Tapping the row triggers the radio, so a row tap runs the same checked-change path
			// as a radio tap, then applies the selected card style.
			binding.root.setOnClickListener {
				binding.radio.performClick()
				toggleCardState(true)
			}
		}

		fun bind(
			elmsProject: ElmsProject,
			isChecked: Boolean,
			isCheckListener: (ElmsProject, Boolean) -> Unit,
		) {
			binding.item = elmsProject
			arrayOf(binding.root, binding.radio).forEach { it.tag = elmsProject }
			val isArabic = binding.root.context.isArabic()

			// Joined with ", " in municipality, district, community order, each part taken in the
			// current language.
			val locationText = arrayOf(
				elmsProject.municipalityAr.ifArabic(isArabic).then(elmsProject.municipalityEn),
				elmsProject.districtAr.ifArabic(isArabic).then(elmsProject.districtEn),
				elmsProject.communityAr.ifArabic(isArabic).then(elmsProject.communityEn)
			).joinToString()
			binding.TVLocation.text = locationText

			// READY tints green and every other status red; if the status view has no start
			// drawable, nothing is tinted.
			val imageResource = when (elmsProject.elmsStatus) {

				ProjectStatus.READY -> R.color.green
				else -> R.color.red
			}
			binding.TVStatus.apply {
				compoundDrawablesRelative[0]?.tint(ContextCompat.getColor(context, imageResource))
			}

			binding.radio.apply {
				// The listener is removed before isChecked is restored. Otherwise rebinding a
				// recycled holder would call onProjectSelected and report a change the user never
				// made.
				setOnCheckedChangeListener(null)
				this.isChecked = isChecked
				setOnCheckedChangeListener { buttonView, isChecked ->
					onCheckedListener(buttonView, isChecked)
				}
				toggleCardState(isChecked)
			}

			val projectType =
				if (elmsProject.usageType == DirectoryProjectUsageType.ALL) "-" else binding.root.context.getString(
					elmsProject.usageType.getProjectPropertyUsageStringRes()
				)
			binding.TvUsageType.text = projectType

			// A null or unparsable progressPercentage shows 0. Otherwise, for example, "45.5" is
			// formatted into the percentSign string, followed by a space and the progress label.
			binding.projectProgressTV.text =
				"${binding.root.context.getString(R.string.percentSign, elmsProject.progressPercentage?.toDoubleOrNull()?.formatPercentage() ?: 0)} " +
						binding.root.context.getString(R.string.progress)
		}

		/**
		 * When checked, the stroke and background share one colour; when unchecked, a grey stroke
		 * sits on the default background.
		 */
		fun toggleCardState(isChecked: Boolean) {
			with(binding.card) {
				when {
					isChecked -> {
						setStrokeColor(ctx.getColorCompat(R.color.nodExist))
						setCardBackgroundColor(ctx.getColorCompat(R.color.nodExist))
					}
					else -> {
						setStrokeColor(ctx.getColorCompat(R.color.lesatGrey))
						setCardBackgroundColor(ctx.getColorCompat(R.color.selectProjectBG))
					}
				}
			}
		}

	}
}
