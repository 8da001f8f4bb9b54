/*
 * Stateless predicate that is true only for ReBindableView instances, so null and other items give
 * false.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.commons.views.application.ReBindableView

private object ReBindableViewFilter : (Any?) -> Boolean {
	override fun invoke(item: Any?): Boolean {
		return item is ReBindableView
	}
}
