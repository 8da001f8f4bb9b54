package ae.mitevel.dari.features.application.base.step

/**
 * Declares no navigation actions; its companion object is empty.
 */
class CreateApplicationStepFragmentDirections {
	companion object {

	}
}
