/*
 * Shows a bottom sheet with a title, a search box and a tappable list of options, and reports the
 * chosen option to a caller-supplied callback. `show` packs the title and options into the
 * fragment arguments, stores the callback and displays the sheet in the host's child fragment
 * manager. Typing in the search box writes a filtered list into the view model's `_options`, whose
 * observer submits it to the adapter. A tap on a row becomes an `OptionSelected` event on the view
 * model, and `handleEvents` then invokes the callback and dismisses the sheet.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch

import ae.mitevel.dari.commons.ui.base.BaseBottomSheetDialogFragment
import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.views.databinding.SingleChoiceTextBinding
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di.DaggerSingleChoiceWithSearchBottomSheetComponent
import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.di.SingleChoiceWithSearchBottomSheetModule
import ae.mitevel.dari.commons.views.databinding.SingleChoiceWithSeatchBottomSheetBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SingleChoiceWithSearchBottomSheet : BaseBottomSheetDialogFragment<SingleChoiceWithSeatchBottomSheetBinding, SingleChoiceWithSearchBottomSheetViewModel>(R.layout.single_choice_with_seatch_bottom_sheet) {

    /**
     * Called with the picked option just before the sheet dismisses itself; it defaults to a
     * no-op.
     */
    var onOptionSelected : (Option)->Unit = {}

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerSingleChoiceWithSearchBottomSheetComponent.builder()
            .singleChoiceWithSearchBottomSheetModule(SingleChoiceWithSearchBottomSheetModule(this))
            .build()
            .inject(this)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvents)
        observe(viewModel.options, ::showOptions)
        viewBinding.apply {
            optionsRV.adapter = Adapter().apply {
                // A row tap does not call the sheet's callback directly. It posts an event through
                // the view model, so the callback and the dismiss both happen in `handleEvents`.
                onOptionSelected = { option ->
                    viewModel?._event?.value = SingleChoiceWithSearchBottomSheetEvent.OptionSelected(option)
                }
            }
            optionsRV.layoutManager = LinearLayoutManager(optionsRV.context)
            optionsRV.isNestedScrollingEnabled = false
            optionsRV.setHasFixedSize(true)
            optionsRV.addDividerDecorator(R.drawable.full_divider)
            // A blank query shows every option, otherwise a case-insensitive match on the label
            searchView.onTextChange = { text ->
                viewModel?.apply {
                    // The filter always runs over the full `optionsList`, not over the list on
                    // screen, so deleting characters widens the results again.
                    _options.value = if (text.isBlank()) optionsList
                    else optionsList.filter { it.value.contains(text, true) }
                }
            }
            titleTV.text = viewModel?.title
        }
    }

    private fun handleEvents(event: SingleChoiceWithSearchBottomSheetEvent) {
        when (event) {
            SingleChoiceWithSearchBottomSheetEvent.Dismiss -> dismiss()
            is SingleChoiceWithSearchBottomSheetEvent.OptionSelected -> {
                onOptionSelected(event.option)
                dismiss()
            }
        }
    }

    /**
     * The cast relies on the adapter that `onViewCreated` installed before the observers deliver
     * any data.
     */
    private fun showOptions(options: List<Option>) {
        (viewBinding.optionsRV.adapter as Adapter).submitList(options)
    }


    /**
     * Items and contents are both compared by `key` alone, so an option whose label changed under
     * the same key is not rebound.
     */
    @Suppress("UNCHECKED_CAST")
    class Adapter : BaseListAdapter<Option>(
        areItemsTheSame = { oldItem, newItem -> oldItem.key == newItem.key },
        areContentsTheSame = { oldItem, newItem -> oldItem.key == newItem.key }
    ) {


        var onOptionSelected: (Option) -> Unit = {}

        override fun onCreateViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
            // Each holder captures the callback when it is created, so `onOptionSelected` must be
            // assigned before the list gets items, as `onViewCreated` does.
            return VH(layoutInflater,parent,onOptionSelected)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as VH
            val item = getItem(position)
            // The tag carries the currently bound option, so the single click listener set in `VH`
            // reads the right item after the view is recycled.
            vh.itemView.tag = item
            (vh.itemView as? TextView)?.text = item.value
        }
    }
    class VH(layoutInflater: LayoutInflater, parent: ViewGroup, onOptionSelected: (Option) -> Unit) :
        BaseViewHolder<SingleChoiceTextBinding>(SingleChoiceTextBinding.inflate(layoutInflater, parent)) {
        init {
            // The listener is attached once per view and reads the option from the tag that
            // `onBindViewHolder` sets on every bind.
            itemView.setOnClickListener { onOptionSelected(it.tag as Option) }
        }
    }

    companion object {
        /**
         * Creates the sheet, passes the title and options through its arguments bundle and keeps
         * the callback on the instance.
         */
        fun show(
            fragment: Fragment,
            title: String?,
            options: ArrayList<Option>,
            onOptionSelected: (Option) -> Unit
        ) {
            SingleChoiceWithSearchBottomSheet()
                    .also {
                        val bundle = Bundle()
                        bundle.putString("title", title)
                        // A fresh copy is stored, so later changes to the caller's list do not
                        // reach the bundle.
                        bundle.putParcelableArrayList("options", ArrayList(options))
                        it.arguments = bundle
                        it.onOptionSelected = onOptionSelected
                    }
                    .show(fragment.childFragmentManager)
        }
    }
}
