/*
 * Two nested classes with no members: FilterConstants wraps an empty Result class.
 */
package ae.mitevel.dari.commons.views.filter

class FilterConstants {
    class Result {
    }
}
