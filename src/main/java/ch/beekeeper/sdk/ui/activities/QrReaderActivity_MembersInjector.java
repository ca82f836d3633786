/*
 * Sets five fields of a QrReaderActivity through Dagger's MembersInjector contract. injectMembers
 * fetches each stored provider's value and passes colors, analytics and the view model factory to
 * Activity_MembersInjector. It sets the error handler and QR scanner analytics with its own static
 * setters, and never calls BaseActivity_MembersInjector.
 */
package ch.beekeeper.sdk.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.analytics.domains.QrScannerAnalytics;
import ch.beekeeper.sdk.ui.config.BeekeeperColors;
import ch.beekeeper.sdk.ui.utils.ErrorHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrReaderActivity_MembersInjector implements MembersInjector<QrReaderActivity> {
  private final Provider<BeekeeperColors> colorsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<QrScannerAnalytics> qrScannerAnalyticsProvider;

  public QrReaderActivity_MembersInjector(Provider<BeekeeperColors> colorsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<QrScannerAnalytics> qrScannerAnalyticsProvider) {
    this.colorsProvider = colorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.qrScannerAnalyticsProvider = qrScannerAnalyticsProvider;
  }

  public static MembersInjector<QrReaderActivity> create(
      Provider<BeekeeperColors> colorsProvider, Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<QrScannerAnalytics> qrScannerAnalyticsProvider) {
    return new QrReaderActivity_MembersInjector(colorsProvider, analyticsProvider, viewModelFactoryProvider, errorHandlerProvider, qrScannerAnalyticsProvider);
  }

  /**
   * Each call makes five get() calls (3 + 2). If one throws, the fields set before it stay set and
   * the rest remain unset.
   */
  @Override
  public void injectMembers(QrReaderActivity instance) {
    Activity_MembersInjector.injectColors(instance, colorsProvider.get());
    Activity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    Activity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The error handler is written by this class's own setter, not by
    // BaseActivity_MembersInjector.injectErrorHandler as in the other injectors. The value lands
    // in QrReaderActivity.errorHandler.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectQrScannerAnalytics(instance, qrScannerAnalyticsProvider.get());
  }

  /**
   * Public static direct field write; a null value is stored as given, and a null instance throws
   * a NullPointerException.
   */
  public static void injectErrorHandler(QrReaderActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Same direct-write contract as injectErrorHandler, for the QR scanner analytics field.
   */
  public static void injectQrScannerAnalytics(QrReaderActivity instance,
      QrScannerAnalytics qrScannerAnalytics) {
    instance.qrScannerAnalytics = qrScannerAnalytics;
  }
}
