/*
 * Registers a chat share target with the injected SharingTargetProvider. The target's condition
 * decides from the user's permissions whether it is offered. Its open action switches to the Chats
 * tab and then starts the chat sharing screen with whatever text and files were shared.
 */
package ch.beekeeper.features.chat.initialization

import android.content.Context
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.sharing.SharingActivity
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.sharing.SharingTargetConfig
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import javax.inject.Inject

class ChatSharingTargetRegistrator : BaseInitializer {
    @Inject
    lateinit var sharingTargetProvider: SharingTargetProvider

    override fun create(context: Context) {
        // Injection has to come first, because reading the lateinit sharingTargetProvider before
        // it is set throws.
        context.provideChatComponent().inject(this)

        // Offered only when chats V2 is enabled and V1 is not. Each run block returns the builder
        // unchanged when text or files is null, so only data that is present reaches
        // SharingActivity.
        sharingTargetProvider.registerTarget(
            SharingTargetConfig(
                type = SharingTargetConfig.ShareType.CHAT,
                condition = { permissions ->
                    !permissions.isChatsV1Enabled() && permissions.isChatsV2Enabled()
                },
                open = { context, navigator, text, files ->
                    navigator.switchTab<BaseFragment>("Chats")
                    SharingActivity.IntentBuilder()
                        .run { text?.let { text(it) } ?: this }
                        .run { files?.let { files(it.toList()) } ?: this }
                        .startActivity(context)
                },
            )
        )
    }
}
