/*
 * Backs an information screen: it builds the initial InformationViewState from three name use
 * cases and turns four click handlers into calls to the inherited openLink with URLs from
 * UrlRepository. Later partial states are merged by InformationViewStateReducer, which replaces
 * one field each, and the company policy handler reads the result back through currentViewState.
 */
package ch.beekeeper.sdk.ui.domains.information.viewmodels

import android.app.Application
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase
import ch.beekeeper.sdk.ui.domains.information.viewstate.InformationViewState
import ch.beekeeper.sdk.ui.domains.information.viewstate.InformationViewStateReducer
import ch.beekeeper.sdk.ui.domains.information.viewstate.PartialInformationViewState
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import javax.inject.Inject

internal class InformationViewModel @Inject constructor(
    application: Application,
    private val beekeeperPrivacyPolicyNameUseCase: BeekeeperPrivacyPolicyNameUseCase,
    private val companyPrivacyPolicyNameUseCase: CompanyPrivacyPolicyNameUseCase,
    private val companyNameUseCase: CompanyNameUseCase,
    private val versionNameUseCase: VersionNameUseCase
) : BaseActivityViewModel<InformationViewState, PartialInformationViewState>(application) {

    /**
     * Each partial state type replaces exactly the matching field of InformationViewState, so one
     * update never touches the other two names.
     */
    override val viewStateReducer = InformationViewStateReducer

    /**
     * The initial state is built from the use cases at creation time.
     */
    override fun initNewViewState(): InformationViewState = InformationViewState(
            beekeeperPolicyName = PartialInformationViewState.BeekeeperPolicyName(beekeeperPrivacyPolicyNameUseCase()),
            companyPolicyName = PartialInformationViewState.CompanyPolicyName(companyPrivacyPolicyNameUseCase()),
            versionName = PartialInformationViewState.VersionName(versionNameUseCase()),
    )

    /**
     * This handler and the next two use fixed URLs from UrlRepository and ignore the view state.
     */
    fun onFairplayRulesClicked() {
        openLink(UrlRepository.fairplayRulesUrl())
    }

    fun onTermsOfServiceClicked() {
        openLink(UrlRepository.termsOfServiceUrl())
    }

    fun onBeekeeperPrivacyPolicyClicked() {
        openLink(UrlRepository.privacyPolicyUrl())
    }

    fun onCompanyPrivacyPolicyClicked() {
        // With no company policy name in the state, which is when companyPolicyVisible is false,
        // the click does nothing, and the company name is only fetched after this check passes.
        currentViewState.companyPolicyName.data ?: return
        val companyName = companyNameUseCase()
        // The link is built from the company name, so the URL does not depend on the current locale.
        val url = UrlRepository.companyPrivacyPolicyUrl(companyName)
        openLink(url)
    }
}
