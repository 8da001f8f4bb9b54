/*
 * Groups a nationality as UAE, GCC or any other.
 */
package ae.mitevel.dari.core.local.entity

enum class NationalityType
{
  UAE,
  GCC,
  OTHER
}
