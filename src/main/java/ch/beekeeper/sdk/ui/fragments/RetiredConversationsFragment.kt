/*
 * Shows a placeholder screen under the private-messages title, telling the user that chat needs an
 * app update. onViewCreated fills the IllustrationWithButton with an image, a title, a description
 * and a button text. A tap on the button passes the download URL from UrlRepository to
 * LinkHandler, which decides how the link is opened.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.IllustrationWithButton
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import kotterknife.bindView

class RetiredConversationsFragment : BaseFragment() {

    override val layoutResource = R.layout.retired_conversations_fragment

    private val illustration: IllustrationWithButton by bindView(R.id.illustration_with_button)

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_private_messages)

        illustration.updateIllustration(
            IllustrationConfig(
                imageRes = R.drawable.illustration_chats_unavailable,
                titleText = StringResLocalizable(R.string.error_chat_update_required_title),
                descriptionText = StringResLocalizable(R.string.error_chat_update_required_text),
                buttonText = StringResLocalizable(R.string.btn_update_app)
            )
        )

        illustration.setOnButtonClickListener {
            LinkHandler.handle(requireContext(), UrlRepository.downloadUrl())
        }
    }

    /**
     * Takes no arguments, so every instance it builds shows the same fixed content.
     */
    class Builder : FragmentBuilder<RetiredConversationsFragment> {

        override fun build(): RetiredConversationsFragment {
            return RetiredConversationsFragment()
        }
    }

}
