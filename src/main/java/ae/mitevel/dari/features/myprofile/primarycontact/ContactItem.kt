/*
 * An item variant whose data-class equality compares all six fields, including isSelected.
 */
package ae.mitevel.dari.features.myprofile.primarycontact

data class ContactItem(
    val id: Long,
    val title: String,
    val name: String,
    val email: String,
    val phone: String,
    val isSelected: Boolean
) : PrimaryContactItem()
