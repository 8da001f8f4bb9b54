/*
 * Empty holder class whose companion object serves as an extension point.
 */
package ae.mitevel.dari.commons.navigation

class MainNavGraphDirections private constructor() {
    companion object
}
