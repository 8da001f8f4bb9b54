/*
 * Edit-profile screen that shows either a person's or a company's profile, along with
 * professional-licence tabs and downloadable documents, all fed by LiveData-style streams from
 * EditProfileViewModel. onViewCreated registers one observer per stream; each handler rewrites
 * only its own part of the binding, so the screen updates piece by piece as data arrives. User
 * actions go back to the view model by setting _event directly (document download, service check)
 * or through lastSelectedTab. A toolbar action opens a popup menu whose content view is inflated
 * once and reused, and navigation leaves through the generated directions or an action id.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.Company
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.model.UserDocument
import ae.mitevel.dari.commons.ui.model.UserProfessionalInfo
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.tabs.TabData
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.features.myprofile.R
import ae.mitevel.dari.features.myprofile.databinding.FragmentEditProfileBinding
import ae.mitevel.dari.features.myprofile.editprfile.di.DaggerEditProfileComponent
import ae.mitevel.dari.features.myprofile.editprfile.di.EditProfileModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView

import java.text.SimpleDateFormat
import java.util.Locale

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding, EditProfileViewModel>(R.layout.fragment_edit_profile) {

    /**
     * Set together with popUpActionsView in initView; showMenuOptionsPopup swaps its adapter each
     * time a popup is shown.
     */
    private var actionsRV: RecyclerView? = null

    /**
     * Root of the inflated menu layout, kept so later popups reuse this view instead of inflating
     * it again.
     */
    private var popUpActionsView: MaterialCardView? = null

    /**
     * A tap on a document posts a download event with the cache directory and a file name built
     * from the name and id; for example, name "Permit" and id 7 give "Permit 7.pdf".
     */
    private val documentsAdapter: UserDocumentsAdapter = UserDocumentsAdapter { file ->
        viewModel._event.value = EditProfileEvent.DownloadProfessionalDocument(
            requireContext().cacheDir.path,
            "${file.documentName} ${file.documentID}.pdf",
            file.documentID,
        )
    }

    companion object {
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
       // Builds the screen's Dagger component from a module holding this fragment plus the core
       // component, then injects this fragment's fields.
       DaggerEditProfileComponent.builder().editProfileModule(EditProfileModule(this)).coreComponent(getCoreComponent()).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before initView, so every handler is already active when
        // the view model's first values are delivered.
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.event, ::handleEvent)

        observe(viewModel.user, ::handleUserDetails)
        observe(viewModel.selectedCompany, ::handleCompanyDetails)
        observe(viewModel.userDocuments, ::handleUserDocuments)
        observe(viewModel.allUserProfessionalInfo, ::handleProfessionSections)
        observe(viewModel.userSelectedProfessionalInfo, ::handleUserProfessionalInfo)
        observe(viewModel.isUpdateProfessionalEnabled, ::toggleUpdateProfessionalVisibility)

        initView()
    }

    private fun initView() {
        with(viewBinding) {
            // The popup content is inflated once and reused for every popup shown
            if (popUpActionsView == null) {
                // Passing a null parent means the root gets no layout params from a container,
                // which suits its use as PopupWindow content.
                val popupView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_menu_actions, null, false)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(popupView, R.id.actionsRV)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.actionsRV))
                    )
                // Casting assumes the layout's root is a MaterialCardView; any other root throws
                // ClassCastException here.
                val cardView = popupView as MaterialCardView
                actionsRV = recyclerView
                popUpActionsView = cardView
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.setHasFixedSize(true)
                recyclerView.isNestedScrollingEnabled = false
            }
            toolbar.onAction1Click = View.OnClickListener { showMenuOptionsPopup(it) }
        }
    }

    private fun showMenuOptionsPopup(anchor: View) {
        // A new window is built on each tap around the same content view; the !! relies on
        // initView having run first.
        val window = PopupWindow(popUpActionsView!!)
        // The adapter is replaced on each show so its callback closes this particular window; only
        // update_info is offered, and any pick dismisses the window.
        actionsRV?.adapter = MenuOptionsAdapter(listOf(R.string.update_info)) { option ->
            if (option == R.string.update_info) {
                navigate(ActionOnlyNavDirections(R.id.action_editProfileFragment_to_updateProfessionalInfoFragment))
            }
            window.dismiss()
        }
        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the list's natural width,
        // which then sizes the window. WRAP_CONTENT is used only when actionsRV is null.
        actionsRV?.measure(0, 0)
        window.width = actionsRV?.measuredWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes input focus, so a back press closes it before it reaches the
        // fragment.
        window.isFocusable = true
        window.showAsDropDown(anchor)
    }

    private fun handleViewState(state: EditProfileViewState) {
        with(viewBinding.fullScreenLoadingView) {
            // Loading shows the full-screen overlay, while Error shows the message and hides it.
            // StartUpdateCompanyFlow navigates without touching the overlay, and any state not
            // listed is ignored.
            when (state) {
                EditProfileViewState.Loading -> {
                    setVisible(true)
                }

                is EditProfileViewState.Error -> {
                    showError(state.error)
                    setVisible(false)
                }

                is EditProfileViewState.StartUpdateCompanyFlow -> {
                    navigate(EditProfileFragmentDirections.actionEditProfileFragmentToCompanyDetailsFragment(licenseNumber = state.licenseNumber, licenseSourceId = state.licenseSourceId))

                }
                EditProfileViewState.Loaded, EditProfileViewState.UserProfileUpdated -> {
                    setVisible(false)
                }
                else -> Unit
            }
        }

    }

    private fun handleEvent(event: EditProfileEvent) {
        when (event) {
            EditProfileEvent.Dismiss -> {
                // Dismiss leaves the screen, and OpenPDF hands the downloaded file's path to the
                // document viewer.
                popBackStack()
            }
            is EditProfileEvent.OpenPDF -> {
                openDocViewer(event.file.path)
            }
            else -> Unit
        }
    }

    private fun handleUserDetails(user: User) {
        // The user and company panels exclude each other, so whichever stream emitted last decides
        // which panel is visible.
        viewBinding.userProfile.setVisible(true)
        viewBinding.companyProfile.setVisible(false)
        viewBinding.user = user
    }

    private fun handleCompanyDetails(company: Company) {
        viewBinding.userProfile.setVisible(false)
        viewBinding.companyProfile.setVisible(true)
        viewBinding.company = company
        // Every company emission posts CheckProfileEnabledServices back to the view model.
        viewModel._event.value = EditProfileEvent.CheckProfileEnabledServices
        // This method only ever sets the update button visible, and only when licenseSourceId
        // equals the literal "1020" and superAdmin is true.
        if (company.licenseSourceId == "1020"){
            if(company.superAdmin==true){
              viewBinding.btnUpdateCompany.setVisible(true)
            }
        }
    }

    private fun handleUserDocuments(documents: List<UserDocument>?) {
        // The group is hidden for null or empty lists, and submitList(null) clears the adapter.
        viewBinding.GRDocumentInfo.setVisible(documents.isNullOrEmpty().not())
        documentsAdapter.submitList(documents)
        // The layout manager and adapter are assigned again on every emission.
        viewBinding.documentFieldsRV.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = documentsAdapter
        }
    }

    private fun handleProfessionSections(values: List<UserProfessionalInfo>?) {
        viewBinding.GRProfessionalInfo.setVisible(values.isNullOrEmpty().not())

        val professionalInfo: MutableList<TabData> = mutableListOf()
        // Null entries are skipped, but the index still counts positions in the original list.
        // Only index 0 marks a tab as selected, so [null, A] gives A index 1 and no tab starts
        // selected.
        values?.forEachIndexed { index, tab ->
            tab?.let {
                professionalInfo.add(TabData(it, it.professionA.ifArabic(requireContext().isAr()) then it.professionE, index == 0))
            }
        }
        with(viewBinding.tabs) {
            tabs = professionalInfo
            // A tab click stores that tab's info and has the view model refilter, which in turn
            // drives handleUserProfessionalInfo.
            onTabClickedListener = { tabData ->
                viewModel.lastSelectedTab = tabData.id as UserProfessionalInfo
                viewModel.filterAllProfessionalInfoByTab()
            }
        }

        // The first built tab becomes the default selection without a call to
        // filterAllProfessionalInfoByTab, so the view model must produce the matching details
        // itself.
        if (professionalInfo.isNotEmpty()) {
            viewModel.lastSelectedTab = professionalInfo[0].id as UserProfessionalInfo
        }

    }

    private fun handleUserProfessionalInfo(userProfessionalInfo: UserProfessionalInfo?) {
        // Old field views are cleared first so repeated emissions don't stack rows.
        viewBinding.consTabData.removeAllViews()
        val list = when (userProfessionalInfo) {

            // A null selection yields no fields, which leaves the container empty.
            null -> listOf<TextField>()
            else -> mutableListOf(
                TextField(
                    "",
                    getString(R.string.certificate_validity_date),
                    userProfessionalInfo.licenseEndDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it) }
                ),
                TextField(
                    "",
                    getString(R.string.establishment_registration_number),
                    userProfessionalInfo.companyNameA.ifArabic(requireContext().isAr()) then userProfessionalInfo.companyNameE
                ),
                TextField(
                    "",
                    getString(R.string.company_email),
                    userProfessionalInfo.companyEmail
                ),
                TextField(
                    "",
                    getString(R.string.phone_number),
                    userProfessionalInfo.companyNumber
                ),
            )
        }

        // Each TextField becomes a view, appended in list order.
        list.toApplicationFieldsView(requireContext()).forEach {
            viewBinding.consTabData.addView(it)
        }
    }

    private fun toggleUpdateProfessionalVisibility(value: Boolean) {
        // The flag controls the toolbar action that opens the popup, so false removes the only
        // route to the update screen.
        viewBinding.toolbar.setAction1Visible(value)
    }


}
