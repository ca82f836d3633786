/*
 * Creates CompanyPrivacyPolicyNameUseCase objects for Dagger's Factory interface from a
 * FeatureFlags provider and a provider of CompanyNameUseCase. The two providers are its only
 * state. get() resolves both and passes them to newInstance, which calls the constructor.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases;

import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyPrivacyPolicyNameUseCase_Factory implements Factory<CompanyPrivacyPolicyNameUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  /**
   * Supplies another use case rather than a plain value, so each get() here may lead to a
   * CompanyNameUseCase being constructed, depending on how that provider is bound.
   */
  private final Provider<CompanyNameUseCase> companyNameUseCaseProvider;

  public CompanyPrivacyPolicyNameUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.companyNameUseCaseProvider = companyNameUseCaseProvider;
  }

  @Override
  public CompanyPrivacyPolicyNameUseCase get() {
    // Feature flags are resolved before the company name use case, matching the constructor's
    // parameter order; a new use case results on every call.
    return newInstance(featureFlagsProvider.get(), companyNameUseCaseProvider.get());
  }

  public static CompanyPrivacyPolicyNameUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<CompanyNameUseCase> companyNameUseCaseProvider) {
    return new CompanyPrivacyPolicyNameUseCase_Factory(featureFlagsProvider, companyNameUseCaseProvider);
  }

  public static CompanyPrivacyPolicyNameUseCase newInstance(FeatureFlags featureFlags,
      CompanyNameUseCase companyNameUseCase) {
    return new CompanyPrivacyPolicyNameUseCase(featureFlags, companyNameUseCase);
  }
}
