package ch.beekeeper.features.chat.ui.messageinfo.viewmodels

import android.app.Application
import androidx.annotation.StringRes
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.features.chat.ui.messageinfo.usecases.FetchMessageDetailsUseCase
import ch.beekeeper.features.chat.ui.messageinfo.usecases.GetOrFetchMessageInfoUseCase
import ch.beekeeper.features.chat.ui.messageinfo.usecases.HideEmptyTabUseCase
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.MessageInfoViewStateReducer
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState.HideEmptyTab
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState.Illustration
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState.Loading
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState.Message
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState.ReadMessageReceipts
import ch.beekeeper.features.chat.ui.messageinfo.viewstate.PartialMessageInfoViewState.UnreadMessageReceipts
import ch.beekeeper.features.chat.workers.sync.ActiveChatMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import java.util.NoSuchElementException
import javax.inject.Inject

internal class MessageInfoViewModel @Inject constructor(
    application: Application,
    private val getOrFetchMessageInfoUseCase: GetOrFetchMessageInfoUseCase,
    private val fetchMessageDetailsUseCase: FetchMessageDetailsUseCase,
    private val hideEmptyTabUseCase: HideEmptyTabUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
    private val network: ConnectivityService,
    private val activeChatMonitor: ActiveChatMonitor,
) : BaseActivityViewModel<MessageInfoViewState, PartialMessageInfoViewState>(application) {

    private val loadingIndicator = LoadingIndicator()
    private val loadDataDestroyer = destroyer.own(Destroyer())

    private lateinit var messageId: String
    private lateinit var chatId: ChatId
    private var messageInfo: MessageInfo? = null
    private var messageReceipts: List<MessageReceiptItem>? = null

    private val receiptsLoaded get() = messageInfo?.hideReceipts == false && messageReceipts != null

    init {
        loadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(Loading(isLoading))
        }.ownedBy(destroyer)
    }

    override fun initNewViewState() = MessageInfoViewState(
        message = Message(MessageInfo()),
        readMessageReceipts = ReadMessageReceipts(emptyList()),
        unreadMessageReceipts = UnreadMessageReceipts(emptyList()),
        loading = Loading(false),
        illustration = Illustration(null),
        hideEmptyTab = HideEmptyTab(false),
    )

    override val viewStateReducer get() = MessageInfoViewStateReducer

    fun initialize(messageId: String, chatId: ChatId) {
        if (::messageId.isInitialized) {
            check(this.messageId == messageId) { "Already initialized" }
            return
        }

        this.messageId = messageId
        this.chatId = chatId

        destroyer.own(activeChatMonitor.activateChat(chatId))

        loadData()
    }

    fun onMessageReceiptClicked(userId: String) {
        showProfileUseCase(ShowProfileUseCase.Params(userId)).subscribe { event ->
            emitEvent(event)
        }.ownedBy(destroyer)
    }

    fun onIllustrationButtonClicked() {
        loadData()
    }

    private fun loadData() {
        loadDataDestroyer.destroy()

        loadMessageInfo()
        loadMessageReceipts()
    }

    private fun loadMessageInfo() {
        getOrFetchMessageInfoUseCase.invoke(GetOrFetchMessageInfoUseCase.Params(messageId, chatId))
            .bindLoadingIndicator(loadingIndicator, true)
            .doOnNext {
                messageInfo = it
                updateNoConnectionIllustration()
            }
            .doOnError {
                updateNoConnectionIllustration()
            }
            .subscribe({
                onMessageInfoChanged(it)
            }, { exception ->
                showErrorSnackbarIfNeeded(R.string.error_failed_to_load_message_info)
                if (exception !is NoSuchElementException) {
                    logException(exception)
                }
            })
            .ownedBy(loadDataDestroyer)
    }

    private fun loadMessageReceipts() {
        fetchMessageDetailsUseCase.invoke(FetchMessageDetailsUseCase.Params(messageId, chatId))
            .bindLoadingIndicator(loadingIndicator, true)
            .doOnNext {
                messageReceipts = it
                updateNoConnectionIllustration()
            }
            .doOnError {
                updateNoConnectionIllustration()
            }
            .subscribe({ readReceipts ->
                onReadReceiptsChanged(readReceipts)
            }, { throwable ->
                showErrorSnackbarIfNeeded(R.string.error_failed_to_load_message_info)
                logException(throwable)
            })
            .ownedBy(loadDataDestroyer)
    }

    private fun updateNoConnectionIllustration() {
        if (!loadingIndicator.isInProgress && !receiptsLoaded) {
            val illustrationConfig = if (network.isConnected) {
                IllustrationConfig(
                    imageRes = R.drawable.illustration_cannot_retrieve,
                    titleText = StringResLocalizable(R.string.error_title_cannot_retrieve_data),
                    descriptionText = Localizable.EMPTY,
                    buttonText = StringResLocalizable(R.string.btn_reload),
                )
            } else {
                IllustrationConfig(
                    imageRes = R.drawable.illustration_no_internet,
                    titleText = StringResLocalizable(R.string.title_no_internet_error_view),
                    descriptionText = StringResLocalizable(R.string.message_no_internet_error_view),
                    buttonText = StringResLocalizable(R.string.btn_reload),
                )
            }

            updatePartialViewState(Illustration(illustrationConfig))
        } else {
            updatePartialViewState(Illustration(null))
        }
    }

    private fun showErrorSnackbarIfNeeded(@StringRes messageString: Int? = null) {
        when {
            network.isConnected && messageString != null -> showSnackbar(messageString)
            !network.isConnected -> showSnackbar(R.string.error_no_network_connection)
        }
    }

    private fun onMessageInfoChanged(messageInfo: MessageInfo) {
        updatePartialViewState(Message(messageInfo))
    }

    private fun onReadReceiptsChanged(dataList: List<MessageReceiptItem>) {
        val hideEmptyTab = hideEmptyTabUseCase.invoke(
            HideEmptyTabUseCase.Params(
                chatId = chatId,
                numberOfChatMembers = dataList.size + 1,
                hideReceipts = messageInfo?.hideReceipts ?: false,
            )
        )

        updatePartialViewState(
            ReadMessageReceipts(dataList.filter { it.isRead }),
            UnreadMessageReceipts(dataList.filter { !it.isRead }),
            HideEmptyTab(hideEmptyTab),
        )
    }
}
