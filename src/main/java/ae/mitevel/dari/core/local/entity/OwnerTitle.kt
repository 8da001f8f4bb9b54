/*
 * Honorific titles for an owner, ranging from royal and sheikh forms to MR and MRS.
 */
package ae.mitevel.dari.core.local.entity

enum class OwnerTitle
{
  HIS_ROYAL_HIGHNESS_PRINCE,
  HIS_HIGHNESS_SHEIKH,
  ALSHEIKH,
  HONOR,
  SHEIKH_HIGHNESS,
  HER_SHEIKH_HIGHNESS,
  HER_HIGHNESS,
  ALSHEIKHA,
  MR,
  MRS;

  companion object
}
