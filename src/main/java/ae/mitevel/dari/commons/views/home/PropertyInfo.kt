/*
 * Pairs an optional title with an optional value; either may be null.
 */
package ae.mitevel.dari.commons.views.home

data class PropertyInfo(val title: String?, val value: String?)
