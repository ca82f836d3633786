/*
 * Registers the two default share targets with the injected SharingTargetProvider: posts open a
 * stream picker, and chats open a conversation share screen. The chat target has a condition
 * lambda that checks isChatsV1Enabled on its argument. Injection has to happen before both
 * registrations because they read the lateinit provider.
 */
package ch.beekeeper.sdk.ui.initialization

import android.content.Context
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.sharing.SharingTargetConfig
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * Used for Android App Sharing (Chat/Post sharing via intent)
 * Registers default targets
 */
class SharingTargetRegistrator : BaseInitializer {
    /**
     * Filled by the inject call in create. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharingTargetProvider: SharingTargetProvider

    override fun create(context: Context) {
        context.provideUIComponent().inject(this)

        // The post target has no condition here and uses only the execution context from its open
        // arguments. The picker title is read through the create context, not the execution
        // context.
        sharingTargetProvider.registerTarget(
            SharingTargetConfig(
                type = SharingTargetConfig.ShareType.POST,
                open = { executionContext, _, _, _ ->
                    StreamSelectorActivity.IntentBuilder()
                        .title(context.getString(R.string.title_select_stream_for_sharing))
                        .badges(false)
                        .excludeReadonly(true)
                        .startActivity(executionContext, 41)
                }
            )
        )

        // Before launching the share activity, switches bottom navigation to the tab with id
        // "Conversations", the same id TabRegistrator gives both of its conversation tabs.
        sharingTargetProvider.registerTarget(
            SharingTargetConfig(
                type = SharingTargetConfig.ShareType.CHAT,
                condition = { it.isChatsV1Enabled() },
                open = { executionContext, bottomNavigationPerformer, _, _ ->
                    bottomNavigationPerformer.switchTab<BaseFragment>("Conversations")
                    ConversationShareActivity.IntentBuilder().startActivity(executionContext, 43)
                }
            )
        )
    }
}
