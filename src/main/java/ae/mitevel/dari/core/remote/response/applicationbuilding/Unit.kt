/*
 * Sealed base that lets each response type expose its list as units.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

sealed class Unit(val units: List<UnitResponse>?)
