package ae.mitevel.dari.features.application.lease.multipleunits

internal class DismissPropertiesAction(private val fragment: AllSelectedPropertiesFragment) : () -> Unit {

    override fun invoke() {
        // Sends Dismiss to the view model with handled set to true.
        fragment.viewModel.processAction(AllSelectedPropertiesAction.Dismiss(handled = true))
    }
}
