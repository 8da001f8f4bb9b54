/*
 * Has no members; the private constructor and empty companion prevent instances.
 */
package ae.mitevel.dari.features.myprofile

class MyProfileFlowDirections private constructor() {
    companion object
}
