/*
 * The screen lets a user pick an appointment day and time slot and then book it. After Dagger
 * injection and binding the view model to the layout, it observes three streams from the view
 * model. The state stream toggles the loading overlay and the empty view. The data stream fills
 * the horizontal day list and preselects its first entry. The event stream refreshes the slot list
 * and date label for a chosen day, closes the screen, or opens the payment summary. Day taps are
 * handed to viewModel.selectDay. Slot taps record viewModel.visitSlot and are the only place the
 * book button is enabled.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.replaceEngDayWithAr
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.appointment.R
import ae.mitevel.dari.features.appointment.book.di.BookAppointmentModule
import ae.mitevel.dari.features.appointment.book.di.DaggerBookAppointmentComponent
import ae.mitevel.dari.features.appointment.databinding.FragmentBookAppointmentBinding

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Locale

class FragmentBookAppointment:BaseFragment<FragmentBookAppointmentBinding,BookAppointmentViewModel>(R.layout.fragment_book_appointment) {

    override fun onInitDependencyInjection() {
        // Builds the feature component from a BookAppointmentModule that receives this fragment,
        // plus the shared core component, then injects this fragment's fields.
        DaggerBookAppointmentComponent.builder()
            .bookAppointmentModule(BookAppointmentModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
        // With a lifecycle owner set, LiveData expressions in the layout refresh on their own
        // while the fragment is active.
        viewBinding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.state) {
            when (it) {
                is BookAppointmentViewState.Loading -> {
                    viewBinding.showEmpty = false
                    viewBinding.fullScreenLoadingView.setVisible(true)
                }

                is BookAppointmentViewState.Loaded -> {
                    viewBinding.showEmpty = false
                    viewBinding.fullScreenLoadingView.setVisible(false)
                }

                is BookAppointmentViewState.LoadingFailure -> {
                    // On failure the error popup is shown and the empty view replaces the content.
                    showError(it.error)
                    viewBinding.showEmpty = true
                    viewBinding.fullScreenLoadingView.setVisible(false)
                }

                is BookAppointmentViewState.BookAppointmentError -> showError(it.error)
            }
        }
        observe(viewModel.data) {
            // A null or empty list shows the empty view. A non-empty list is submitted, and its
            // first day is highlighted and passed to selectDay so slots for it are requested at
            // once.
            if (!it.isNullOrEmpty()) {
                viewBinding.showEmpty = false
                (viewBinding.RVDays.adapter as DaysAdapter).submitList(it)
                (viewBinding.RVDays.adapter as DaysAdapter).updateSelectedSlot(it[0])
                viewModel.selectDay(it[0])
                // A day has just been preselected but no slot is chosen yet, so booking stays off
                // until a slot tap.
                viewBinding.btnBookAppointment.isEnabled = false
            } else
                viewBinding.showEmpty = true
        }
        observe(viewModel.event) {
            when (it) {
                is BookAppointmentEvent.Dismiss -> popBackStack()
                is BookAppointmentEvent.SelectDay -> {
                    (viewBinding.RVDays.adapter as DaysAdapter).updateSelectedSlot(it.appointment)
                    // Jumps back to the top before the new day's slots replace the old list, so
                    // the list does not open part-way down.
                    viewBinding.RVSlots.layoutManager?.scrollToPosition(0)
                    (viewBinding.RVSlots.adapter as SlotsAdapter).submitList(it.appointment.slots)
                    // Gives the full day name, a two-digit day of month, a comma and a four-digit
                    // year. Locale.US keeps the day name in English, so the Arabic branch always
                    // starts from English day names.
                    val visitDate = SimpleDateFormat("EEEE dd,yyyy", Locale.US).format(it.appointment.visitDate)
                    viewBinding.TVDay.text = if (requireContext().isAr())
                        visitDate.replaceEngDayWithAr()
                    else
                        visitDate
                    // Switching day drops any earlier slot choice, so the button waits for a new
                    // slot tap.
                    viewBinding.btnBookAppointment.isEnabled = false
                }
                is BookAppointmentEvent.OpenPaymentSummary -> {
                    // Opens the payment summary with the workflow key, application id and current
                    // step carried by the event.
                    navigate(
                        DeepLinks.Destination.PaymentSummary(
                            it.applicationWorkflowKey,
                            it.applicationId,
                            it.currentApplicationStep
                        ),
                        false
                    )
                }
                else -> Unit
            }
        }
        viewBinding.RVDays.run {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            setHasFixedSize(true)
            // Day taps go straight to the view model; the highlight is only moved in the SelectDay
            // event handler.
            adapter = DaysAdapter {
                viewModel.selectDay(it)
            }
        }
        viewBinding.RVSlots.run {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            setHasFixedSize(true)
            adapter = SlotsAdapter {
                // Inside run, adapter is the RecyclerView's own adapter property, which is this
                // SlotsAdapter.
                val selectedAdapter = (adapter as SlotsAdapter)
                // Position of the previously selected slot, -1 when nothing was selected
                val oldIndex = if (selectedAdapter.selectedSlot != null)
                    // Slots are matched by slotTime contents, not by identity. For example, if the
                    // old choice sits at position 2 and the tapped slot at 5, rows 2 and 5 are
                    // both redrawn.
                    selectedAdapter.currentList.indexOfFirst { slot ->
                        slot.slotTime.contentEquals(selectedAdapter.selectedSlot?.slotTime)
                    }
                else
                    -1
                val newIndex = selectedAdapter.currentList.indexOfFirst { slot ->
                    slot.slotTime.contentEquals(it.slotTime)
                }
                // The new selection is stored before notifying, so rows rebound after the
                // notifications read the new choice.
                selectedAdapter.selectedSlot = it
                if(oldIndex>=0)
                    // indexOfFirst returns -1 when no row matches, so each notification is skipped
                    // if its slot is not in the current list. Tapping the already selected slot
                    // notifies the same row twice.
                    selectedAdapter.notifyItemChanged(oldIndex,it)
                if(newIndex>=0)
                    selectedAdapter.notifyItemChanged(newIndex,selectedAdapter.selectedSlot)
                // The chosen time is kept on the view model for the booking, and booking becomes
                // possible from here on.
                viewModel.visitSlot = it.slotTime
                viewBinding.btnBookAppointment.isEnabled = true
            }
        }
        // The location name shown comes from the view model's appointmentLocation.
        viewBinding.locationView.setText(viewModel.appointmentLocation.locationName)
    }

    companion object
}
