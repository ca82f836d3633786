/*
 * Shows one chat conversation, picked by intent extras either by numeric conversation id
 * (optionally with a message id) or by a username or user id that ConversationController resolves
 * to a conversation id. onCreate finishes the activity unless the user is authenticated and one of
 * those extras is present. Otherwise it loads the conversation, refreshing it first if needed, and
 * hosts a retained ConversationFragment. It then forwards real-time messages, reconnect statuses
 * and offline state to that fragment, but only while the fragment's view exists. IntentBuilder
 * writes the extras that the delegated properties read back, with 0 meaning "absent" for both
 * numeric ids.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.services.realtime.Channel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.fragments.ConversationFragment
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtraWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class ConversationActivity : BaseActivity() {

    /**
     * Null until setupFragment runs; every forwarding path uses null-safe calls and checks
     * isViewCreated, so events that arrive before loading completes are dropped.
     */
    private var fragment: ConversationFragment? = null

    // region logic
    private val conversationController: ConversationController by lazy {
        // Created on first use and owned by destroyer, so its subscriptions end with the activity.
        destroyer.own(ConversationController(context = context))
    }

    /**
     * Its onChanged stream is mapped in onCreate to showLoading and hideLoading, so every request
     * bound to it drives the shared spinner.
     */
    private val loadingIndicator = LoadingIndicator()
    // endregion

    // region params
    private val conversationId: Int? by bindOptionalExtraWithTransformation(EXTRA_CONVERSATION_ID) { it: Int ->
        if (it != 0) it else null
    }

    /**
     * Consulted only when conversationId is null.
     */
    private val usernameOrUserId: String? by bindOptionalExtra(EXTRA_USERNAME_OR_USER_ID)
    /**
     * A missing or zero extra reads as null, as for conversationId above; IntentBuilder.messageId
     * stores 0 for null, so messageId(null) and no call at all look the same here.
     */
    private val messageId: Int? by bindOptionalExtraWithTransformation(EXTRA_MESSAGE_ID) { it: Int ->
        if (it != 0) it else null
    }
    // endregion

    // region base functions
    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves before any layout or subscription is set up.
        if (!isAuthenticated) {
            finish()
            return
        }

        setContentView(R.layout.conversation_activity)
        setupViews()

        // conversationId takes precedence over usernameOrUserId; with neither extra present there
        // is nothing to show and the activity closes.
        when {
            conversationId != null -> loadConversationWithId(conversationId!!, messageId)
            usernameOrUserId != null -> loadConversationWithUser(usernameOrUserId!!)
            else -> {
                finish()
                return
            }
        }

        restarter.own(
            RestarterUtil.attach(realTimeUpdateServiceConnection.realTimeItems) { realTimeActivity ->
                if (realTimeActivity is Message) {
                    val conversationId = realTimeActivity.conversationId
                    // Messages for other conversations are ignored; for example, a message with
                    // conversationId 7 reaches the fragment only if it shows conversation 7 and
                    // its view exists.
                    if (conversationId == fragment?.conversationId && fragment?.isViewCreated ?: false) {
                        fragment?.onNewMessageReceived(realTimeActivity)
                    }
                }
            })

        restarter.own(
            RestarterUtil.attach(realTimeUpdateServiceConnection.realTimeStatuses) {
                // After a reconnect the fragment reloads its content, again only when its view
                // exists.
                if (it == Channel.STATUS.RECONNECTED && fragment?.isViewCreated ?: false) {
                    fragment?.resetContent()
                }
            })

        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { visible ->
            if (visible) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }
    // endregion

    // region setup functions
    private fun setupViews() {
        setupToolbarClickListener()
        setupBackground()
        setupTitle()
    }

    private fun setupTitle() {
        title = ""
    }

    private fun setupBackground() {
        baseView?.setBackgroundColor(Color.WHITE)
    }

    private fun setupToolbarClickListener() {
        toolbar?.setTitleClickListener {
            fragment?.onTitleClicked()
        }
    }
    // endregion

    // region conversation functions

    private fun initializeConversation(conversationId: Int, messageId: Int? = null) {
        // Fire-and-forget: both callbacks are empty, so a failed invalidation is swallowed and
        // never blocks setupFragment.
        conversationController.invalidateConversationInCache(conversationId).subscribe({}, {}).ownedBy(destroyer)
        setupFragment(conversationId, messageId)
    }

    private fun setupFragment(conversationId: Int, messageId: Int?) {
        // On recreation the fragment manager already holds the retained fragment, which is reused
        // instead of being added twice; its original ids are kept and the ones passed in here are
        // ignored.
        val fragment = this.supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != null) {
            this.fragment = fragment as ConversationFragment
        } else {
            // retainInstance keeps the fragment across configuration changes, and
            // commitAllowingStateLoss lets this run from an async callback that may arrive after
            // state was saved.
            val newFragment = buildFragment(conversationId, messageId).apply { this.retainInstance = true }
            this.fragment = newFragment
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, newFragment).commitAllowingStateLoss()
        }
    }

    private fun buildFragment(conversationId: Int, messageId: Int?): ConversationFragment {
        var builder = ConversationFragment.Builder(conversationId, messageId)

        // Text and file URIs are optional, so they are passed on only if their keys exist; for
        // intents built by IntentBuilder the URI key is always present, possibly as an empty list.
        if (extras.containsKey(EXTRA_TEXT)) {
            builder = builder.text(extras.getString(EXTRA_TEXT))
        }

        if (extras.containsKey(EXTRA_FILE_URIS)) {
            val uris: ArrayList<Uri> = extras.getParcelableArrayList(EXTRA_FILE_URIS)!!
            builder = builder.files(uris)
        }

        return builder.build()
    }

    private fun loadConversationWithId(conversationId: Int, messageId: Int? = null) {
        // Messages are requested with the conversation only when no target message is given; if
        // the cache has no conversation, it is updated from the network before the fragment is set
        // up.
        val conversation = conversationController.getConversation(conversationId = conversationId, withMessages = messageId == null)
        if (!conversation.hasItem()) {
            conversationController.update(conversation)
                    .bindLoadingIndicator(loadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        initializeConversation(conversationId, messageId)
                    }, { error ->
                        showErrorDialog(error) {
                            loadConversationWithId(conversationId)
                        }
                    })
                    .ownedBy(destroyer)
        } else {
            initializeConversation(conversationId, messageId)
        }
    }

    private fun loadConversationWithUser(usernameOrUserId: String) {
        conversationController.getConversationIdForUser(usernameOrUserId, true)
                .bindLoadingIndicator(loadingIndicator)
                .compose(loadingIndicator.singleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ conversationId ->
                    initializeConversation(conversationId)
                }, { error ->
                    showErrorDialog(error) {
                        loadConversationWithUser(usernameOrUserId)
                    }
                })
                .ownedBy(destroyer)
    }

    /**
     * The dialog's cancel action closes the activity whether or not a retry is offered.
     */
    private fun showErrorDialog(error: Throwable, retryFunction: () -> Unit) {
        val errorHandler = ErrorHandler.Builder(error)
                .dialog()
                .message(R.string.error_failed_to_load_conversation)

        this.errorHandler.handle(
                if (error is BeekeeperServiceException && error.isNotFoundError) {
                    errorHandler
                }
                else {
                    errorHandler.retry(retryFunction)
                }
                .cancel {
                    finish()
                }
        )
    }
    // endregion

    fun setAvatar(url: String?) {
        (toolbar as? AvatarToolbar)?.setAvatarUrl(url, glide)
    }

    /**
     * Ignored until the fragment's view exists.
     */
    override fun updateOfflineIndicator(visible: Boolean) {
        if (fragment?.isViewCreated ?: false) {
            fragment?.updateOfflineIndicator(visible)
        }
    }

    override fun showEnqueuedSnackbars() {
        fragment?.let {
            // Enqueued snackbars are shown through the fragment; if none is set yet, they are left
            // in the queue.
            SnackbarUtil.showEnqueued(it::showSnackbar)
        }
    }

    override val transitionOut: Int get() = R.anim.slide_out_right

    companion object {

        /**
         * On the companion so callers can pick the enter animation before the activity exists,
         * while transitionOut is read from the instance.
         */
        val transitionIn: Int
            get() = R.anim.slide_in_right

        private const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.ConversationActivity.conversationId"
        private const val EXTRA_USERNAME_OR_USER_ID = "ch.beekeeper.sdk.ui.activities.ConversationActivity.username_or_user_id"
        private const val EXTRA_TEXT = "ch.beekeeper.sdk.ui.activities.ConversationActivity.text"
        private const val EXTRA_FILE_URIS = "ch.beekeeper.sdk.ui.activities.ConversationActivity.fileUris"
        private const val EXTRA_MESSAGE_ID = "ch.beekeeper.sdk.ui.activities.ConversationActivity.messageId"
    }

    class IntentBuilder : ActivityIntentBuilder {

        /**
         * URIs collect across files() calls and are written to the intent only in onBuild.
         */
        private val uris = ArrayList<Uri>()

        constructor(conversationId: Int) : super(ConversationActivity::class.java) {
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }

        constructor(usernameOrUserId: String) : super(ConversationActivity::class.java) {
            intent.putExtra(EXTRA_USERNAME_OR_USER_ID, usernameOrUserId)
        }

        fun text(text: String?): IntentBuilder {
            intent.putExtra(EXTRA_TEXT, text)
            return this
        }

        fun files(uris: List<Uri>): IntentBuilder {
            this.uris.addAll(uris)
            return this
        }


        fun messageId(messageId: Int?): IntentBuilder {
            // Null is stored as 0, which the activity reads back as null.
            intent.putExtra(EXTRA_MESSAGE_ID, messageId ?: 0)
            return this
        }

        override fun onBuild(context: Context) {
            // Always writes the list, so an empty list is sent when files() was never called.
            intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, uris)
        }
    }
}
