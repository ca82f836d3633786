/*
 * Lets a user edit a profile passed in as JSON: its custom fields and its avatar picture. The
 * activity rebuilds the field views from the user model on every resume. It copies their values
 * back into that model before it compares, saves or stores state. Avatar changes go through a
 * camera permission request, a file picker and an upload tracked by the view model. Each upload
 * step updates the view model's observable data, which refreshes the avatar and the done button.
 * Saving checks required fields and sends the user through UserController, then finishes with the
 * user id as the result.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics
import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.profiles.utils.UserWrapper
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlin.reflect.KProperty

import kotterknife.bindView

/**
 * Needs EXTRA_USER in its extras and finishes at once without it. The edited user is kept
 * separately from an untouched baseline so that leaving the screen can detect unsaved edits.
 */
class ProfileEditorActivity : BaseActivity() {

    companion object {
        /**
         * Result extra key. On a successful save it holds the id of the saved user.
         */
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user_id"

        private const val EXTRA_USER = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user"
        private const val EXTRA_AVATAR = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.avatar"
        /**
         * Request code for the file picker started in showAvatarUploadDialog. onActivityResult
         * handles only results that carry this code.
         */
        private const val RESULT_PICTURE_SELECTION = 83

        val transitionIn: Int = R.anim.fade_in
    }

    /**
     * Serializes the user to JSON under EXTRA_USER, which onCreate reads for both the edited copy
     * and the baseline.
     */
    class IntentBuilder(user: UserRealmModel) : ActivityIntentBuilder(ProfileEditorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_USER, user.toJson())
        }

        /**
         * An optional picture to upload on first creation, which saves the user a trip through the
         * picker. It may be null.
         */
        fun avatar(newAvatar: Uri?): IntentBuilder {
            intent.putExtra(EXTRA_AVATAR, newAvatar)
            return this
        }
    }

    @Inject lateinit var profilesAnalytics: ProfilesAnalytics
    @Inject lateinit var settingsAnalytics: SettingsAnalytics

    override val transitionOut: Int = R.anim.fade_out

    protected override val hasCrossHomeIcon: Boolean = true

    /**
     * Baseline used only by hasChanges. Neither this screen nor saving ever writes to it.
     */
    private lateinit var originalUser: UserWrapper
    /**
     * Working copy: field views commit into it, uploads set its avatar, and save sends its user.
     */
    private lateinit var user: UserWrapper
    /**
     * Created on the first save and registered with destroyer.
     */
    private val userController: UserController by lazy {
        destroyer.own(UserController(context))
    }

    private val newAvatar by bindOptionalExtra<Uri>(EXTRA_AVATAR)

    /**
     * Obtained through ViewModelProvider, so upload state and the toolbar visibility flag survive
     * configuration changes that recreate the activity.
     */
    private val viewModel: ProfileEditorViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ProfileEditorViewModel::class.java)
    }

    private val avatarContainer by bindView<View>(R.id.avatar_container)
    private val avatarView by bindView<AvatarView>(R.id.profile_avatar)
    private val avatarOverlay by bindView<ImageView>(R.id.profile_avatar_overlay)
    private val avatarProgress by bindView<ProgressBar>(R.id.avatar_progress)
    private val fieldsContainer by bindView<ViewGroup>(R.id.profile_field_container)
    private val collapsingToolbar by bindView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

    /**
     * Its permission responses are attached in onCreate and lead to the picture picker.
     */
    private val permissionManager = PermissionManager()

    override fun inject() {
        provideUIActivitySubcomponent()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_editor_activity)

        // Without a user there is nothing to edit, so the screen closes instead of crashing on the
        // later non-null reads.
        if (!extras.containsKey(EXTRA_USER)) {
            finish()
            return
        }

        // Counts the page view once, not again on recreation.
        if (!isRecreated) {
            settingsAnalytics.trackProfileSettingsPageViewed()
        }

        // Saved state wins when it holds a user, so typed-in values survive recreation. A fresh
        // launch has no saved bundle and falls back to the extras.
        val savedState = if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_USER)) savedInstanceState else extras
        val json = savedState.getString(EXTRA_USER)!!
        // The edited copy is built from this JSON so it can be compared against an untouched
        // baseline in hasChanges.
        user = UserWrapper(context, json, featureFlags)
        // The baseline is always built from the launch extra, so after a restore it still
        // reflects the values the screen was launched with.
        originalUser = UserWrapper(context, extras.getString(EXTRA_USER)!!, featureFlags)

        // Starts hidden because the toolbar starts expanded. The offset listener fades the title
        // in once the bar collapses.
        toolbarTitle?.visibility = View.INVISIBLE

        // A granted camera permission opens the picker. A denial does nothing.
        restarter.own(RestarterUtil.attach(permissionManager.permissionResponses) { result ->
            if (result.isGranted) {
                showAvatarUploadDialog()
            }
        })

        setupToolbar()
        setupAvatar()

        // The launch avatar is uploaded only once. A recreated activity already has that upload in
        // its retained view model.
        if (!isRecreated) {
            newAvatar?.let(this::uploadPicture)
        }
    }

    private fun setupToolbar() {
        collapsingToolbar.setContentScrimColor(toolbarBackgroundColor)
        collapsingToolbar.setBackgroundColor(toolbarBackgroundColor)
        collapsingToolbar.expandedTitleGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        collapsingToolbar.setCollapsedTitleTextColor(toolbarTitleColor)
        collapsingToolbar.setExpandedTitleColor(toolbarTitleColor)

        // Content counts as visible while the bar has scrolled less than 40 px. For example, an
        // offset of -30 shows the avatar and -50 shows the title. Comparing with the stored flag
        // means the fades run only when the state flips, not on every scroll pixel.
        val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val contentVisible = verticalOffset > -40
            if (contentVisible == viewModel.toolbarContentVisibleBefore) {
                return@OnOffsetChangedListener
            }
            viewModel.toolbarContentVisibleBefore = contentVisible

            if (contentVisible) {
                AnimationUtils.fadeIn(avatarContainer)
                AnimationUtils.fadeOut(toolbarTitle!!)
            } else {
                AnimationUtils.fadeOut(avatarContainer)
                AnimationUtils.fadeIn(toolbarTitle!!)
            }
        }

        // The listener is added in start and removed in stop, so it is attached only while the
        // restarter is running.
        restarter.own(object : Restartable {
            override fun start() {
                appBar!!.addOnOffsetChangedListener(onOffsetChangedListener)
            }

            override fun stop() {
                appBar!!.removeOnOffsetChangedListener(onOffsetChangedListener)
            }
        })
    }

    private fun setupAvatar() {
        // Tapping only asks for camera permission, and only when the view model allows changes.
        // The picker opens from the permission callback.
        avatarOverlay.setOnClickListener {
            if (viewModel.isAvatarChangeAllowed) {
                permissionManager.requestCamera(this)
            }
        }

        // Second link of the upload chain: uploadPicture sets the id, and this observer loads the
        // matching upload data into avatarUpload. A null id is skipped.
        viewModel.avatarFileUploadId.observe(this) { uploadId ->
            val fileUploadData = viewModel.avatarUpload
            uploadId ?: return@observe
            fileUploadData.setData(viewModel.getFileUploadData(uploadId))
        }

        // Every upload change re-evaluates the done button and redraws the avatar.
        viewModel.avatarUpload.observe(this) {
            invalidateOptionsMenu()
            updateAvatar()
        }
    }

    private fun showAvatarUploadDialog() {
        // Picks a single file, with the camera offered as a source.
        startActivityForResult(FilePickerIntent.Builder(context).title(R.string.title_select_picture)
                .includeCamera(true)
                .multiple(false)
                .build(), RESULT_PICTURE_SELECTION)
    }

    override fun onResume() {
        super.onResume()
        // Fields are rebuilt from user on each resume, so the views always mirror the model.
        updateViews()
        hideSoftKeyboard()
    }

    private fun updateViews() {
        toolbar?.setTitle(R.string.title_edit_profile)
        updateFields()
    }

    private fun updateFields() {
        val model = user
        val fields: List<ProfileFieldRealmModel> = model.customFields
        val fieldCount = fields.size
        // Views are reused by position. Extra views are removed from the front and missing ones
        // are appended. For example, 5 children and 3 fields remove the first two, and the
        // remaining three are refilled below.
        while (fieldsContainer.childCount < fieldCount) {
            val view = ProfileFieldView(context)
            fieldsContainer.addView(view)
        }
        while (fieldsContainer.childCount > fieldCount) {
            fieldsContainer.removeViewAt(0)
        }

        for ((i, field) in fields.withIndex()) {
            val view = fieldsContainer.getChildAt(i) as ProfileFieldView
            var defaultField: ProfileFieldRealmModel? = field
            // Fields that are not editable are passed to the view as null instead of the field
            // itself.
            if (!field.isEditable) {
                defaultField = null
            }
            view.setField(defaultField, true)
        }
    }

    private fun updateAvatar() {
        // The picked local picture takes precedence over the stored avatar URL.
        viewModel.avatarUpload.item?.originalUri.let {
            if (it != null)
                avatarView.setAvatarUrl(it, glide)
            else
                avatarView.setAvatarUrl(user.avatar, glide)
        }

        val inProgress = viewModel.isUploadInProgress
        avatarProgress.setVisible(inProgress)
        avatarView.setInProgress(inProgress)

        if (viewModel.checkForAvatarUploadError()) {
            showSnackbar(R.string.error_avatar_upload_failed)
        }

        // Once the upload yields a server URL it goes into the working copy, which makes
        // hasChanges true and is sent on save.
        viewModel.newAvatarUrl?.let { newAvatarUrl ->
            user.avatar = newAvatarUrl
        }
    }

    /**
     * Relies on child i matching customFields[i], as set up by updateFields. Views of fields that
     * are not editable are not committed.
     */
    private fun extractFieldValuesIntoModel() {
        val model = user

        for ((i, field) in model.customFields.withIndex()) {
            if (field.isEditable) {
                val view = fieldsContainer.getChildAt(i) as ProfileFieldView
                view.commitValue()
            }
        }
    }

    /**
     * Checks every field rather than stopping at the first empty one, so all missing required
     * fields are flagged and stale warnings are cleared. Returns true if any required value is
     * null or empty.
     */
    private fun checkForEmptyRequiredFields(): Boolean {
        val model = user
        val view = fieldsContainer

        var isEmpty = false
        for ((i, field) in model.customFields.withIndex()) {
            val fieldView = view.getChildAt(i) as ProfileFieldView

            if (!field.isRequired) {
                fieldView.hideRequiredWarning()
            } else if (field.value.isNullOrEmpty()) {
                fieldView.showRequiredWarning()
                isEmpty = true
            } else {
                fieldView.hideRequiredWarning()
            }
        }

        return isEmpty
    }

    /**
     * The avatar is checked first. Field values are then compared pairwise by index, and zip stops
     * at the shorter list. Null and "" count as equal, so clearing a field that was null is not a
     * change.
     */
    private fun hasChanges(): Boolean {
        if (user.avatar != originalUser.avatar)
            return true

        return (user.customFields zip originalUser.customFields).any { (newField, originalField) ->
            newField.value.normalized() != originalField.value.normalized()
        }
    }

    /**
     * Commits the visible values first so the stored JSON holds unsaved typing, which onCreate
     * prefers on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        extractFieldValuesIntoModel()
        outState.putString(EXTRA_USER, user.user.toJson())
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled pickers and other request codes are ignored.
        if (requestCode == RESULT_PICTURE_SELECTION && resultCode == RESULT_OK) {
            val files: List<Uri> = FilePickerIntent.Parser().getFiles(context, data)

            // Only the first returned file is used. An empty list is reported as a failed upload.
            if (files.isEmpty()) {
                showSnackbar(R.string.error_avatar_upload_failed)
            } else {
                uploadPicture(files[0])
            }
        }
    }

    /**
     * The returned upload id is set on the main thread and starts the observer chain in
     * setupAvatar. Errors go to the error handler, and the subscription is owned by destroyer.
     */
    private fun uploadPicture(file: Uri) {
        viewModel.createProfileAvatarUpload(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fileId ->
                    viewModel.avatarFileUploadId.value = fileId
                }, { errorHandler.handle(it) })
                .ownedBy(destroyer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.profile_editor_activity)
        // Done stays disabled during an upload. The avatarUpload observer calls
        // invalidateOptionsMenu so this runs again when the state changes.
        menu.findItem(R.id.menubtn_done).setVisiblyEnabled(!viewModel.isUploadInProgress)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_done -> {
                save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackButton() {
        // Values must be committed before hasChanges, or edits still only in the views would be
        // missed.
        extractFieldValuesIntoModel()

        if (hasChanges()) {
            // Offers to save or to discard and finish. Without changes the normal back handling
            // applies.
            CommonDialogs.createDiscardWarning(context, ::save, ::finish).showIfPossible()
        } else {
            super.onBackButton()
        }
    }

    /**
     * Commits, then validates, then sends. Required-field errors stop before any request is made.
     */
    fun save() {
        extractFieldValuesIntoModel()

        if (checkForEmptyRequiredFields()) {
            showSnackbar(R.string.error_required_profilefield_empty)
            return
        }

        userController
                .updateUser(user.user)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The photo upload is tracked in addition to the general edit, and only when
                    // the view model reports an avatar change.
                    if (viewModel.didAvatarChange)
                        profilesAnalytics.trackProfilePhotoUploaded()

                    profilesAnalytics.trackProfileEdited()
                    setResult(RESULT_OK, Intent().also { intent ->
                        intent.putExtra(EXTRA_USER_ID, user.user.id)
                    })
                    finish()
                }, ::handleSaveError)
                .ownedBy(destroyer)
    }

    private fun handleSaveError(e: Throwable) {
        // A bad request shows the exception's message. Any other failure shows a generic one.
        // Retry calls save again, which commits and validates afresh.
        errorHandler.handle(ErrorHandler.Builder(e).dialog()
                .message(if (e is BeekeeperServiceException && e.isBadRequest) e.message else getString(R.string.error_failed_to_save_profile))
                .retry(::save))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards results to the manager, which emits them on permissionResponses for the handler
        // attached in onCreate.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    /**
     * Maps null to "" so that hasChanges treats missing and empty values alike.
     */
    private fun String?.normalized() = this ?: ""
}
