/*
 * Shows one sent message and, on a read tab and an unread tab, the people who have and have not
 * read it. Builder puts the message id and chat id into the arguments, and they reach the view
 * model once, in onCreate. The view then observes view states and events. The pager adapter's
 * callback creates pages and registers them in a map. Each state update refreshes only pages that
 * exist, and a new page is filled from the current state at once. Tabs with empty lists are
 * removed when the state asks for it.
 */
package ch.beekeeper.features.chat.ui.messageinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.views.SentMessageBubbleView
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageInfoPagerAdapter
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageInfoPagerAdapter.PageType
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.views.MessageInfoReceiptPage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.customviews.CustomPagerTabLayout
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.localization.FormattedTimestampLocalizable
import kotlin.reflect.KProperty
import kotterknife.bindView

/**
 * One of my messages and who has read it (and who has not), on two tabs.
 */
class MessageInfoFragment : BaseFragment() {

    companion object {
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_CHAT_ID = "chat_id"
    }

    /**
     * Both ids are read from the arguments Builder writes. The chat id travels as a string and is
     * parsed back with ChatId.fromString.
     */
    private val messageId: String by bindArgument(ARG_MESSAGE_ID)
    private val chatIdString: String by bindArgument(ARG_CHAT_ID)

    override val layoutResource = R.layout.message_info_fragment
    private val messageBubble: SentMessageBubbleView by bindView(R.id.message_bubble)
    private val messageTime: TextView by bindView(R.id.message_time)
    private val tabs: CustomPagerTabLayout by bindView(R.id.tabs)
    private val viewPager: ViewPager by bindView(R.id.view_pager)

    /**
     * Created lazily on first access, so viewModelFactory must have been injected by then.
     * ViewModelProvider scopes it to this fragment, so it outlives view recreation.
     */
    private val viewModel: MessageInfoViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(MessageInfoViewModel::class.java)
    }

    private lateinit var pagerAdapter: MessageInfoPagerAdapter
    /**
     * Pages by tab. A missing entry means that page has not been created yet, and updatePage skips
     * it.
     */
    private val pages = mutableMapOf<PageType, MessageInfoReceiptPage>()

    override fun inject() {
        requireContext().provideChatFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so recreating the view does not
        // initialize the view model again.
        viewModel.initialize(messageId, ChatId.fromString(chatIdString))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.btn_show_message_info)
        messageBubble.glide = glide
        // Drops pages that belonged to a previous view; the new adapter registers fresh ones as it
        // creates them.
        pages.clear()
        // Runs for each page the adapter creates. It gives the page a receipt list whose clicks go
        // to the view model, registers the page, and fills it from the current state so it does
        // not wait for the next emission.
        pagerAdapter = MessageInfoPagerAdapter(requireContext().applicationContext) { page, pageType ->
            val receiptAdapter = MessageReceiptAdapter(glide)
            receiptAdapter.userEvents.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is MessageReceiptAdapter.UserEvent.MessageReceiptClicked -> viewModel.onMessageReceiptClicked(event.userId)
                }
            }
            page.initializeList(receiptAdapter, LinearLayoutManager(requireContext()))
            pages[pageType] = page
            updatePage(pageType, viewModel.currentViewState)
        }
        viewPager.adapter = pagerAdapter
        // Tabs are linked to the same adapter, so removing a page also changes the tabs shown.
        tabs.setupWithViewPager(viewPager, pagerAdapter)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> onViewStateUpdated(viewState) }
        viewModel.events.observe(viewLifecycleOwner, this::handleEvent)
    }

    private fun onViewStateUpdated(viewState: MessageInfoViewState) {
        showLoading(viewState.loading.data)
        setMessage(viewState.message.data)
        // Removal happens only when the state asks for it and a list is empty. For example, if
        // every recipient has read the message, the unread tab goes.
        if (viewState.hideEmptyTab.data) {
            if (viewState.readMessageReceipts.data.isEmpty()) pagerAdapter.removePage(PageType.PAGE_TYPE_READ)
            if (viewState.unreadMessageReceipts.data.isEmpty()) pagerAdapter.removePage(PageType.PAGE_TYPE_UNREAD)
        }
        // Every page type is updated; updatePage returns early for pages not created yet.
        PageType.values().forEach { updatePage(it, viewState) }
    }

    private fun setMessage(message: MessageInfo) {
        // INVISIBLE keeps the bubble's space, so the content below does not shift when the message
        // appears.
        messageBubble.visibility = if (message.visible) View.VISIBLE else View.INVISIBLE
        messageBubble.setMessageText(message.body.localize(requireContext()))
        // Only image media go to the photo slot and only voice recordings go to the voice slot;
        // any other medium passes null to both.
        messageBubble.setPhoto(message.medium?.takeIf { it.isImage() })
        messageBubble.setVoiceRecording(message.medium?.takeIf { it.isVoiceRecording() })
        messageBubble.setFileAttachment(message.fileAttachment)
        messageBubble.setRepliedMessage(message.repliedMessage)
        messageBubble.setMessageReceiptState(message.receiptState)
        messageTime.setText(FormattedTimestampLocalizable(message.time, TimestampFormatType.SHORT_ALWAYS_SHOW_TIME))
    }

    private fun updatePage(pageType: PageType, viewState: MessageInfoViewState) {
        val page = pages[pageType] ?: return
        val receipts = when (pageType) {
            PageType.PAGE_TYPE_READ -> viewState.readMessageReceipts.data
            PageType.PAGE_TYPE_UNREAD -> viewState.unreadMessageReceipts.data
        }
        page.updateData(receipts)
        // The empty marker shows only when the list is empty, loading has finished and no
        // illustration is set, so it never appears together with the illustration.
        page.setEmptyMarkerState(
            receipts.isEmpty() && !viewState.loading.data && viewState.illustration.data == null,
            getString(R.string.label_message_receipts_empty)
        )
        // Passes the illustration config as it is, null included, and sends its button clicks to
        // the view model.
        page.updateIllustration(viewState.illustration.data) { viewModel.onIllustrationButtonClicked() }
    }

    /**
     * Arguments hold both ids so that a fragment recreated by the system can read them again.
     */
    class Builder(messageId: String, chatId: ChatId) : FragmentBuilder<MessageInfoFragment> {
        private val arguments = Bundle().apply {
            putString(ARG_MESSAGE_ID, messageId)
            putString(ARG_CHAT_ID, chatId.toString())
        }

        override fun build() = MessageInfoFragment().also {
            it.arguments = arguments
        }
    }
}
