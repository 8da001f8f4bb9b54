package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.features.application.base.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The one action goes to this same destination, so each step gets a new fragment instance.
 */
class CreateApplicationStepFragmentDirections {
	companion object {
		fun actionCreateApplicationStepFragmentSelf(): NavDirections =
			ActionOnlyNavDirections(R.id.action_createApplicationStepFragment_self)
	}
}
