/*
 * Maps each plotID to its address list, turning null into an empty list. If a plotID repeats, the
 * last entry wins.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.response.lease.PlotOnwaniAddress

fun List<PlotOnwaniAddress>.toPlotOnwaniAddressMap() =
    associate { it.plotID to (it.onwaniAddressList ?: emptyList()) }
