/*
 * Derives company selection and role flags from a User.
 */
package ae.mitevel.dari.core.local.entity.user

/**
 * Null if companies is null or none is selected.
 */
val User.selectedCompany: CompanyUserSubTypes?
    get() = companies?.firstOrNull {
        it.selected
    }

/**
 * False when no company is selected.
 */
val User.isSuperAdmin: Boolean
    get() = companies?.firstOrNull {
        it.selected
    }?.superAdmin ?: false


/**
 * Maps the stored role through UserRole first.
 */
val User.isIndividual: Boolean
    get() {
        return UserRole.getRole(this.userEntity.role) == UserRole.PERSONAL
    }

val User.isSignatory: Boolean
    get() = UserRole.getRole(this.userEntity.role) == UserRole.SIGNATORY
