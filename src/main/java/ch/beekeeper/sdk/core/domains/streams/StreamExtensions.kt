/*
 * Decides whether text needs translating: true when language detection is unreliable, or when the
 * detected language differs from the device language.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel
import ch.beekeeper.sdk.core.utils.LanguageUtils

fun shouldTranslate(languageInformation: LanguageInformationRealmModel, languageUtils: LanguageUtils): Boolean {
    return !languageInformation.reliable || languageUtils.getDeviceLanguage() != languageInformation.normalizedLanguage
}
