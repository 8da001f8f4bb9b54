/*
 * Empty directions holder: its companion declares no navigation actions from this screen.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

class AllSelectedPropertiesFragmentDirections private constructor() {
  companion object
}
