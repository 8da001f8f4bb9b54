/*
 * Holds the switch that gates the Smartlook calls in AnalyticsParent; it starts as false.
 */
package ae.mitevel.dari.commons.analytic.manager

import com.smartlook.android.core.api.Smartlook

internal object SmartlookManager {
    var isEnabled = false

    val smartlook: Smartlook = Smartlook.instance
}
