/*
 * Sends an Itly event for each bottom navigation tab click, one method per tab, with no shared
 * state.
 */
package ch.beekeeper.sdk.core.analytics.domains

import javax.inject.Inject

import ly.iterative.itly.Itly
import ly.iterative.itly.NavigationBarChatsTabClicked

class NavigationAnalytics @Inject constructor() {

    fun trackStreamsTabClicked() {
        Itly.navigationBarStreamsTabClicked()
    }

    fun trackLegacyChatsTabClicked() {
        // Chat version is always LEGACY, and no method here sends the chats tab event with any
        // other version.
        Itly.navigationBarChatsTabClicked(chatVersion = NavigationBarChatsTabClicked.ChatVersion.LEGACY)
    }

    fun trackNotificationsTabClicked() {
        Itly.navigationBarNotificationsTabClicked()
    }

    fun trackMoreTabClicked() {
        Itly.navigationBarMoreTabClicked()
    }

}
