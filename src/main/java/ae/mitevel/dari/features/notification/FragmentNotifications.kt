/*
 * Screen that lists notifications. It injects itself through the notification Dagger component,
 * binds a RecyclerView to the injected adapter, and then observes three streams from
 * NotificationViewModel. It starts a load by writing LoadNotifications into the view model's event
 * input. Data updates replace the adapter's list. Only loading failures are shown to the user. A
 * Dismiss event pops the navigation back stack.
 */
package ae.mitevel.dari.features.notification

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.notification.databinding.FragmentNotificationsBinding
import ae.mitevel.dari.features.notification.di.DaggerNotificationComponent
import ae.mitevel.dari.features.notification.di.NotificationModule

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

class FragmentNotifications :
  BaseFragment<FragmentNotificationsBinding, NotificationViewModel>(
    layoutId = R.layout.fragment_notifications
  ) {
  @Inject
  lateinit var notificationsAdapter: NotificationsAdapter

  override fun onInitDataBinding() {
    viewBinding.apply {
      viewModel = this@FragmentNotifications.viewModel
      notificationsRV.apply {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
      }
      // The adapter is attached only when mViewModel is non-null. Otherwise the list stays without
      // an adapter.
      if (mViewModel != null) {
        notificationsRV.adapter = notificationsAdapter
      }
    }
  }

  /**
   * The adapter is lateinit, so this injection must happen before onInitDataBinding reads it.
   */
  override fun onInitDependencyInjection() {
    DaggerNotificationComponent.builder()
      .notificationModule(NotificationModule(this))
      .coreComponent(getCoreComponent())
      .build()
      .inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The event stream is observed before the load is requested, so the reaction to
    // LoadNotifications has a subscriber when it is posted.
    observe(viewModel.state, ::handleViewState)
    observe(viewModel.notificationData, ::handleData)
    observe(viewModel.event, ::handleEvent)
    viewModel._event.value = NotificationEvent.LoadNotifications

  }

  /**
   * Loading and Loaded need no UI here. Only a failure produces visible feedback.
   */
  private fun handleViewState(state: NotificationViewState) = when (state) {
    is NotificationViewState.LoadingFailure -> {
      showError(state.error)
    }
    NotificationViewState.Loading,
    NotificationViewState.Loaded -> {
    }
  }

  /**
   * submitList replaces the whole shown list with each emission.
   */
  private fun handleData(list: List<NotificationItem>) {
    viewBinding.apply {
      notificationsAdapter.submitList(list)
    }
  }

  private fun handleEvent(event: NotificationEvent) {
    when (event) {
      NotificationEvent.Dismiss -> findNavController().popBackStack()
      // Loading is handled entirely inside the view model, so the fragment has nothing to do.
      NotificationEvent.LoadNotifications -> {}
    }
  }

}
