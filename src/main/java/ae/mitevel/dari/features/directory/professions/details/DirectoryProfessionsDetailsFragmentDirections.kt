/*
 * Describes two navigation actions from the profession details screen and packs their arguments
 * into a Bundle for the navigation library. One action carries a single Profession with optional
 * ProfessionDetails, and the other carries an array of Profession. Callers build them through the
 * companion factories, and navigation reads actionId and arguments when the action is used.
 */
package ae.mitevel.dari.features.directory.professions.details

import ae.mitevel.dari.core.local.entity.profession.Profession
import ae.mitevel.dari.core.local.entity.profession.ProfessionDetails
import ae.mitevel.dari.features.directory.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor means the class only groups the action types and their factories and is
 * never instantiated.
 */
class DirectoryProfessionsDetailsFragmentDirections private constructor() {
  public data class ToProfessionEmployeeDetails(
    public val employee: Profession,
    public val profession: ProfessionDetails?
  ) : NavDirections {
    public override val actionId: Int = R.id.toProfessionEmployeeDetails

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The transport is chosen at runtime from the declared class, with Parcelable checked
        // first, so a type implementing both is sent as Parcelable; a type implementing neither
        // throws here, when arguments are read.
        if (Parcelable::class.java.isAssignableFrom(Profession::class.java)) {
          result.putParcelable("employee", this.employee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Profession::class.java)) {
          result.putSerializable("employee", this.employee as Serializable)
        } else {
          throw UnsupportedOperationException("${Profession::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProfessionDetails::class.java)) {
          // A null profession still gets its key, stored with a null value.
          result.putParcelable("profession", this.profession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProfessionDetails::class.java)) {
          result.putSerializable("profession", this.profession as Serializable?)
        } else {
          throw UnsupportedOperationException("${ProfessionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ToProfessionEmployees(
    public val employees: Array<Profession>
  ) : NavDirections {
    public override val actionId: Int = R.id.toProfessionEmployees

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        @Suppress("UNCHECKED_CAST")
        result.putParcelableArray("employees", this.employees as Array<Parcelable>)
        return result
      }

    /**
     * Hashes the array's elements instead of its identity, so two actions with equal contents get
     * the same hash.
     */
    public override fun hashCode(): Int = Arrays.hashCode(this.employees)
  }

  public companion object {
    public fun toProfessionEmployeeDetails(employee: Profession, profession: ProfessionDetails?): NavDirections =
        ToProfessionEmployeeDetails(employee, profession)

    public fun toProfessionEmployees(employees: Array<Profession>): NavDirections = ToProfessionEmployees(employees)
  }
}
