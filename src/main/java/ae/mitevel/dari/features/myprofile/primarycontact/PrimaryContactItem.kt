/*
 * The sealed root of AddItem and ContactItem, so a when over items can be exhaustive.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

sealed class PrimaryContactItem
