/*
 * Bundles a user record with its optional companies, documents and professional entries as one
 * value object. Equality and hashing cover all four parts, with a null list treated as distinct
 * from an empty one.
 */
package ae.mitevel.dari.core.local.entity.user

/**
 * Each list stays null when not loaded, and callers must null-check before use.
 */
class User(
    val userEntity: UserEntity,
    val companies: List<CompanyUserSubTypes>?,
    val documents: List<UserDocuments>?,
    val professionalInfo: List<UserProfessionals>?
) {
    companion object {}

    /**
     * Lists compare element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this)
            true
        else if (other !is User)
            false
        else
            this.userEntity == other.userEntity &&
                    this.companies == other.companies &&
                    this.documents == other.documents &&
                    this.professionalInfo == other.professionalInfo
    }

    /**
     * Null lists add 0, so with all three null the result is userEntity.hashCode() times 29791.
     */
    override fun hashCode(): Int {
        var result = userEntity.hashCode()
        result = 31 * result + (companies?.hashCode() ?: 0)
        result = 31 * result + (documents?.hashCode() ?: 0)
        result = 31 * result + (professionalInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints nested values through their own toString.
     */
    override fun toString(): String {
        return "User(userEntity=$userEntity, companies=$companies, documents=$documents, professionalInfo=$professionalInfo)"
    }
}
