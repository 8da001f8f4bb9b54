/*
 * Shows a confirmation dialog before an application is aborted, cancelled or terminated, and hands
 * the user's confirmation to a callback supplied by the caller. Callers go through show(), which
 * fills the plain fields before the dialog is added. onViewCreated then uses the application type,
 * the current step and the isTerminate flag to choose one ScreenTxt for the binding. It also
 * observes the view model's event stream: Submit runs onSubmitClick and then feeds Dismiss back
 * into the same stream, so every confirmation ends with the dialog closing.
 */
package ae.mitevel.dari.features.application.approval.confirmterminate

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.POATerminate
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.features.application.approval.confirmterminate.di.DaggerTerminateContractConfirmDialogComponent
import ae.mitevel.dari.features.application.approval.confirmterminate.di.TerminateContractConfirmDialogModule
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.databinding.TerminationApproveDialogBinding

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import java.text.SimpleDateFormat
import java.util.Locale

class TerminateContractConfirmDialog :
    BaseDialog<TerminationApproveDialogBinding, TerminateContractConfirmDialogViewModel>(R.layout.termination_approve_dialog) {

    /**
     * Holds the four texts the layout reads through its screenTxt binding variable, in the order
     * title, description, cancel button, apply button. Every branch below builds it positionally,
     * so swapping two arguments silently swaps what those views show.
     */
    data class ScreenTxt(
        @JvmField val title: String,
        @JvmField val desc: String,
        @JvmField val cancelBtn: String,
        @JvmField val applyBtn: String
    )

    /**
     * Built once per dialog in init. Locale.US keeps the fixed yyyy-MM-dd pattern producing ASCII
     * digits whatever the device locale is.
     */
    private lateinit var rightFormat: SimpleDateFormat
    /**
     * These are set only through show() and are plain fields, not fragment arguments. An instance
     * recreated by the FragmentManager starts from these defaults: null type, INIT step, false and
     * a no-op submit callback, so it dismisses itself in onViewCreated.
     */
    var applicationType: ApplicationType? = null
    /**
     * INIT is also a real branch for LeaseClosure, so a dialog whose step was never set shows the
     * LeaseClosure terminate texts rather than the generic abort texts.
     */
    var currentApplicationStep: ApplicationStep = ApplicationStep.INIT
    /**
     * Only the mortgage, LeaseRenewal/LeaseAmendment and AddPMA/PMAAmendment/PMARenewal branches
     * read this flag. In all three, true selects the abort texts and false selects the
     * cancellation texts.
     */
    var isTerminate: Boolean = false
    /**
     * Runs only on a Submit event, before the dialog dismisses itself. Closing the dialog by back
     * press, outside tap or a Dismiss event never calls it.
     */
    var onSubmitClick: () -> Unit = {}

    init {
        rightFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    companion object {
        /**
         * Creates a fresh dialog on every call, so settings from an earlier dialog never carry
         * over. All four fields are assigned before showSafely, because onViewCreated reads them
         * once the fragment transaction creates the view.
         */
        fun show(
            manager: FragmentManager,
            applicationType: ApplicationType,
            currentApplicationStep: String,
            isTerminate: Boolean,
            onSubmitClick: () -> Unit,
        ) {
            val dialog = TerminateContractConfirmDialog()
            dialog.onSubmitClick = onSubmitClick
            dialog.applicationType = applicationType
            // The step arrives as a raw string and is turned into the ApplicationStep enum here.
            // The when branches below can therefore compare enum constants instead of strings.
            dialog.currentApplicationStep = ApplicationStep.getValue(currentApplicationStep)
            dialog.isTerminate = isTerminate
            dialog.showSafely(manager)
        }
    }


    /**
     * Gives the layout's data binding access to the view model so its bound expressions can reach
     * the view model's members.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component around a module constructed with this dialog, then injects this
     * instance. The dialog's dependencies are filled in from that component.
     */
    override fun onInitDependencyInjection() {
        val injector = DaggerTerminateContractConfirmDialogComponent.builder()
            .terminateContractConfirmDialogModule(TerminateContractConfirmDialogModule(this))
            .build()
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback, type and step set by show() cannot outlive recreation, so a restored dialog
        // closes instead of doing nothing.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // The observer is registered before the texts are bound, and only on a fresh creation,
        // because the restore path returns early above.
        observe(viewModel.event) {
            when (it) {
                TerminateContractDialogEvent.Dismiss -> dismiss()
                // The Dismiss is written to _event only after the callback has returned. The
                // callback therefore runs while the dialog is still attached, and the observer's
                // Dismiss branch then closes it.
                TerminateContractDialogEvent.Submit -> {
                    onSubmitClick()
                    viewModel._event.value = TerminateContractDialogEvent.Dismiss
                }
            }
        }
        // The user can close the dialog by back press or by tapping outside it. Those paths
        // dismiss without emitting Submit, so the callback is skipped.
        isCancelable = true
        viewBinding.apply {
            // The when compares applicationType by equality against each listed value, and any
            // unlisted type falls to the final else. That includes the null default: a dialog with
            // no type set shows label_abort_application, label_abort_application_dialog_desc,
            // label_back and label_abort.
            screenTxt = when (applicationType) {
                // Only the STRIKE_CASE step gets the strike texts. Every other step, including the
                // INIT default, gets the generic abort texts.
                DRCRegistration -> {
                    if (currentApplicationStep == ApplicationStep.STRIKE_CASE) {
                        ScreenTxt(
                            getString(R.string.label_strike_application),
                            getString(R.string.label_strike_application_dialog_desc),
                            getString(R.string.label_cancel),
                            getString(R.string.label_mortgage_application_cancellation_btn),
                        )
                    } else {
                        ScreenTxt(
                            getString(R.string.label_abort_application),
                            getString(R.string.label_abort_application_dialog_desc),
                            getString(R.string.label_back),
                            getString(R.string.label_abort),
                        )
                    }
                }

                // For these three mortgage types, for example, show(..., isTerminate = false, ...)
                // yields the cancellation title with the
                // label_mortgage_application_cancellation_btn apply button. true yields the
                // generic abort texts.
                MortgageLand, MortgageUnit, NationalHousingLoanMortgage -> {
                    if (!isTerminate) {
                        ScreenTxt(
                            getString(R.string.label_cancellation_application),
                            getString(R.string.label_cancellation_application_dialog_desc),
                            getString(R.string.label_cancel),
                            getString(R.string.label_mortgage_application_cancellation_btn),
                        )
                    } else {
                        ScreenTxt(
                            getString(R.string.label_abort_application),
                            getString(R.string.label_abort_application_dialog_desc),
                            getString(R.string.label_back),
                            getString(R.string.label_abort),
                        )
                    }
                }

                LeaseClosure -> {
                    // The step decides the texts here. INIT gives the terminate wording, while
                    // DMT_REJECT and LEASE_TENANT_RETURN share the
                    // label_abort_application_dialog_desc_sr texts. The two approval steps share
                    // the cancel-lease-closure texts.
                    when (currentApplicationStep) {
                        ApplicationStep.INIT -> {
                            ScreenTxt(
                                getString(R.string.label_terminate_application),
                                getString(R.string.label_terminate_application_dialog_desc),
                                getString(R.string.label_no_keep_going),
                                getString(R.string.label_yes_terminate),
                            )
                        }

                        ApplicationStep.DMT_REJECT -> {
                            ScreenTxt(
                                getString(R.string.label_abort_application),
                                getString(R.string.label_abort_application_dialog_desc_sr),
                                getString(R.string.label_no_keep_going),
                                getString(R.string.label_yes_abort_application),
                            )
                        }

                        // Both the tenant and the owner approval step map to the same
                        // cancel-lease-closure texts.
                        ApplicationStep.LEASE_TENANT_APPROVAL,
                        ApplicationStep.LEASE_OWNER_APPROVAL -> {
                            ScreenTxt(
                                getString(R.string.label_cancel_lease_closure),
                                getString(R.string.label_cancel_lease_closure_desc),
                                getString(R.string.label_cancel),
                                getString(R.string.label_yes_cancel_application),
                            )
                        }

                        ApplicationStep.LEASE_TENANT_RETURN -> {
                            ScreenTxt(
                                getString(R.string.label_abort_application),
                                getString(R.string.label_abort_application_dialog_desc_sr),
                                getString(R.string.label_no_keep_going),
                                getString(R.string.label_yes_abort_application),
                            )
                        }

                        // Produces exactly the same texts as the else branch below. Removing this
                        // case would not change what is shown for LEASE_OWNER_RETURN.
                        ApplicationStep.LEASE_OWNER_RETURN -> {
                            ScreenTxt(
                                getString(R.string.label_abort_application),
                                getString(R.string.label_abort_application_dialog_desc),
                                getString(R.string.label_back),
                                getString(R.string.label_abort),
                            )
                        }

                        else -> {
                            ScreenTxt(
                                getString(R.string.label_abort_application),
                                getString(R.string.label_abort_application_dialog_desc),
                                getString(R.string.label_back),
                                getString(R.string.label_abort),
                            )
                        }
                    }
                }

                // This branch uses its own description strings ending in _11 for both outcomes.
                // Here isTerminate true gives the abort wording and false gives the
                // lease-termination cancellation wording.
                LeaseRenewal, LeaseAmendment -> {
                    if (isTerminate) {
                        ScreenTxt(
                            getString(R.string.label_abort_application),
                            getString(R.string.label_abort_application_dialog_desc_sr_11),
                            getString(R.string.label_back),
                            getString(R.string.label_abort),
                        )
                    } else {
                        ScreenTxt(
                            getString(R.string.label_cancellation_application),
                            getString(R.string.label_terminate_lease_desc_11),
                            getString(R.string.label_cancel),
                            getString(R.string.label_mortgage_application_cancellation_btn),
                        )
                    }
                }

                // Only LEASE_TENANT_APPROVAL gets the dedicated lease-cancellation texts, and its
                // apply button reuses the title string. LEASE_CANCEL_CONFIRM and every other step
                // fall through to the generic abort texts.
                LeaseCancel -> {
                    when (currentApplicationStep) {
                        ApplicationStep.LEASE_TENANT_APPROVAL -> {
                            ScreenTxt(
                                getString(R.string.label_abort_lease_cancellation),
                                getString(R.string.label_abort_lease_cancellation_desc),
                                getString(R.string.label_cancel),
                                getString(R.string.label_abort_lease_cancellation),
                            )
                        }

                        ApplicationStep.LEASE_CANCEL_CONFIRM -> {
                            ScreenTxt(
                                getString(R.string.label_abort_application),
                                getString(R.string.label_abort_application_dialog_desc),
                                getString(R.string.label_back),
                                getString(R.string.label_abort),
                            )
                        }

                        else -> {
                            ScreenTxt(
                                getString(R.string.label_abort_application),
                                getString(R.string.label_abort_application_dialog_desc),
                                getString(R.string.label_back),
                                getString(R.string.label_abort),
                            )
                        }
                    }
                }

                // DMT_REJECT shows the abort texts with the label_abort_application_dialog_desc_sr
                // description. Every other step, including the INIT default, shows the
                // terminate-lease texts.
                LeaseTerminateByCourt -> {
                    if (currentApplicationStep == ApplicationStep.DMT_REJECT) {
                        ScreenTxt(
                            getString(R.string.label_abort_application),
                            getString(R.string.label_abort_application_dialog_desc_sr),
                            getString(R.string.label_no_keep_going),
                            getString(R.string.label_yes_abort_application),
                        )
                    } else {
                        ScreenTxt(
                            getString(R.string.label_terminate_lease),
                            getString(R.string.label_terminate_lease_desc),
                            getString(R.string.label_no_keep_going),
                            getString(R.string.label_yes_terminate_lease),
                        )
                    }
                }

                // These three PMA types follow the same isTerminate rule as the mortgage branch.
                // The only difference is the PMA-specific description in the cancellation case.
                AddPMA, PMAAmendment, PMARenewal -> {
                    if (isTerminate) {
                        ScreenTxt(
                            getString(R.string.label_abort_application),
                            getString(R.string.label_abort_application_dialog_desc),
                            getString(R.string.label_back),
                            getString(R.string.label_abort),
                        )
                    } else {
                        ScreenTxt(
                            getString(R.string.label_cancellation_application),
                            getString(R.string.label_cancellation_application_dialog_desc_pma),
                            getString(R.string.label_cancel),
                            getString(R.string.label_mortgage_application_cancellation_btn),
                        )
                    }
                }

                // At the OWNER_APPROVAL step the title is the PMA termination text, while the
                // apply button reuses label_yes_terminate_lease. Other steps get the generic abort
                // texts.
                PMACancellation -> {
                    if (currentApplicationStep == ApplicationStep.OWNER_APPROVAL) {
                        ScreenTxt(
                            getString(R.string.label_terminate_pma),
                            getString(R.string.label_terminate_pma_desc),
                            getString(R.string.label_cancel),
                            getString(R.string.label_yes_terminate_lease),
                        )
                    } else {
                        ScreenTxt(
                            getString(R.string.label_abort_application),
                            getString(R.string.label_abort_application_dialog_desc),
                            getString(R.string.label_back),
                            getString(R.string.label_abort),
                        )
                    }
                }

                // These two types ignore both the step and isTerminate and always show the generic
                // abort texts.
                WaiverMusataha, LongLeaseToMusataha -> {
                    ScreenTxt(
                        getString(R.string.label_abort_application),
                        getString(R.string.label_abort_application_dialog_desc),
                        getString(R.string.label_back),
                        getString(R.string.label_abort),
                    )
                }

                // These four types share one set of texts regardless of step or flag. The apply
                // button reuses label_yes_terminate_lease.
                ProfessionalRegistration, BrokerIndividualRegistration,
                BrokerEmployeeRegistration, AddPOA -> {
                    ScreenTxt(
                        getString(R.string.label_cancellation_application_brochures),
                        getString(R.string.label_cancellation_application_dialog_desc_brochures),
                        getString(R.string.label_cancel),
                        getString(R.string.label_yes_terminate_lease),
                    )
                }

                // POATerminate also ignores the step and the flag. It pairs the POA termination
                // title with the POA abort description and label_yes_abort.
                POATerminate -> {
                    ScreenTxt(
                        getString(R.string.label_terminate_poa),
                        getString(R.string.label_abort_application_dialog_desc_poa),
                        getString(R.string.label_no_keep_going),
                        getString(R.string.label_yes_abort),
                    )
                }

                else -> ScreenTxt(
                    getString(R.string.label_abort_application),
                    getString(R.string.label_abort_application_dialog_desc),
                    getString(R.string.label_back),
                    getString(R.string.label_abort),
                )
            }
        }

    }
}
