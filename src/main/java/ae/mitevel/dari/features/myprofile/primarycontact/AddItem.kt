/*
 * A data-free singleton variant of the sealed item type, unlike contact entries.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

object AddItem : PrimaryContactItem()
