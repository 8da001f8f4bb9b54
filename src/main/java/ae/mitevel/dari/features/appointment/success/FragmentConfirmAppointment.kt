/*
 * Shows the success screen after an appointment is confirmed, built by a Dagger component from a
 * module that wraps this fragment and the shared core component. In onViewCreated it observes
 * three view model streams. The state stream reports failures, the fields stream fills a read-only
 * list of application fields, and the event stream either navigates to the applications list or
 * opens the device calendar with the appointment. System back never leaves this screen directly;
 * it posts the OpenApplications event, which goes through the same navigation path. The title and
 * description are picked from the current application step.
 */
package ae.mitevel.dari.features.appointment.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.features.appointment.R
import ae.mitevel.dari.features.appointment.databinding.FragmentConfirmAppointmentBinding
import ae.mitevel.dari.features.appointment.success.di.ConfirmAppointmentModule
import ae.mitevel.dari.features.appointment.success.di.DaggerConfirmAppointmentComponent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View

import androidx.activity.OnBackPressedCallback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FragmentConfirmAppointment : BaseFragment<FragmentConfirmAppointmentBinding,
        ConfirmAppointmentViewModel>(R.layout.fragment_confirm_appointment) {
    /**
     * Enabled from creation, so every back press is taken here and turned into an OpenApplications
     * event instead of a plain pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel._event.value = ConfirmAppointmentEvent.OpenApplications
        }
    }

    /**
     * Registering with this fragment as lifecycle owner makes the callback active only while the
     * fragment is started, and removes it once the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )

    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        // Setting the lifecycle owner lets binding expressions that read LiveData refresh as this
        // fragment's lifecycle allows.
        viewBinding.lifecycleOwner = this
    }

    override fun onInitDependencyInjection() {
        // The module receives this fragment and the core component comes from getCoreComponent;
        // inject then fills this fragment's injected members.
        DaggerConfirmAppointmentComponent.builder()
            .confirmAppointmentModule(ConfirmAppointmentModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading and Loaded need no UI work here; only a failure shows the error popup.
        observe(viewModel.state) {
            when (it) {
                ConfirmAppointmentViewState.Loading,
                ConfirmAppointmentViewState.Loaded -> Unit
                is ConfirmAppointmentViewState.LoadingFailure -> {
                    showError(it.error)
                }
            }
        }

        observe(viewModel.groupsAndFields) {
            // The container is cleared on each emission, so a repeated emission replaces the rows
            // instead of appending duplicates; first holds the groups and second holds the fields.
            viewBinding
                .fieldsLL
                .removeAllViews()
            // Fields are read-only here, so every callback keeps its no-op default.
            it.second.toApplicationFieldsView(
                context = requireContext(),
                groups = it.first,
            ).forEach { fieldView -> viewBinding.fieldsLL.addView(fieldView) }
        }
        observe(viewModel.event) {
            when (it) {
                // Dismiss and OpenApplications both leave through the single action to the
                // applications list.
                ConfirmAppointmentEvent.Dismiss, is ConfirmAppointmentEvent.OpenApplications -> {
                    navigate(FragmentConfirmAppointmentDirections.actionFragmentConfirmAppointmentToFragmentApplications())
                }

                is ConfirmAppointmentEvent.AddEventToCalendar -> {
                    val intent = Intent(Intent.ACTION_INSERT).apply {
                        type = "vnd.android.cursor.item/event"
                        // Title and description are copied from the text on screen, so the
                        // calendar entry carries the step-specific strings set at the end of
                        // onViewCreated.
                        putExtra(CalendarContract.Events.TITLE, viewBinding.TVConfirmTitle.text.toString())
                        putExtra(CalendarContract.Events.EVENT_LOCATION, viewModel.appointmentDetails?.locationNameEn)
                        putExtra(CalendarContract.Events.DESCRIPTION, viewBinding.TVDesc.text.toString())
                        val calendar: Calendar = Calendar.getInstance()
                        // When details or the visit date are absent, the event falls on today's
                        // date.
                        val visitDate = viewModel.appointmentDetails?.visitDate ?: Date()
                        calendar.time = visitDate
                        // Only hour and minute are taken from startTime, so "09:30" gives 09:30 on
                        // the visit day; if parsing returns null, the current time's hour and
                        // minute are used.
                        viewModel.appointmentDetails?.startTime?.let { startTime ->
                            val date =
                                SimpleDateFormat("HH:mm", Locale.US).parse(
                                    startTime
                                )
                            val startCalendar = Calendar.getInstance()
                            startCalendar.time = date ?: Date()
                            val startHour = startCalendar.get(Calendar.HOUR_OF_DAY)
                            val startMinutes = startCalendar.get(Calendar.MINUTE)
                            calendar.set(Calendar.HOUR_OF_DAY, startHour)
                            calendar.set(Calendar.MINUTE, startMinutes)
                        }
                        putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                        // The begin time is read before the end time changes the same calendar, so
                        // the two extras get different values.
                        putExtra(
                            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            calendar.timeInMillis
                        )
                        // End time stays on the same day as the start; "10:15" splits to 10 and
                        // 15. With no endTime, the end equals the begin.
                        viewModel.appointmentDetails?.endTime?.let { endTime ->
                            val (endHour, endMinute) = endTime.split(":")
                            calendar.set(Calendar.HOUR_OF_DAY, endHour.toInt())
                            calendar.set(Calendar.MINUTE, endMinute.toInt())
                        }
                        putExtra(
                            CalendarContract.EXTRA_EVENT_END_TIME,
                            calendar.timeInMillis
                        )
                    }
                    startActivity(intent)
                }
                else -> Unit
            }
        }

        // Payment and appointment booking steps show their own title and description
        val (headerId: Int, descId: Int) = if (
            ApplicationStep.getValue(viewModel.currentApplicationStep) == ApplicationStep.DARI_PENDING_PAYMENT ||
            ApplicationStep.getValue(viewModel.currentApplicationStep) == ApplicationStep.APPOINTMENT_BOOKING) {
            // In each pair the header string comes first and the description second, matching the
            // destructuring order above.
            R.string.label_payment_appointment_success to
                    R.string.title_payment_appointment_success
        } else
            R.string.label_appointment_success to
                    R.string.title_appointment_success

        viewBinding.TVDesc.text = getString(descId)
        viewBinding.TVConfirmTitle.text = getString(headerId)

    }

}
