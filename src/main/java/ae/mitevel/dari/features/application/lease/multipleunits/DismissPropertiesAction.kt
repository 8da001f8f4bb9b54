package ae.mitevel.dari.features.application.lease.multipleunits

internal class DismissPropertiesAction(private val fragment: AllSelectedPropertiesFragment) : () -> Unit {

    override fun invoke() {
        // Sends Dismiss to the view model with isCancelApp set to true (the user confirmed cancelling the application).
        fragment.viewModel.processAction(AllSelectedPropertiesAction.Dismiss(isCancelApp = true))
    }
}
