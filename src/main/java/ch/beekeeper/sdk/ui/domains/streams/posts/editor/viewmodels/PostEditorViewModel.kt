/*
 * Drives the screen for writing a new stream post or editing an existing one, keeping a stored
 * draft in step with what the user types and attaches. After initialize, it loads the original
 * post, the stream and the draft. It then handles each draft emission by pushing partial view
 * states through the reducer. User edits are written into the draft object and saved through use
 * cases; title and text saves are debounced. onStart and onStop switch two interval timers that
 * restart the upload service and trigger progress redraws while media are pending, and every
 * subscription is owned by the destroyer.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import ch.beekeeper.sdk.core.analytics.domains.StreamsAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity
import ch.beekeeper.sdk.ui.activities.PollEditorActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.events.PostEditorEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetErrorSavingPostDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFailedMediaDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetRemoveMediumDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PartialPostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewStateReducer
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.services.upload.handlers.PostUploadHandler
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bodyLength
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Handlers need initialize to have run first; until the draft emits, postDraft is null and the
 * edit handlers that go through safe calls on it do nothing.
 */
class PostEditorViewModel @Inject constructor(
    application: Application,
    private val featureFlags: FeatureFlags,
    private val getDiscardWarningDialogUseCase: GetDiscardWarningDialogUseCase,
    private val getPostUseCase: GetPostUseCase,
    private val getOrCreatePostDraftUseCase: GetOrCreatePostDraftUseCase,
    private val createOrUpdatePostDraftUseCase: CreateOrUpdatePostDraftUseCase,
    private val addMediaToPostDraftUseCase: AddMediaToPostDraftUseCase,
    private val removeMediumFromPostDraftUseCase: RemoveMediumFromPostDraftUseCase,
    private val removeFileUploadFromPostDraftUseCase: RemoveFileUploadFromPostDraftUseCase,
    private val removeTooBigMediaFromPostDraftUseCase: RemoveTooBigMediaFromPostDraftUseCase,
    private val retryUploadingFileUseCase: RetryUploadingFileUseCase,
    private val getRemoveMediumDialogUseCase: GetRemoveMediumDialogUseCase,
    private val getFailedMediaDialogUseCase: GetFailedMediaDialogUseCase,
    private val getErrorSavingPostDialogUseCase: GetErrorSavingPostDialogUseCase,
    private val getMediumTooBigDialogUseCase: GetMediumTooBigDialogUseCase,
    private val deletePostDraftUseCase: DeletePostDraftUseCase,
    private val savePostUseCase: SavePostUseCase,
    private val isStreamAdminUseCase: IsStreamAdminUseCase,
    private val getStreamUseCase: GetStreamUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val uploadServiceStarter: FileUploadService.Starter,
    private val userPreferences: UserPreferences,
    private val fileUtils: FileUtils,
    private val sharingAnalytics: SharingAnalytics,
    private val streamsAnalytics: StreamsAnalytics,
) : BaseActivityViewModel<PostEditorViewState, PartialPostEditorViewState>(application), WithDialog {

    // Makes initialize run its setup once; later calls return at once.
    private var initialized: Boolean = false
    // True between onStart and onStop; the progress ticker checks it on every tick and stops once
    // it is false.
    private var isStarted: Boolean = false
    // Starts false and is set when IsStreamAdminUseCase emits, so maxMediaFileSize and
    // canUploadVideos use the non-admin values until then.
    private var isStreamAdmin: Boolean = false
    // Baseline for hasChanges and for the abandonment analytics; an empty PostRealmModel for new
    // posts, null until loaded.
    private var originalPost: PostRealmModel? = null
    // The live draft, replaced on every emission of the draft observable and changed in place by
    // the edit handlers before each save.
    private var postDraft: PostDraftRealmModel? = null
    // UNKNOWN_POST_ID (0) marks a new post; any other value means an existing post is being
    // edited.
    private var postId: Int = UNKNOWN_POST_ID
    // Kept so each start call can first destroy the previous timer and never leave two of the same
    // kind running.
    private var repeatingMediumListEmitTask: Destroyable? = null
    private var restartUploadServiceTask: Destroyable? = null
    // Content from a share action; it seeds the draft, is reported to analytics, and its files are
    // attached once when the draft first loads.
    private var sharedFileUris: List<Uri>? = null
    private var sharedText: String? = null
    private var stream: StreamRealmModel? = null
    private var streamId: Int = UNKNOWN_STREAM_ID
    // Every keystroke goes through these subjects, which initDataObserver debounces before the
    // draft is saved.
    private val titleUpdates: PublishSubject<Spannable> = PublishSubject.create()
    private val textUpdates: PublishSubject<Spannable> = PublishSubject.create()
    // Tracks the save and the draft delete; while either runs, back and save presses are ignored
    // and the view shows blocking loading.
    private val blockingLoadingIndicator = LoadingIndicator()
    // Latest title and text as typed, updated at once on each change while the draft copies lag by
    // the debounce delay, so view state, mention insertion, saving and hasChanges read these
    // rather than the draft.
    private var postTitle: Spannable = SpannableString("")
    private var postText: Spannable = SpannableString("")
    // Last seen value of hasTooBigMedia, so the too-big dialog appears only when that value turns
    // from false to true.
    private var videoSizeWarningShown: Boolean = false

    private val isNewPost: Boolean get() = postId == UNKNOWN_POST_ID
    override val viewStateReducer: PostEditorViewStateReducer get() = PostEditorViewStateReducer
    private val maxMediaOnPost: Int get() = userPreferences.tenantConfig.maxMediaOnPost
    private val maxMediaFileSize: Long get() = userPreferences.tenantConfig.getMaxVideoUploadSize(isStreamAdmin)
    // True if any attached medium is not yet in a final state; false when there is no draft.
    private val hasProcessingMedia: Boolean get() = postDraft?.mediumWrappers?.any { !it.isInFinalState } ?: false
    // False only when shared text and shared files are both null or empty.
    private val hasContentToShare: Boolean get() = !(sharedText.isNullOrEmpty() && sharedFileUris.isNullOrEmpty())
    private val canUploadVideos: Boolean get() = featureFlags.canUploadVideos(isStreamAdmin)
    private val navigationTitle: String
        get() {
            // A stream that can create posts waiting for approval takes precedence over the new or
            // edit title.
            if (stream?.canCreateWaitingForApprovalPost == true) {
                return context.getString(R.string.title_new_post_approval)
            }
            return context.getString(if (isNewPost) R.string.title_new_post else R.string.title_edit_post)
        }

    // Built before any data loads, so title and text start empty and the poll button depends only
    // on the flag and on postId being 0; loaded values arrive later as partial updates.
    override fun initNewViewState(): PostEditorViewState =
        PostEditorViewState(
            PartialPostEditorViewState.NavigationTitle(navigationTitle),
            PartialPostEditorViewState.Title(postTitle),
            PartialPostEditorViewState.Text(postText),
            PartialPostEditorViewState.MentionDetails(),
            PartialPostEditorViewState.PollOptions(),
            PartialPostEditorViewState.Labels(),
            PartialPostEditorViewState.LabelDraft(),
            PartialPostEditorViewState.Media(),
            PartialPostEditorViewState.AddPhotoButton(featureFlags.allowsPhotoUpload()),
            PartialPostEditorViewState.AddPollButton(featureFlags.canPostPolls() && isNewPost),
            PartialPostEditorViewState.Dialog(),
            PartialPostEditorViewState.BlockingLoading(),
            PartialPostEditorViewState.WaitingForApproval(false),
        )

    // Shared content is stored before initDataObserver because the draft use case receives it as a
    // seed and onDraftLoaded reads it.
    fun initialize(postId: Int, streamId: Int, sharedText: String?, sharedFileUris: List<Uri>?) {
        if (initialized) return
        initialized = true
        this.postId = postId
        this.streamId = streamId
        this.sharedText = sharedText
        this.sharedFileUris = sharedFileUris
        if (hasContentToShare) trackContentShared(sharedText, sharedFileUris)
        initDataObserver()
    }

    // The four loaders are started one after another, but nothing orders their results, so code
    // reacting to one must cope with the others still missing.
    private fun initDataObserver() {
        loadOriginalPost()
        loadStream()
        observePostDraft()
        checkIfIsStreamAdmin()
        blockingLoadingIndicator.onChanged
            .subscribe { setLoading(it) }
            .ownedBy(destroyer)
        // The 500 ms debounce yields one save after typing pauses: keys at 0, 100 and 200 ms give
        // a single save at about 700 ms holding the last value. Before the draft loads the value
        // is not stored in the draft, though postTitle and postText still hold it.
        titleUpdates
            .debounce(POST_DRAFT_SAVE_DELAY, schedulerProvider.mainThread())
            .subscribe {
                postDraft?.title = it.toString()
                updatePostDraft()
            }.ownedBy(destroyer)
        textUpdates
            .debounce(POST_DRAFT_SAVE_DELAY, schedulerProvider.mainThread())
            .subscribe {
                postDraft?.text = it.toString()
                updatePostDraft()
            }.ownedBy(destroyer)
    }

    // Counts the shared files by kind and reports them with the shared text length, which is 0
    // when there is no text.
    private fun trackContentShared(text: String?, files: List<Uri>?) {
        val byType = fileUtils.getFilesCountByType(files ?: emptyList())
        sharingAnalytics.trackContentShared(
            text?.length ?: 0,
            attachedImages = byType.images,
            attachedVideos = byType.videos,
            attachedFiles = byType.files,
        )
    }

    // Later reads of maxMediaFileSize and canUploadVideos see the result; values already used are
    // not recomputed.
    private fun checkIfIsStreamAdmin() {
        isStreamAdminUseCase.invoke(IsStreamAdminUseCase.Params(streamId))
            .subscribe { isAdmin -> isStreamAdmin = isAdmin }
            .ownedBy(destroyer)
    }

    // Both timers run only while the screen is started; the progress ticker starts only if some
    // medium is still processing.
    fun onStart() {
        isStarted = true
        startUploadServiceAutoRestarts()
        startCheckingMediumProgressIfNeeded()
    }

    fun onStop() {
        isStarted = false
        stopUploadServiceAutoRestarts()
        stopCheckingMediumProgress()
    }

    // Periodically restarts the upload service while the draft still has media to upload.
    private fun startUploadServiceAutoRestarts() {
        // Any earlier timer is stopped first so repeated onStart calls leave exactly one. On each
        // 8 second tick the service is started only if the draft has pending or uploading media;
        // otherwise the tick does nothing.
        stopUploadServiceAutoRestarts()
        restartUploadServiceTask = Observable.interval(AUTO_UPLOAD_RESTARTER.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .subscribe {
                if (postDraft?.hasPendingOrUploadingMedia == true) {
                    uploadServiceStarter.startService()
                }
            }.ownedBy(destroyer)
    }

    private fun stopUploadServiceAutoRestarts() {
        restartUploadServiceTask?.destroy()
        restartUploadServiceTask = null
    }

    // Called on start and on every draft change, so the ticker is rebuilt each time the draft
    // emits. Each 500 ms tick asks the view to redraw progress; the first tick that finds nothing
    // processing, or the screen stopped, destroys the timer.
    private fun startCheckingMediumProgressIfNeeded() {
        stopCheckingMediumProgress()
        if (hasProcessingMedia && isStarted) {
            repeatingMediumListEmitTask =
                Observable.interval(MEDIUM_PROGRESS_RECALCULATE_INTERVAL.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (hasProcessingMedia && isStarted) {
                            emitEvent(PostEditorEvent.RecalculateMediumProgress)
                        } else {
                            repeatingMediumListEmitTask?.destroy()
                        }
                    }.ownedBy(destroyer)
        }
    }

    private fun stopCheckingMediumProgress() {
        repeatingMediumListEmitTask?.destroy()
        repeatingMediumListEmitTask = null
    }

    private fun setLoading(loading: Boolean) {
        updatePartialViewState(PartialPostEditorViewState.BlockingLoading(loading))
    }

    // draftLoaded belongs to this one subscription, so onDraftLoaded runs for the first emission
    // only while every emission, the first included, goes through onPostDraftChanged. Results are
    // moved to the main thread; an error is logged and the window is hidden.
    private fun observePostDraft() {
        var draftLoaded = false
        getOrCreatePostDraftUseCase(GetOrCreatePostDraftUseCase.Params(streamId, postId, sharedText, sharedFileUris))
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { draft ->
                    postDraft = draft
                    if (!draftLoaded) {
                        onDraftLoaded(draft)
                        draftLoaded = true
                    }
                    onPostDraftChanged(draft)
                },
                {
                    logException(it)
                    emitEvent(BaseActivityEvent.HideWindow)
                },
            ).ownedBy(destroyer)
    }

    // Copies the stored title and text into the live fields once, so later draft emissions never
    // overwrite what the user is typing. Shared files go through addMedia, which applies the type
    // filter and the media limit.
    private fun onDraftLoaded(postDraft: PostDraftRealmModel) {
        postTitle = SpannableString(postDraft.title)
        postText = SpannableString(postDraft.text)
        if (hasContentToShare) sharedFileUris?.takeIf { it.isNotEmpty() }?.let(::addMedia)

        showKeyboardOnDraftLoaded()
    }

    private fun showKeyboardOnDraftLoaded() {
        // An empty title puts the cursor at the start of the title; otherwise it goes to the end
        // of the text. Example: title "Trip" and text of 12 characters gives TEXT at position 12.
        val (editTextType, cursorPosition) =
            if (postTitle.isEmpty()) PostEditorViewState.EditTextType.TITLE to 0
            else PostEditorViewState.EditTextType.TEXT to postText.length
        showKeyboardDelayed(editTextType, cursorPosition, KEYBOARD_INITIAL_SHOW_DELAY)
    }

    private fun loadOriginalPost() {
        // A null post makes a new post use an empty PostRealmModel as baseline, while for an
        // existing post the window is hidden and originalPost stays null.
        getPostUseCase(GetPostUseCase.Params(postId)).subscribe { post, _ ->
            this.originalPost = post ?: if (isNewPost) {
                PostRealmModel()
            } else {
                emitEvent(BaseActivityEvent.HideWindow)
                return@subscribe
            }
        }.ownedBy(destroyer)
    }


    // Only new posts fetch the stream, so when editing, stream stays null and the navigation title
    // and WaitingForApproval keep their initial values.
    private fun loadStream() {
        if (!isNewPost) {
            return
        }
        getStreamUseCase(GetStreamUseCase.Params(streamId))
            .observeOn(schedulerProvider.mainThread())
            .subscribe { stream, _ ->
                this.stream = stream
                updatePartialViewState(PartialPostEditorViewState.NavigationTitle(navigationTitle))
                updatePartialViewState(PartialPostEditorViewState.WaitingForApproval(stream?.canCreateWaitingForApprovalPost ?: false))
            }.ownedBy(destroyer)
    }

    // Pushes every draft-derived part in one update. Title and text come from the live fields, not
    // the draft, so typing not yet saved is kept. The second AddPollButton argument tells whether
    // poll options already exist.
    private fun onPostDraftChanged(postDraft: PostDraftRealmModel) {
        updatePartialViewState(
            PartialPostEditorViewState.Title(postTitle),
            PartialPostEditorViewState.Text(postText),
            PartialPostEditorViewState.PollOptions(postDraft.options),
            PartialPostEditorViewState.Labels(postDraft.labels),
            PartialPostEditorViewState.MentionDetails(postDraft.mentionDetails),
            PartialPostEditorViewState.Media(postDraft.mediumWrappers.toList()),
            PartialPostEditorViewState.AddPollButton(featureFlags.canPostPolls() && isNewPost, postDraft.options.isNotEmpty()),
        )
        startCheckingMediumProgressIfNeeded()
        checkForTooBigVideos(postDraft)
    }

    // Acts only when hasTooBigMedia changes. Example: emissions false, true, true, false show the
    // dialog and run the removal once, on the second; the last resets the flag so a later too-big
    // medium warns again.
    private fun checkForTooBigVideos(postDraft: PostDraftRealmModel) {
        val hasTooBigMedia = postDraft.hasTooBigMedia
        if (videoSizeWarningShown == hasTooBigMedia) {
            return
        }
        videoSizeWarningShown = hasTooBigMedia
        if (hasTooBigMedia) {
            showMediumTooBigDialog()
            removeTooBigMediaFromPostDraftUseCase(RemoveTooBigMediaFromPostDraftUseCase.Params(postDraft)).emptySubscribe().ownedBy(destroyer)
        }
    }

    // postTitle is set before emitting so it is current even while the debounced save is pending.
    fun onTitleChanged(title: Spannable) {
        postTitle = title
        titleUpdates.onNext(title)
    }

    fun onTextChanged(text: Spannable) {
        postText = text
        textUpdates.onNext(text)
    }

    // Replaces the draft's labels with the given list and saves; does nothing before the draft
    // loads.
    fun onLabelsChanged(labels: List<String>) {
        postDraft?.labels?.clear()
        postDraft?.labels?.addAll(labels)
        updatePostDraft()
    }

    fun onThumbnailClicked(mediumWrapper: MediumWrapperRealmModel) {
        // Ready images and videos open the viewer; every other state shows the remove dialog
        // instead. requireNotNull throws if a ready wrapper has no medium.
        when (mediumWrapper.state) {
            MediumWrapperRealmModel.State.READY_IMAGE,
            MediumWrapperRealmModel.State.READY_VIDEO,
            -> {
                val intent = ComposerMediumActivity.IntentBuilder(requireNotNull(mediumWrapper.medium)).build(context)
                sendIntent(intent, REQUEST_VIEW_MEDIA)
            }
            else -> showMediumRemoveDialog(mediumWrapper)
        }
    }

    // Removal is stored through the use case; before the draft loads nothing happens.
    fun onMediumRemoved(mediumId: Int) {
        postDraft?.let {
            removeMediumFromPostDraftUseCase(RemoveMediumFromPostDraftUseCase.Params(it, mediumId)).emptySubscribe().ownedBy(destroyer)
        }
    }

    fun onFileUploadRemoved(fileUploadId: String) {
        postDraft?.let {
            removeFileUploadFromPostDraftUseCase(RemoveFileUploadFromPostDraftUseCase.Params(it, fileUploadId)).emptySubscribe().ownedBy(destroyer)
        }
    }

    fun onAddPhotoButtonClicked() {
        // Checked before asking for the camera: with a limit of 10 and 10 media attached, only the
        // snackbar appears.
        if ((postDraft?.media?.size ?: 0) >= maxMediaOnPost) {
            showSnackbar(StringResLocalizable(R.string.error_img_selection, maxMediaOnPost))
        } else {
            emitEvent(BaseActivityEvent.HideSoftKeyboard)
            emitEvent(PostEditorEvent.RequestPermissionAndOpenCamera)
        }
    }

    fun onAddMentionClicked(focusedEditText: PostEditorViewState.EditTextType, cursorPosition: Int) {
        when (focusedEditText) {
            PostEditorViewState.EditTextType.TITLE -> {
                // Inserts "@" at the cursor and moves the cursor past it. Example: title "Hi Ann"
                // with the cursor at 3 becomes "Hi @Ann" with the cursor at 4. The new value is
                // pushed to the view explicitly because the change did not come from the field
                // itself.
                val textWithMention = postTitle.subSequence(0, cursorPosition).toString() +
                    "@" +
                    postTitle.subSequence(cursorPosition, postTitle.length).toString()
                onTitleChanged(SpannableString(textWithMention))
                updatePartialViewState(PartialPostEditorViewState.Title(postTitle))
                showKeyboardDelayed(PostEditorViewState.EditTextType.TITLE, cursorPosition + 1)
            }
            else -> {
                // Same insertion for the text field; every focused type other than TITLE, LABEL
                // included, edits the text.
                val textWithMention = postText.subSequence(0, cursorPosition).toString() +
                    "@" +
                    postText.subSequence(cursorPosition, postText.length).toString()
                onTextChanged(SpannableString(textWithMention))
                updatePartialViewState(PartialPostEditorViewState.Text(postText))
                showKeyboardDelayed(PostEditorViewState.EditTextType.TEXT, cursorPosition + 1)
            }
        }
    }

    // The label draft lives only in view state; savePost turns a non-empty one into a label.
    fun onLabelDraftChanged(labelDraft: String) {
        updatePartialViewState(PartialPostEditorViewState.LabelDraft(labelDraft))
    }

    // The timer makes the event fire after the current call returns; the default is 1 ms, and the
    // first focus after the draft loads uses 500 ms.
    private fun showKeyboardDelayed(
        editTextType: PostEditorViewState.EditTextType,
        cursorPosition: Int,
        delay: Duration = KEYBOARD_SHOW_DELAY,
    ) {
        Completable.timer(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS).subscribe {
            emitEvent(PostEditorEvent.ShowKeyboard(editTextType, cursorPosition))
        }.ownedBy(destroyer)
    }

    fun onAddLabelClicked() {
        emitEvent(PostEditorEvent.ShowKeyboard(PostEditorViewState.EditTextType.LABEL))
    }

    // Polls can be set only on new posts; the editor opens with the options currently in view
    // state.
    fun onAddPollButtonClicked() {
        if (isNewPost) {
            sendIntent(PollEditorActivity.IntentBuilder(currentViewState.pollOptions.data).build(context), REQUEST_CODE_POLL_EDITOR)
        } else {
            showSnackbar(R.string.warning_poll_editing_not_possible)
        }
    }

    // The request code records which field the search came from, so the chosen user is inserted
    // into the title or the text.
    fun onMentionSearchQueryChanged(searchQuery: String, editTextType: PostEditorViewState.EditTextType) {
        val requestCode = when (editTextType) {
            PostEditorViewState.EditTextType.TITLE -> REQUEST_CODE_MENTION_IN_TITLE
            else -> REQUEST_CODE_MENTION_IN_TEXT
        }
        sendIntent(
            UserSelectorActivity.IntentBuilder()
                .title(context.getString(R.string.title_mention_users))
                .search(searchQuery)
                .build(context),
            requestCode,
        )
    }

    // Reads the mention list from view state, skips a username already present, and writes the
    // whole list back to the draft. Example: [ann] plus ann changes nothing; [ann] plus bob gives
    // [ann, bob].
    fun onMentionAdded(username: String, displayName: String) {
        val details = currentViewState.mentionDetails.data.toMutableList()
        if (details.any { it.key == username }) return

        details += StreamMentionRealmModel(username, displayName)

        postDraft?.mentionDetails?.clear()
        postDraft?.mentionDetails?.addAll(details)
        updatePostDraft()
    }

    fun onCameraPermissionsGranted() {
        val builder = FilePickerIntent.Builder(context)
        // When videos are allowed the picker offers images and videos; otherwise it is built with
        // the picture title only.
        val intent = if (canUploadVideos) builder.imagesAndVideos() else builder.title(R.string.title_select_picture)
        sendIntent(intent.build(), REQUEST_MEDIUM_SELECTION)
    }

    fun addMedia(mediaUris: List<Uri>) {
        // Images are always kept and videos only when allowed. Example: two videos with videos
        // disallowed leave nothing, so the upload error snackbar shows and the draft is untouched.
        var files = mediaUris.filter {
            fileUtils.isImage(it) || (fileUtils.isVideo(it) && canUploadVideos)
        }
        if (files.isEmpty()) {
            showSnackbar(R.string.error_photo_upload)
            return
        }

        val mediaCount = postDraft?.media?.size ?: 0
        if (files.size + mediaCount > maxMediaOnPost) {
            showSnackbar(StringResLocalizable(R.string.error_img_selection, maxMediaOnPost))
            // The snackbar still shows, but only the first slots that remain are added. Example:
            // maxMediaOnPost 10, 8 already attached, 5 picked, so 2 are kept. If the draft already
            // holds more than the limit, nothing is kept.
            files = files.subList(0, (maxMediaOnPost - mediaCount).coerceAtLeast(0))
        }

        // maxMediaFileSize is passed with the files to the use case; without a loaded draft
        // nothing is added.
        postDraft?.let {
            addMediaToPostDraftUseCase(AddMediaToPostDraftUseCase.Params(it, maxMediaFileSize, files))
                .emptySubscribe()
                .ownedBy(destroyer)
        }
    }

    // Replaces the draft's poll options with the given list and saves.
    fun updatePollOptions(options: List<PollOptionRealmModel>) {
        postDraft?.options?.clear()
        postDraft?.options?.addAll(options)
        updatePostDraft()
    }

    // Ignored while a save or delete runs. Without detected changes the draft is deleted and the
    // window hides; otherwise the discard dialog asks first.
    fun onBackPressed() {
        if (blockingLoadingIndicator.isInProgress) return
        if (hasChanges()) {
            showDiscardWarningDialog()
        } else {
            exitWithoutSavingPost()
        }
    }

    fun onSaveButtonClicked() {
        savePost()
    }

    // Each check in turn can stop the save: a blocking operation in progress, no draft, media
    // still uploading, failed media on a new post, then empty content. The title is never
    // required, and blank text passes when there is a poll or media.
    private fun savePost() {
        if (blockingLoadingIndicator.isInProgress) return

        val postDraft = postDraft ?: return
        if (postDraft.hasPendingOrUploadingMedia) {
            showSnackbar(R.string.error_media_still_uploading)
            return
        }

        val media = postDraft.media
        val options = postDraft.options
        if (isNewPost && MediumUtil.containsFailedMedia(postDraft.media)) {
            showFailedMediaDialog()
            return
        }
        // A label typed but not yet committed is added to the draft's labels before sending.
        if (currentViewState.labelDraft.data.isNotEmpty()) {
            postDraft.labels.add(currentViewState.labelDraft.data)
        }

        emitEvent(BaseActivityEvent.HideSoftKeyboard)

        // Mention spacing is adjusted on both fields, and the emptiness check uses the adjusted
        // text.
        val title = MentionUtils.ensureMentionSpacing(postTitle).toString()
        val text = MentionUtils.ensureMentionSpacing(postText).toString()
        if (text.isBlank() && options.isEmpty() && media.isEmpty()) {
            emitEvent(PostEditorEvent.ShowKeyboard(PostEditorViewState.EditTextType.TEXT))
            showSnackbar(R.string.error_post_text_must_not_be_empty)
            return
        }

        // On success the draft is deleted and the activity finishes with a result telling whether
        // the post waits for approval; the finish comes even if the delete fails. A bad-request
        // service error passes its message to the dialog, any other error passes null.
        savePostUseCase(SavePostUseCase.Params(isNewPost, postDraft, title, text))
            .observeOn(schedulerProvider.mainThread())
            .bindLoadingIndicator(blockingLoadingIndicator)
            .subscribe(
                { discardDraft { emitEvent(BaseActivityEvent.FinishWithResult(resultIntent = PostEditorActivity.ResultIntentBuilder(stream?.canCreateWaitingForApprovalPost ?: false).build())) } },
                { throwable ->
                    val errorMessage =
                        if (throwable is BeekeeperServiceException && throwable.isBadRequest) throwable.message
                        else null
                    showErrorSavingPostDialog(errorMessage)
                },
            )
            .ownedBy(destroyer)
        // Runs right after subscribing, not when the save completes.
        clearUploadNotifications()
    }

    // Saves the current draft object; calls before the draft loads are dropped.
    private fun updatePostDraft() {
        postDraft?.let {
            createOrUpdatePostDraftUseCase(CreateOrUpdatePostDraftUseCase.Params(it)).emptySubscribe().ownedBy(destroyer)
        }
    }

    private fun showDiscardWarningDialog() {
        updatePartialViewState(PartialPostEditorViewState.Dialog(getDiscardWarningDialogUseCase()))
    }

    private fun showMediumRemoveDialog(mediumWrapper: MediumWrapperRealmModel) {
        updatePartialViewState(PartialPostEditorViewState.Dialog(getRemoveMediumDialogUseCase(GetRemoveMediumDialogUseCase.Params(mediumWrapper))))
    }

    private fun showFailedMediaDialog() {
        updatePartialViewState(PartialPostEditorViewState.Dialog(getFailedMediaDialogUseCase()))
    }

    private fun showErrorSavingPostDialog(customErrorMessage: String?) {
        updatePartialViewState(PartialPostEditorViewState.Dialog(getErrorSavingPostDialogUseCase(GetErrorSavingPostDialogUseCase.Params(customErrorMessage))))
    }

    private fun showMediumTooBigDialog() {
        updatePartialViewState(PartialPostEditorViewState.Dialog(getMediumTooBigDialogUseCase(GetMediumTooBigDialogUseCase.Params(maxMediaFileSize))))
    }

    // Every event first closes the current dialog, then is routed by dialog id; unlisted ids, and
    // the failed_media and medium_too_big buttons, need nothing more.
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        dismissDialog()
        when (event) {
            is AlertDialogButtonClicked -> {
                when (event.dialogId) {
                    "discard_warning" -> handleDiscardDialogEvent(event)
                    "medium_remove" -> handleMediumRemoveDialogEvent(event)
                    "failed_media" -> dismissDialog()
                    "error_saving_post" -> handleErrorSavingPostDialogEvent(event)
                    "medium_too_big" -> dismissDialog()
                }
            }
        }
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    // Negative leaves and deletes the draft; positive goes through all of savePost's checks, so a
    // failing check keeps the user in the editor.
    private fun handleDiscardDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.NEGATIVE -> exitWithoutSavingPost()
            AlertDialogButtonClicked.Button.POSITIVE -> savePost()
            else -> Unit
        }
    }

    private fun exitWithoutSavingPost() {
        // Abandonment is reported only when rich text is enabled and the original post is known.
        originalPost?.let { if (featureFlags.shouldShowRichTextInPosts()) streamsAnalytics.trackPostEditAbandoned(it, it.bodyLength()) }
        discardDraftAndHideWindow()
    }

    // doOnTerminate fires on success and on error, so onCompleted runs once the delete ends either
    // way; the loading indicator blocks back and save meanwhile.
    private fun discardDraft(onCompleted: () -> Unit) {
        deletePostDraftUseCase(DeletePostDraftUseCase.Params(streamId, postId))
            .bindLoadingIndicator(blockingLoadingIndicator)
            .doOnTerminate {
                clearUploadNotifications()
                onCompleted()
            }.emptySubscribe().ownedBy(destroyer)
    }

    private fun discardDraftAndHideWindow() {
        discardDraft { hideWindow() }
    }

    // Positive removes the wrapper, using the medium id when there is a medium and the file upload
    // id otherwise; neutral retries a file upload. Missing data or ids end the handler without
    // action.
    private fun handleMediumRemoveDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> {
                val mediumWrapper = event.data as? MediumWrapperRealmModel ?: return
                if (mediumWrapper.hasMedium) {
                    onMediumRemoved(mediumWrapper.medium?.id ?: return)
                } else if (mediumWrapper.hasFileUpload) {
                    onFileUploadRemoved(mediumWrapper.fileUpload?.id ?: return)
                }
            }
            AlertDialogButtonClicked.Button.NEUTRAL -> {
                val mediumWrapper = event.data as? MediumWrapperRealmModel ?: return
                if (mediumWrapper.hasFileUpload) {
                    retryUploadingFileUseCase(RetryUploadingFileUseCase.Params(mediumWrapper.fileUpload?.id ?: return))
                }
            }
            else -> Unit
        }
    }

    private fun handleErrorSavingPostDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> savePost()
            else -> Unit
        }
    }

    // A null dialog removes any dialog from view state.
    private fun dismissDialog() {
        updatePartialViewState(PartialPostEditorViewState.Dialog(null))
    }

    private fun clearUploadNotifications() {
        PostUploadHandler.clearNotifications(context)
    }

    // Returns false until both draft and original post are loaded. A differing title, text,
    // labels, media or poll options counts as a change, and so do media still pending or
    // uploading. Labels are compared from view state, not the draft.
    private fun hasChanges(): Boolean {
        val postDraft = postDraft ?: return false
        val post = originalPost ?: return false

        val title = postTitle.toString()
        val text = postText.toString()
        val media = postDraft.media
        val options = postDraft.options

        return post.title != title
            || post.text != text
            || currentViewState.labels.data != post.labels.toList()
            || !MediumUtil.equals(post.media, media)
            || postDraft.hasPendingOrUploadingMedia
            || !PollUtils.equals(post.options, options)
    }

    companion object {
        /**
         * The request codes are distinct so the results of the activities they start can be told
         * apart.
         */
        const val REQUEST_MEDIUM_SELECTION = 101
        const val REQUEST_CODE_MENTION_IN_TEXT = 102
        const val REQUEST_CODE_MENTION_IN_TITLE = 103
        const val REQUEST_CODE_POLL_EDITOR = 104
        const val REQUEST_VIEW_MEDIA = 105
        /**
         * A post id of 0 means a new post; isNewPost compares against it.
         */
        const val UNKNOWN_POST_ID: Int = 0
        private const val UNKNOWN_STREAM_ID: Int = 0
        /**
         * Delays and intervals: 1 ms for a keyboard request, 500 ms for the first focus, the draft
         * save debounce and the progress redraw, and 8 seconds between upload service restarts.
         */
        private val KEYBOARD_SHOW_DELAY: Duration = 1.toDuration(DurationUnit.MILLISECONDS)
        private val KEYBOARD_INITIAL_SHOW_DELAY: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
        private val POST_DRAFT_SAVE_DELAY: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
        private val AUTO_UPLOAD_RESTARTER: Duration = 8.toDuration(DurationUnit.SECONDS)
        private val MEDIUM_PROGRESS_RECALCULATE_INTERVAL: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
