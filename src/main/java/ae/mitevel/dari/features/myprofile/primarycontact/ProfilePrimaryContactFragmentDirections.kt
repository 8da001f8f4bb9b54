/*
 * Declares an empty directions class whose companion object holds no members.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

class ProfilePrimaryContactFragmentDirections {
    companion object
}
