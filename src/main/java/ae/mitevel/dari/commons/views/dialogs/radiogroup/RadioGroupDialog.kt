/*
 * Shows a single-choice list of options in a dialog and reports the chosen option id to the
 * caller. The view model's state drives the screen: each emission sets the title, description and
 * option rows, and enables the confirm button. A tap on a row goes from the view holder's click
 * listener through the adapter callback, which writes a new state straight into the view model's
 * flow. Effects from the view model close the dialog, and a Submit effect first passes its id to
 * onSubmit.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.databinding.ItemSimpleRadioBtnBinding
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.recyclerview.RecyclerViewSpaceItemDecoration
import ae.mitevel.dari.commons.views.databinding.DialogRadiogroupBinding
import ae.mitevel.dari.commons.views.dialogs.radiogroup.di.DaggerRadioGroupDialogComponent
import ae.mitevel.dari.commons.views.dialogs.radiogroup.di.RadioGroupDialogModule
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.update

class RadioGroupDialog : BaseDialog<DialogRadiogroupBinding, RadioGroupDialogViewModel>(R.layout.dialog_radiogroup) {
    /**
     * The default does nothing, so the caller must assign it before a Submit effect arrives or the
     * choice is lost.
     */
    var onSubmit: (id: Any) -> Unit = {}

    companion object {}

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerRadioGroupDialogComponent.builder()
            .radioGroupDialogModule(RadioGroupDialogModule(this))
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.optionsGroup.layoutManager = LinearLayoutManager(viewBinding.optionsGroup.context)
        viewBinding.optionsGroup.adapter = OptionsAdapter {
            // The tap handler writes to the view model's backing flow directly, bypassing any
            // action handling.
            val stateFlow = viewModel._state
            // Only the tapped option stays checked
            val options = stateFlow.value.options.map { item -> item.copy() }.apply {
                forEach { item -> item.isChecked = false }
                // If no option has the tapped id, every option ends unchecked and canProceed
                // becomes false.
                firstOrNull { option -> option.id == it }?.isChecked = true
            }

            stateFlow.update {
                stateFlow.value.copy(
                    options = options,
                    canProceed = options.any { option -> option.isChecked }
                )
            }
        }
        val spaceItemDecoration = RecyclerViewSpaceItemDecoration(viewBinding.optionsGroup.resources.getDimensionPixelSize(R.dimen.padding_small_12))
        viewBinding.optionsGroup.addItemDecoration(spaceItemDecoration)

        // Each state emission redraws the whole dialog from that state, so views hold no selection
        // of their own.
        collectLatestWhenStarted(viewModel.state) {
            viewBinding.titleTV.text = it.title
            viewBinding.descTV.text = it.desc
            (viewBinding.optionsGroup.adapter as OptionsAdapter).submitList(it.options)
            viewBinding.confirmBtn.isEnabled = it.canProceed
        }

        collectLatestWhenStarted(viewModel.effect) {
            when (it) {
                is RadioGroupDialogEffect.Submit -> {
                    onSubmit(it.optionId)
                    dismiss()
                }

                RadioGroupDialogEffect.Dismiss -> dismiss()
            }
        }
    }

    /**
     * The click listener reads the id from the row's tag, which onBindViewHolder sets; a row with
     * no tag ignores taps.
     */
    class OptionsVH(parent: ViewGroup, inflater: LayoutInflater, onOptionsSelected: (id: Any) -> Unit) : BaseViewHolder<ItemSimpleRadioBtnBinding>(ItemSimpleRadioBtnBinding.inflate(inflater, parent)) {
        init {
            binding.rootView.setOnClickListener {
                it.tag?.let { id -> onOptionsSelected(id) }
            }
        }
    }

    /**
     * Rows with the same id count as the same item, and rows are redrawn only when the items
     * differ by equality.
     */
    class OptionsAdapter(
        val onOptionsSelected: (id: Any) -> Unit
    ) : BaseListAdapter<FilterOptionItem>(
        { old, new -> old.id == new.id },
        { old, new -> old == new }
    ) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val current = getItem(position)
            // The cast holds because onCreateViewHolder only ever creates OptionsVH.
            holder as OptionsVH
            holder.binding.rootView.tag = current.id
            holder.binding.rootView.isChecked = current.isChecked
            holder.binding.rootView.isEnabled = current.isEnabled
            holder.binding.rootView.text = current.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
            return OptionsVH(parent, inflater, onOptionsSelected)
        }
    }

}
