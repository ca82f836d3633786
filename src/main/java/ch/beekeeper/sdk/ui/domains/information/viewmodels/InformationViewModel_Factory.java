/*
 * Builds InformationViewModel instances from five providers: the application plus four use cases.
 * The constructor and create only store the providers, so nothing is resolved until get() is
 * called. get() then resolves each provider and hands the results to newInstance, the single place
 * the InformationViewModel constructor is called. Callers that already hold the dependencies can
 * call newInstance directly.
 */
package ch.beekeeper.sdk.ui.domains.information.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.ui.domains.information.usecases.BeekeeperPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.CompanyPrivacyPolicyNameUseCase;
import ch.beekeeper.sdk.ui.domains.information.usecases.VersionNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  /**
   * Each provider is held unresolved, so building this factory has no effect on the dependencies
   * themselves.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider;

  private final Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider;

  private final Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  private final Provider<VersionNameUseCase> versionNameUseCaseProvider;

  public InformationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider,
      Provider<VersionNameUseCase> versionNameUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.beekeeperPrivacyPolicyNameUseCaseProvider = beekeeperPrivacyPolicyNameUseCaseProvider;
    this.companyPrivacyPolicyNameUseCaseProvider = companyPrivacyPolicyNameUseCaseProvider;
    this.companyNameUseCaseProvider = companyNameUseCaseProvider;
    this.versionNameUseCaseProvider = versionNameUseCaseProvider;
  }

  @Override
  public InformationViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order. If one throws, the ones after it are never called and no view model is built. Every
    // call queries all five providers again, so whether two view models share a use case depends
    // only on what those providers return.
    return newInstance(applicationProvider.get(), beekeeperPrivacyPolicyNameUseCaseProvider.get(), companyPrivacyPolicyNameUseCaseProvider.get(), companyNameUseCaseProvider.get(), versionNameUseCaseProvider.get());
  }

  public static InformationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BeekeeperPrivacyPolicyNameUseCase> beekeeperPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyPrivacyPolicyNameUseCase> companyPrivacyPolicyNameUseCaseProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider,
      Provider<VersionNameUseCase> versionNameUseCaseProvider) {
    return new InformationViewModel_Factory(applicationProvider, beekeeperPrivacyPolicyNameUseCaseProvider, companyPrivacyPolicyNameUseCaseProvider, companyNameUseCaseProvider, versionNameUseCaseProvider);
  }

  public static InformationViewModel newInstance(Application application,
      BeekeeperPrivacyPolicyNameUseCase beekeeperPrivacyPolicyNameUseCase,
      CompanyPrivacyPolicyNameUseCase companyPrivacyPolicyNameUseCase,
      CompanyNameUseCase companyNameUseCase, VersionNameUseCase versionNameUseCase) {
    // The argument order must match the InformationViewModel constructor. The five parameter types
    // are all different, so a swapped order fails to compile instead of passing the wrong object.
    return new InformationViewModel(application, beekeeperPrivacyPolicyNameUseCase, companyPrivacyPolicyNameUseCase, companyNameUseCase, versionNameUseCase);
  }
}
