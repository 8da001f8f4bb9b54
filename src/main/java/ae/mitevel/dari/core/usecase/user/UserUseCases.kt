/*
 * Bundles nine user-related use cases into one injectable holder, so callers take a single
 * dependency instead of each one separately. As a data class, its equality and copy cover all nine
 * references.
 */
package ae.mitevel.dari.core.usecase.user

import javax.inject.Inject

data class UserUseCases @Inject constructor(
    val isBankUser: IsBankUserUseCase,
    val isSignatory: IsSignatoryUseCase,
    val isNational: IsNationalUserUseCase,
    val isCompanySelectedUseCase: IsCompanySelectedUseCase,
    val isLoggedIn: IsUserLoggedInUseCase,
    val profilePrimaryContactUseCase: GetProfilePrimaryContactUseCase,
    val removeProfilePrimaryContactUseCase: RemoveProfilePrimaryContactUseCase,
    val selectProfilePrimaryContactUseCase: SelectProfilePrimaryContactUseCase,
    val addProfilePrimaryContactUseCase: AddProfilePrimaryContactUseCase
)
