/*
 * Reads the company name from the general section of the tenant configuration kept in user
 * preferences, for use in the company privacy policy title.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class CompanyNameUseCase @Inject constructor(
    private val preferences: UserPreferences
) : UseCase<String>() {

    override fun buildUseCase(): String {
        return preferences.tenantConfig.general.name
    }
}
