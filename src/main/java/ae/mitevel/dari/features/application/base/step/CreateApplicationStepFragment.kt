/*
 * Hosts one step of the application form. On each start it asks the view model to load the step's
 * fields, and observers send state, events, field groups, the call-to-action text and the current
 * step to handler objects. handleFields builds the field views into fieldsLL and wires every input
 * callback to a handler constructed with this fragment. Those handlers reach the view model, the
 * binding and the public helpers here through that reference, so these members are their shared
 * surface. Back presses and document picking also end in view-model calls.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showToast
import ae.mitevel.dari.commons.views.application.AddedInputView
import ae.mitevel.dari.commons.views.application.BuyersBuyingPercentageInputView
import ae.mitevel.dari.commons.views.application.EditTextBaseInputView
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.date.SelectTimeView
import ae.mitevel.dari.commons.views.filepicker.CustomActivityResultContracts
import ae.mitevel.dari.commons.views.filepicker.MIME
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toAddView
import ae.mitevel.dari.commons.views.utils.toAddViewWithAnimation
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.FieldsGroup
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationConstants
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationStepBinding
import ae.mitevel.dari.features.application.base.step.di.CreateApplicationStepModule
import ae.mitevel.dari.features.application.base.step.di.DaggerCreateApplicationStepComponent

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

class CreateApplicationStepFragment : BaseFragment<FragmentCreateApplicationStepBinding, CreateApplicationViewModel>(R.layout.fragment_create_application_step) {

    /**
     * Gives the layout's data-binding expressions the view model.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment, and inject(this) fills this fragment's injected
        // members from the built component.
        DaggerCreateApplicationStepComponent.builder()
            .createApplicationStepModule(CreateApplicationStepModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the step asks the view model to load its fields
        // again.
        viewModel.loadStepFields()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.event, CreateApplicationEventObserver(this))
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.stepCTAText, ::handleNextCTAText)
        observe(viewModel.currentStep, PreButtonUpdater(this))

        // The button starts with the default label and disabled until handleFields passes the
        // step's validity flag.
        handleNextCTAText(getString(R.string.label_next))
        viewBinding.nextBtn.isEnabled = false

        viewBinding.contractPreviewBtn.setOnClickListener {
            handleContractPreviewClick(viewBinding, this)
        }
    }

    /**
     * Launches the picker with no permission check; it serves as the granted callback of the
     * request below.
     */
    fun openDocumentChooser() {
        openDocumentChooserLauncher.launch(
            MIME.allowedTypes
        )
    }

    fun onReadExternalShowRationale(request: PermissionRequest) {
        PermissionRationaleHandler(this)(request)
    }

    fun onReadExternalPermissionDenied() {
        // Shown only while the fragment has a context.
        context?.let { showToast(R.string.message_read_external_denied, it) }
    }

    fun openDocumentChooserWithPermission() {
        // From API 33 on, READ_EXTERNAL_STORAGE is not requested and the picker opens directly.
        if (Build.VERSION.SDK_INT >= 33) {
            openDocumentChooserLauncher.launch(
                MIME.allowedTypes
            )
        } else {
            // A plain denial and never-ask-again both show the same toast; granting runs
            // openDocumentChooser.
            constructPermissionsRequest(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                onShowRationale = ::onReadExternalShowRationale,
                onPermissionDenied = ::onReadExternalPermissionDenied,
                onNeverAskAgain = ::onReadExternalPermissionDenied,
                requiresPermission = ::openDocumentChooser
            ).launch()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; a null result, such as a cancelled pick, is ignored.
     */
    val openDocumentChooserLauncher = registerForActivityResult(
        CustomActivityResultContracts.GetContentMultipleMIMETypes()
    ) { uri ->
        if (uri != null) {
            viewModel.onDocumentSelected(uri)
        }
    }

    private val openPermissionSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    /**
     * Enabled from the start, so every back press goes to the view model instead of the default
     * back navigation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismissOrBackAStep()
        }
    }

    private fun handleFields(
        data: Pair<List<FieldsGroup>, Boolean>
    ) {
        // The flag is the step's validity: it drives the next button and re-evaluates whether the
        // contract preview button shows.
        data.second.let {
            viewBinding.nextBtn.isEnabled = it
            handleContractPreviewBtn()
        }
        // Each group is rendered into fieldsLL with animation, and every user action on a field
        // view reaches the view model through one of the handlers below.
        data.first.toAddViewWithAnimation(
            context,
            viewBinding.fieldsLL,
            handleRemoveField = RemoveFieldByDataHandler(this),
            rebind = { fieldKeys ->
                rebindFields(fieldKeys)
            },
            handleView = { view, field ->
                when (view) {
                    is EditTextBaseInputView -> {
                        // Every text input gets the input-finished handler; only a
                        // buying-percentage view bound to a buying-percentage field also gets the
                        // text-change handler.
                        view.onInputFinished = InputFinishedHandler(this@CreateApplicationStepFragment)
                        if (field is BuyersBuyingPercentageField && view is BuyersBuyingPercentageInputView) {
                            view.onTextChanged = BuyingPercentageHandler(this@CreateApplicationStepFragment)
                        }
                    }

                    is SelectDateView -> view.onDateSelected = { date ->
                        DateSelectedHandler(this@CreateApplicationStepFragment)(field as DateSelectionField, date)
                    }
                    is SelectTimeView -> view.onTimeSelected = { time ->
                        TimeSelectedHandler(this@CreateApplicationStepFragment)(field as TimeSelectionField, time)
                    }
                }
            },
            // Options a field loads on demand come through the view model's field-data event.
            handleAdditionalAction = FetchFieldDataHandler(this),
            // The user's input on the field views goes to the view model through the step's handlers.
            onTextChanged = EditTextChangeHandler(this),
            onOptionSelected = SelectableChangeHandler(this),
            onMultipleOptionSelected = MultipleOptionChangeHandler(this),
            onCheckChanged = BooleanFieldChangeHandler(this),
            onDateSelected = DateSelectedHandler(this),
            onAddToInputField = AddToInputFieldHandler(this),
            onRemoveFromInputField = RemoveFromInputFieldHandler(this),
            onViewDocument = RemoveOrDownloadDocumentHandler(this),
            onViewAppendix = ShowAppendixHandler(this),
            onMultipleInputItemClick = OpenAddBuyerHandler(this),
            onSellingPercentageChange = SellingPercentageHandler(this),
            onBuyingPercentageChange = BuyingPercentageHandler(this),
            onButtonClick = ButtonClickedHandler(this),
            onShowMoreClick = LoadMoreDataHandler(this),
            onOpenFieldDetails = OpenFieldDetailsHandler(this)
        )
    }

    fun handleNextCTAText(text: String) {
        with(viewBinding.nextBtn) {
            this.text = text
            // The chevron shows only when the binding's view model reports a non-checkout step;
            // otherwise -1 is used, including when the binding has no view model.
            drawableEnd = if (viewBinding.viewModel?.isCheckoutStep() == false) {
                R.drawable.ic_chevron_right
            } else {
                -1
            }
            // The tint follows the button's current enabled state.
            setDrawableEndTint(drawableEnd, this.isEnabled)
        }
        handleContractPreviewBtn()
    }

    fun handleContractPreviewBtn() {
        // Shown only on the checkout step and only when the application controller enables the
        // contract preview.
        viewBinding.contractPreviewBtn.isVisible =
            viewModel.isCheckoutStep() && viewModel.applicationController.showContractPreview
    }

    private fun handleViewState(viewState: CreateApplicationViewState) {
        // The states the view model emits (loading, submitting, downloading, validity) are
        // handled by the state observer.
        CreateApplicationStateObserver(this)(viewState)
    }

    fun showError(error: Result.Error) {
        // Errors whose code is in the custom-handling list produce no popup here. The
        // four-argument call below resolves to the imported popup function, not to this method.
        if (error.errorCode !in CreateApplicationConstants.CUSTOM_ERROR_CODES_HANDLING) {
            showError(
                error.errorCode,
                error.errorMessage,
                error.moreInfo,
                error.errorCause
            )
        }
    }

    /**
     * True dims the fields to half opacity, puts the next button in loading mode and shows the
     * touch interceptor view; false undoes all three.
     */
    fun showHideSubmittingFieldsLoader(submitting: Boolean) {
        val loadingView = viewBinding.touchInterceptorView
        val nextBtn = viewBinding.nextBtn
        val fieldsLayout = viewBinding.fieldsLL
        if (submitting) {
            fieldsLayout.alpha = 0.5f
            nextBtn.isLoading = true
            loadingView.setVisible(true)
        } else {
            fieldsLayout.alpha = 1f
            nextBtn.isLoading = false
            loadingView.setVisible(false)
        }
    }

    fun rebindFields(updatedOfficesKeysList: List<Any?>) {
        // An empty list does nothing. Only direct children of fieldsLL are checked, and a view is
        // rebound when its key equals an entry in the list.
        if (updatedOfficesKeysList.isNotEmpty()) {
            viewBinding.fieldsLL.children.filterIsInstance<ReBindableView>().forEach {
                if (updatedOfficesKeysList.contains(it.key) == true) {
                    it.rebind()
                }
            }
        }
    }
    companion object {
        /**
         * Builds a view from the field and adds it at the position of the first AddedInputView
         * holding an equal field, which shifts that view down; no view is removed. Values entered
         * in the new view go to AddToInputFieldHandler, and a null field is ignored.
         */
        fun reinsertInputFieldView(
            parentView: LinearLayout,
            field: ApplicationField,
            fragment: CreateApplicationStepFragment
        ) {
            // -1 appends the view at the end when no matching view is found
            val index = parentView.children.indexOfFirst {
                it is AddedInputView && it.field() == field
            }

            parentView.addView(
                field.toAddView(
                    parentView.context
                ) { addedField, value ->
                    addedField?.let { AddToInputFieldHandler(fragment)(it, value) }
                }, index
            )
        }

        /**
         * Emits a DownloadContract event for the current application into the app cache directory;
         * for application id 42 the file name is "preview_contract_42.pdf". Nothing happens when
         * the binding has no view model.
         */
        fun handleContractPreviewClick(
            thisApply: FragmentCreateApplicationStepBinding,
            fragment: CreateApplicationStepFragment
        ) {
            thisApply.apply {
                viewModel?.let { viewModel ->
                    val path = fragment.requireContext().cacheDir.path
                    viewModel._event.value = CreateApplicationEvent.DownloadContract(
                        viewModel.applicationRepo.applicationId,
                        path,
                        "preview_contract_" + viewModel.applicationRepo.applicationId + ".pdf"
                    )
                }
            }
        }
    }
}
