/*
 * Empty class whose companion object lets extension members be attached.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption

class MultiOptionFilterFragmentDirections {
  companion object
}
