/*
 * Listens for navigation destination changes and updates the activity's bottom navigation bar. It
 * first shows or hides the bar based on the destination and its arguments. It then checks the
 * matching tab and stores that tab in the activity's view model.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.features.contracts.ContractListOpenMode
import ae.mitevel.dari.features.properties.list.PropertyListOpenMode
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class BottomNavDestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        // Because && binds tighter than ||, each destination check pairs with its own argument
        // test. The properties and contracts lists show the bar when they have no arguments, or
        // when openMode is OPEN_DETAILS. A bundle without openMode fails the comparison and hides
        // the bar. The service list needs a bundle whose serviceType is not UNKNOWN.
        activity.bottomNavView.setVisible(destination.id == R.id.myPropertiesListFragment && (bundle == null || bundle.getSerializable("openMode") as? PropertyListOpenMode == PropertyListOpenMode.OPEN_DETAILS) || destination.id == R.id.myContractsListFragment && (bundle == null || bundle.getSerializable("openMode") as? ContractListOpenMode == ContractListOpenMode.OPEN_DETAILS) || destination.id == R.id.serviceListFragment && bundle != null && bundle.getSerializable("serviceType") != ServiceType.UNKNOWN || destination.id in activity.screensWithBottomNavigation)
        // Bottom navigation item that belongs to the destination, -1 when there is none
        val bottomNavigationItem = when (destination.id) {
            R.id.fragmentDariServices -> R.id.nav_dari_services
            R.id.fragmentMore -> R.id.nav_more
            R.id.fragmentHome -> R.id.nav_home
            R.id.myPropertiesListFragment -> R.id.nav_properties
            R.id.fragmentApplications -> R.id.nav_applications
            else -> -1
        }
        // Destinations that are not mapped leave the previous tab selection and lastSelectedItemId
        // unchanged.
        if (bottomNavigationItem != -1) {
            activity.viewModel.lastSelectedItemId = bottomNavigationItem
            activity.bottomNavView.menu.findItem(bottomNavigationItem).isChecked = true
        }
    }
}
