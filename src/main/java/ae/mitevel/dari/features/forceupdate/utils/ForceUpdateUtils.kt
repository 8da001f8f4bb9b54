/*
 * Declares ForceUpdateUtils as a class with no members or state.
 */
package ae.mitevel.dari.features.forceupdate.utils

class ForceUpdateUtils {
}
