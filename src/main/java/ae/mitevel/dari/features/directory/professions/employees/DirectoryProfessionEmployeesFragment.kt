/*
 * Shows a searchable list of professions and lets the user email or call one, or open its details
 * page. The fragment gets its view model through a Dagger component and attaches the adapter. It
 * then observes two streams. Search text is filtered against the view model's full list, and the
 * result is posted to the professions LiveData, which handleFields hands to the adapter. Email and
 * phone clicks become one-shot events, and handleEvent turns them into a dial or email action.
 */
package ae.mitevel.dari.features.directory.professions.employees

import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.navigation.sendEmail
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.directory.R
import ae.mitevel.dari.features.directory.databinding.FragmentDirectoryProfessionEmployeesBinding
import ae.mitevel.dari.features.directory.professions.employees.di.DaggerDirectoryProfessionEmployeesComponent
import ae.mitevel.dari.features.directory.professions.employees.di.DirectoryProfessionEmployeesModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class DirectoryProfessionEmployeesFragment : BaseFragment<FragmentDirectoryProfessionEmployeesBinding, DirectoryProfessionEmployeesViewModel>(R.layout.fragment_directory_profession_employees) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Passes this fragment into the module and the core component from getCoreComponent, then
     * injects the fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerDirectoryProfessionEmployeesComponent.builder()
            .directoryProfessionEmployeesModule(DirectoryProfessionEmployeesModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    /**
     * Created once per fragment instance. handleFields gets it back by casting the RecyclerView's
     * adapter, so it must be attached before any list arrives.
     */
    private val employeesAdapter = DirectoryEmployeesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.employeesRV.apply {
            layoutManager = LinearLayoutManager(context)
            // Chooses the action by the id of the clicked view. The email and phone views raise an
            // event only when that field is non-null. Any other view in the row opens the details
            // page.
            employeesAdapter.onProfessionClickListener = { view, profession ->
                when (view.id) {
                    R.id.TVEmail -> {
                        profession.email?.let { email ->
                            viewModel._event.value = DirectoryProfessionEmployeeEvent.SendEmail(email)
                        }
                    }

                    R.id.TVPhone -> {
                        profession.mobile?.let { phone ->
                            viewModel._event.value = DirectoryProfessionEmployeeEvent.MakeCall(phone)
                        }

                    }

                    else -> {
                        // -1 marks a profession without a details page
                        profession.id.takeIf { it != -1L }?.let { profId ->
                            navigate(destination = DeepLinks.Destination.ProfessionDetails(profId.toLong()), popUp = false)
                        }
                    }
                }
            }
            adapter = employeesAdapter
            addDividerDecorator(R.drawable.divider_outlined_1dp)
        }
        // Blank text counts as no filter and posts the full list again. Otherwise the match is a
        // case-insensitive substring of the name, so "ELEC" keeps "Electrician". Entries with a
        // null name are dropped while a filter is active.
        viewBinding.searchView.onTextChange = { text ->
            val filter = text.ifBlank { null }
            viewModel.filterName = filter
            if (filter.isNullOrEmpty()) {
                viewModel._professions.postValue(viewModel.profession)
            } else {
                val newList = viewModel.profession.filter { item ->
                    viewModel.filterName?.lowercase()?.let { name -> item.name?.lowercase()?.contains(name) } == true
                }
                viewModel._professions.postValue(newList)
            }
        }
        // Registered after the adapter is attached, because handleFields relies on the
        // RecyclerView already holding it.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.professions, ::handleFields)
    }


    /**
     * Dismiss pops the back stack, and event types not listed here are ignored.
     */
    private fun handleEvent(event: DirectoryProfessionEmployeeEvent) {
        when (event) {
            DirectoryProfessionEmployeeEvent.Dismiss -> popBackStack()
            is DirectoryProfessionEmployeeEvent.MakeCall -> makeDial(event.phone)
            is DirectoryProfessionEmployeeEvent.SendEmail -> sendEmail(event.email)
            else -> Unit
        }
    }

    /**
     * Replaces the adapter's list with each emission, whether it is the full list or a filtered
     * one.
     */
    private fun handleFields(professions: List<Profession>) {
        val usersAdapter = (viewBinding.employeesRV.adapter as DirectoryEmployeesAdapter)

        usersAdapter.submitList(professions)
    }
}
