/*
 * Shows a paged list of contacts and lets the user pick them, mirroring each pick into the view
 * model's selectedContacts list, its selected count and a SelectContact or UnSelectContact event.
 * A checkbox clears the selection in both the adapter and the view model, enables or disables
 * every loaded row, and records its state in the view model. The fragment also observes view model
 * streams. A Dismiss event pops the back stack, the current contact fills a summary group, and
 * each items emission is mapped to ContactItem rows and handed to the adapter as fixed paging
 * data.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isArabic
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentSelectContactBinding
import ae.mitevel.dari.commons.views.selectprimarycontact.di.DaggerSelectContactComponent
import ae.mitevel.dari.commons.views.selectprimarycontact.di.SelectContactModule

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch

class SelectPrimaryContactFragment :
    BaseFragment<FragmentSelectContactBinding, SelectPrimaryContactViewModel>(R.layout.fragment_select_contact) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerSelectContactComponent.builder()
            .selectContactModule(SelectContactModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    /**
     * Created with the fragment instance rather than with its view, so the same adapter and its
     * listeners are reused if the view is recreated.
     */
    private val projectsAdapter = SelectPrimaryContactAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.contactsRV.apply {
            layoutManager = LinearLayoutManager(context)
        }
        // Appends the item as given and then publishes the list size as the count, so the count
        // follows selectedContacts rather than adapter state.
        projectsAdapter.onContactSelectedListener = { item ->
            viewModel.selectedContacts += item
            viewModel._event.value = SelectContactEvent.SelectContact(
                listOf(item.id)
            )
            viewModel._selectedCount.value = viewModel.selectedContacts.size
        }
        // Matches by id, not object equality, and removes only the first match; when no match
        // exists no event is sent, but the count is still republished.
        projectsAdapter.onContactUnSelectedListener = { item ->
            val contactIndex = viewModel.selectedContacts.indexOfFirst { it.id == item.id }
            contactIndex.takeIf { it >= 0 }?.let {
                viewModel.selectedContacts.removeAt(it)
                viewModel._event.value =
                    SelectContactEvent.UnSelectContact(
                       item.id
                    )
            }
            viewModel._selectedCount.value = viewModel.selectedContacts.size
        }
        viewBinding.contactsRV.adapter = projectsAdapter

        // Choosing "same as primary lessor" clears the selection and toggles whether contacts can be picked
        viewBinding.primaryLessorCheck.setOnCheckedChangeListener { buttonView, isChecked ->

            projectsAdapter.selectedContacts.clear()
            // Redraws every bound row so the cleared adapter selection becomes visible before rows
            // are enabled or disabled.
            projectsAdapter.notifyItemRangeChanged(
                0,
                projectsAdapter.itemCount,
                projectsAdapter.itemCount
            )
            viewModel.selectedContacts.clear()
            viewModel._selectedCount.value = viewModel.selectedContacts.size
            if (isChecked) {
                projectsAdapter.selectedContacts.clear()
                // snapshot() holds only items loaded so far, and placeholders come back null,
                // hence the safe call; the flag is set on the item objects, then rows are redrawn
                // to show it.
                projectsAdapter.snapshot().forEach {
                    it?.isEnabled = false
                }
                projectsAdapter.notifyItemRangeChanged(
                    0,
                    projectsAdapter.itemCount,
                    projectsAdapter.itemCount
                )
            } else {
                projectsAdapter.selectedContacts.clear()
                projectsAdapter.snapshot().forEach {
                    it?.isEnabled = true
                }
                projectsAdapter.notifyItemRangeChanged(
                    0,
                    projectsAdapter.itemCount,
                    projectsAdapter.itemCount
                )
            }
            // Set last, so anything observing this value already sees an empty selection and a
            // zero count.
            viewModel._isSameAsPrimaryLessorValue.value = isChecked
        }

        observe(viewModel.event) {
            if (it == SelectContactEvent.Dismiss) {
                popBackStack()
            }
        }
        observe(viewModel.currentSelectedContact) { contact ->
            val isArabic = viewBinding.root.context.isArabic()
            // The summary group is hidden for a null contact; its fields keep their last text
            // until a non-null contact arrives.
            viewBinding.currentSelectedGRP.setVisible(contact != null)
            if (contact != null) {
                viewBinding.nameTV.setText(contact.nameAr.ifArabic(isArabic) then contact.nameEn)
                viewBinding.tvEmiratesId.setText(contact.eid)
                viewBinding.TVNationality.setText(contact.nationalityAr.ifArabic(isArabic) then contact.nationalityEn)
            }
        }
        observe(viewModel.items) { items ->
            val isArabic = viewBinding.root.context.isArabic()
            // The locale is read once per emission, and every row starts with its final flag false
            // regardless of earlier selection.
            val mappedItems = items.map {
                ContactItem(
                    it.id,
                    it.nationalityAr.ifArabic(isArabic) then it.nationalityEn,
                    it.eid,
                    it.nameAr.ifArabic(isArabic) then it.nameEn,
                    it.email,
                    it.phone,
                    false
                )
            }
            // submitData suspends, so it runs in the view lifecycle scope and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                projectsAdapter.submitData(
                    PagingData.from(mappedItems)
                )
            }
        }
    }
}
