/*
 * Shows a collapsible, titled group of selection sections, with one multi-selection child view per
 * section of groupField. rebind rebuilds the children from groupField, so groupField has to be set
 * before rebind is called. The select-all and remove-all buttons change each section's selections
 * and isSelected flags, send every option to onOptionSelected, and then call rebind so the
 * children show the new state.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.ApplicationGroupedMultiSelectionViewBinding
import ae.mitevel.dari.commons.views.utils.toMultiSelectionView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.GroupedMultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.Selectable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class GroupedMultiSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	ConstraintLayout(context, attrs, defStyleAttr), ReBindableView {
	val binding = ApplicationGroupedMultiSelectionViewBinding.inflate(LayoutInflater.from(context), this)
	var groupField: GroupedMultipleSelectionGroupField? = null
	override val key: String? get() = groupField?.key
	var isCollapsed: Boolean = false

	var onOptionSelected: (field: ApplicationField, selectable: Selectable) -> Unit = { _, _ -> }

	/**
	 * All children are removed before they are re-added, so calling this again never duplicates
	 * section views; if groupField is null, the title is cleared and the list is left empty.
	 */
	override fun rebind() {
		binding.titleTV.text = groupField?.title
		val mainView = binding.multiSelectionViewsLL
		mainView.removeAllViews()
		groupField?.sections?.forEach {
			mainView.addView(
				it.toMultiSelectionView(
					context = mainView.context
				) { applicationField, selectable -> onOptionSelected(applicationField, selectable) }
			)
		}
	}

	init {
		with(binding) {
			collapseBtn.setOnClickListener {
				isCollapsed = !isCollapsed
				// A rotation of 180 degrees marks the collapsed state, and 0 marks the expanded
				// state.
				collapseBtn.rotation = if (isCollapsed) 180F else 0F
				collapsableView.setVisible(!isCollapsed)
			}
			selectAllBtn.setOnClickListener {
				groupField?.sections?.forEach { field ->
					field.selections.clear()
					// Each section's selections are replaced by all of its option keys, so a
					// section with three options ends up with exactly three keys even if some were
					// already selected.
					field.selections.addAll(field.options.map { option ->
						option.isSelected = true
						onOptionSelected(field, option)
						option.key
					})
				}
				// The children are rebuilt so they show the isSelected flags that were just
				// changed.
				rebind()
			}
			removeAllBtn.setOnClickListener {
				groupField?.sections?.forEach { field ->
					field.selections.clear()
					field.options.forEach { option ->
						option.isSelected = false
						// The callback fires for every option, including options that were already
						// unselected.
						onOptionSelected(field, option)
					}
				}
				rebind()
			}
		}
	}
}
