package ae.mitevel.dari.features.application.approval.closuredocument

import ae.mitevel.dari.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The closure screen's one action: home, with the back stack cleared.
 */
public class FragmentLeaseClosureDocumentDirections {
  public companion object {
    public fun actionToHomeWithClearTask(): NavDirections =
        ActionOnlyNavDirections(R.id.actionToHomeWithClearTask)
  }
}
