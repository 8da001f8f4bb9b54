/*
 * Shows a dialog where the user picks a lease cancellation or deregistration date and passes it,
 * as yyyy-MM-dd text, to a caller's callback. The companion show sets the callback, application
 * type and contract start date on a new instance before showing it. onViewCreated then picks the
 * screen text by type, computes the earliest selectable date and wires the date card to a picker.
 * Events travel through the view model's SingleLiveData into handleEvent, which on Submit formats
 * the chosen date, or today if none was picked, calls the callback and then posts Dismiss.
 */
package ae.mitevel.dari.commons.views.terminationdate

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.TerminationDateDialogBinding
import ae.mitevel.dari.commons.views.date.showDatePickerDialog
import ae.mitevel.dari.commons.views.terminationdate.di.DaggerTerminationDateDialogComponent
import ae.mitevel.dari.commons.views.terminationdate.di.TerminationDateDialogModule
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.utils.getLocalDates

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import java.text.SimpleDateFormat
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TerminateDateDialog :
    BaseDialog<TerminationDateDialogBinding, TerminationDateDialogViewModel>(R.layout.termination_date_dialog) {

    /**
     * A no-op until show replaces it, so a submit before that does nothing visible.
     */
    private var onSubmitClick: (date: String) -> Unit = {}
    /**
     * Null until the picker returns a date; Submit then falls back to today.
     */
    private var selectedDate: Date? = null
    /**
     * Null or any type other than LeaseCancel selects the deregistration text.
     */
    private var applicationType: ApplicationType? = null
    private var contractStartDate: Date? = null
    /**
     * The fixed US locale keeps the formatted digits the same whatever the device locale.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private fun handleEvent(event: TerminationDateDialogEvent) {
        when (event) {
            TerminationDateDialogEvent.Dismiss -> dismiss()

            TerminationDateDialogEvent.Submit -> {
                onSubmitClick.invoke(
                    selectedDate?.let { sdf.format(it) }
                        ?: sdf.format(Calendar.getInstance().time)
                )
                // Dismissing goes back through the event stream, so the Dismiss branch above
                // closes the dialog after the callback has run.
                viewModel._event.value = TerminationDateDialogEvent.Dismiss
            }
        }
    }


    override fun onInitDependencyInjection() {
        DaggerTerminationDateDialogComponent.builder()
            .terminationDateDialogModule(TerminationDateDialogModule(this))
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback cannot outlive recreation, so a restored dialog closes instead of doing
        // nothing.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Observing starts only after the restore check, so a recreated dialog never handles
        // events.
        observe(viewModel.event, ::handleEvent)
        isCancelable = true
        val data = when (applicationType) {

            LeaseCancel -> DialogScreenInfo(
                dialogTitle = R.string.cancellation_of_lease,
                hintText = R.string.lease_cancel_date_hint_text,
                confirmBtnText = R.string.terminate,
                editTextTitle = R.string.cancellation_date,
                editTextHint = R.string.cancellation_date_hint_text
            )
            else -> DialogScreenInfo(
                dialogTitle = R.string.deregister_leased_property,
                hintText = R.string.deregister_date_hint_text,
                confirmBtnText = R.string.submit_de_registration,
                editTextTitle = R.string.deregistration_date,
                editTextHint = R.string.deregistration_date_hint_text
            )
        }
        // The hint is shown as a warning with an empty group key.
        viewBinding.cancelHintText.hintField =
            HintField(
                title = resources.getString(data.hintText),
                groupKey = "",
                hintType = HintType.WARNING
            )
        viewBinding.dateFieldTitle.text = resources.getString(data.editTextTitle)
        viewBinding.dateTV.hint = resources.getString(data.editTextHint)
        viewBinding.btnTerminate.text = resources.getString(data.confirmBtnText)
        viewBinding.TVTitle.text = resources.getString(data.dialogTitle)

        val todayDate = Calendar.getInstance().time
        // Days between the two dates returned by getLocalDates, or -1 when there is no contract
        // start date.
        val monthsLeftOfContract = contractStartDate?.let {
            with(getLocalDates(todayDate, it)) {
                val d1 = ChronoUnit.DAYS.between(first, second).toInt()
                d1
            }

        } ?: -1

        // At 30 or more days, the lower bound is exactly 30 days before now; for example, 45 gives
        // now minus 2,592,000,000 ms. Below 30, including the -1 case, the bound is
        // contractStartDate, which is null in the -1 case.
        val minDate = if(monthsLeftOfContract >= 30){
            Date(Calendar.getInstance().time.time - 30 * 86400000L)
        }else{
            contractStartDate
        }

        // Tapping the date card opens the date picker
        viewBinding.card.setOnClickListener {
            // The current time is passed twice with minDate between them. A chosen date is stored,
            // the card outline turns the primary color, and the date is shown in the same
            // yyyy-MM-dd form that Submit sends.
            showDatePickerDialog(
                requireContext(),
                Calendar.getInstance().time,
                minDate,
                Calendar.getInstance().time
            ) { selectedDate ->
                this.selectedDate = selectedDate
                viewBinding.card.strokeColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                viewBinding.dateTV.text = sdf.format(selectedDate)
            }
        }
    }

    companion object {
        fun show(
            supportFragmentManager: FragmentManager,
            applicationType: ApplicationType,
            currentApplicationStep: String,
            contractStartDate: Date?,
            onSubmitClick: (date: String) -> Unit,
        ) {
            ApplicationStep.getValue(currentApplicationStep)
            TerminateDateDialog().apply {
                this.onSubmitClick = onSubmitClick
                this.applicationType = applicationType
                this.contractStartDate = contractStartDate
            }.showSafely(supportFragmentManager)
        }
    }

}
