/*
 * Shows a cancelable bottom sheet that lists options as text rows, each with an optional colour
 * and start icon, and reports the option the user taps. The options come from the view model's
 * options LiveData and are passed to the Adapter through showOptions. When a row is tapped, VH
 * reads the Option stored on the row and passes it to the Adapter's callback. That callback writes
 * an OptionSelected event to the view model, and handleEvents observes it, forwards the option to
 * onOptionSelected and then dismisses the sheet. The view model is supplied by the Dagger
 * component built in onInitDependencyInjection, and onViewCreated uses it.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.databinding.SingleChoiceBottomSheetBinding
import ae.mitevel.dari.commons.ui.databinding.SingleChoiceTextWithIconBinding
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di.DaggerSingleChoiceBottomSheetComponent
import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.di.SingleChoiceBottomSheetModule
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SingleChoiceBottomSheet : BaseBottomSheetDialogFragment<SingleChoiceBottomSheetBinding, SingleChoiceBottomSheetViewModel>(R.layout.single_choice_bottom_sheet) {

    /**
     * Invoked by handleEvents with the tapped option, just before the sheet is dismissed; the
     * default does nothing.
     */
    val onOptionSelected: (Option) -> Unit = {}
    /**
     * Invoked from the dialog's dismiss listener set in onViewCreated, so it runs after a
     * selection as well as after the user cancels.
     */
    val onDismissListener: () -> Unit = {}

    override fun onInitDataBinding() {}

    /**
     * Builds the component with a module that holds this fragment, then injects fields such as the
     * viewModel that onViewCreated reads.
     */
    override fun onInitDependencyInjection() {
        DaggerSingleChoiceBottomSheetComponent
            .builder()
            .singleChoiceBottomSheetModule(SingleChoiceBottomSheetModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event, ::handleEvents)
        observe(viewModel.options, ::showOptions)
        // Row clicks do not call the fragment callback directly; they are routed through
        // viewModel._event, so the handling happens in handleEvents.
        viewBinding.optionsRV.adapter = Adapter().also {
            it.onOptionSelected = { option ->
                viewModel._event.value = SingleChoiceBottomSheetEvent.OptionSelected(option)
            }
        }
        viewBinding.optionsRV.layoutManager = LinearLayoutManager(viewBinding.optionsRV.context)
        viewBinding.optionsRV.isNestedScrollingEnabled = false
        // This tells RecyclerView that changes to the items do not change its own size.
        viewBinding.optionsRV.setHasFixedSize(true)
        viewBinding.optionsRV.addDividerDecorator(R.drawable.divider_white)
        dialog?.setOnDismissListener {
            onDismissListener()
        }

        // Lets a back press or a tap outside the sheet dismiss it, which also triggers
        // onDismissListener.
        isCancelable = true
    }

    /**
     * OptionSelected is the only event type; the callback runs before dismiss(), while the
     * fragment is still attached.
     */
    private fun handleEvents(event: SingleChoiceBottomSheetEvent) {
        when (event) {
            is SingleChoiceBottomSheetEvent.OptionSelected -> {
                onOptionSelected(event.option)
                dismiss()
            }
        }
    }

    /**
     * Relies on onViewCreated having set an Adapter; submitList diffs the new list against the
     * current one using the callbacks below.
     */
    private fun showOptions(options: List<Option>) {
        (viewBinding.optionsRV.adapter as Adapter).submitList(options)
    }

    companion object

    /**
     * Items match by key and contents compare key, text, colour and icon, so an option whose text,
     * colour or icon changes under the same key is redrawn.
     */
    class Adapter : BaseListAdapter<Option>(
        areItemsTheSame = { old, new -> old.key == new.key },
        areContentsTheSame = { old, new ->
            old.key == new.key && old.value == new.value &&
                old.textColorRes == new.textColorRes && old.iconRes == new.iconRes
        }
    ) {
        var onOptionSelected: (Option) -> Unit = {}
        // Each holder captures the adapter's callback as it is when the holder is created, so the
        // callback must be set before any rows are built.
        override fun onCreateViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
            return VH(layoutInflater, parent, onOptionSelected)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as VH
            val option = getItem(position)
            val context = holder.itemView.context
            // The tag carries the option to the click listener
            holder.itemView.tag = option
            (holder.itemView as? TextView)?.apply {
                text = option.value
                // A null colour leaves the row's current text colour unchanged.
                option.textColorRes?.let {
                    setTextColor(ContextCompat.getColor(context, it))
                }
                // The icon goes on the start edge, which is the left in left-to-right layouts; a
                // null icon clears the drawable from a reused row.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    option.iconRes?.let { ContextCompat.getDrawable(context, it) }, null, null, null
                )
            }
        }
    }

    class VH(layoutInflater: LayoutInflater, parent: ViewGroup, onOptionSelected: (Option) -> Unit) :
        BaseViewHolder<SingleChoiceTextWithIconBinding>(
            SingleChoiceTextWithIconBinding.inflate(
                layoutInflater,
                parent
            )
        ) {

        init {
            // Reading the option from the tag set at bind time lets one listener serve whatever
            // option is bound to the row.
            itemView.setOnClickListener {
                onOptionSelected(it.tag as Option)
            }
        }
    }
}
