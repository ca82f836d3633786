/*
 * Starts a group chat avatar upload and tracks it for an existing group.
 * createGroupChatAvatarUpload yields the upload id, getFileUploadData observes an upload by id,
 * and avatarUpload holds the record inspected by the check methods. Two flags, reset whenever
 * avatarFileUploadId changes, let each upload report its failure once and hand out its finished
 * medium once.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.data.RxItemDataBridge
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase
import ch.beekeeper.sdk.ui.utils.extensions.integer

import io.reactivex.Single

import javax.inject.Inject

@Deprecated("Should be removed once Chats v1 is no longer needed")
class GroupConversationDetailsViewModel @Inject constructor(
    application: Application,
    private val fileUploadUseCase: FileUploadUseCase,
    private val observeFileUploadUseCase: ObserveFileUploadUseCase
) : BaseDestroyableViewModel(application) {

    /**
     * Set once checkForNewAvatar has returned the medium for the current upload id.
     */
    private var avatarChangeApplied = false
    private var uploadErrorShown = false

    val avatarUpload = SingleItemWrapper<FileUploadRealmModel>()
    val avatarFileUploadId = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            // A changed id resets both flags so the new upload can report a failure and deliver
            // its medium; repeating the same id keeps them.
            if (value != this.value) {
                uploadErrorShown = false
                avatarChangeApplied = false
            }
            super.setValue(value)
        }
    }

    fun createGroupChatAvatarUpload(uri: Uri): Single<String> = fileUploadUseCase(FileUploadUseCase.Params(
        uri = uri,
        usageType = FileUsageType.CHAT_GROUP_IMAGE,
        maxPixelSize = context.integer(R.integer.avatar_compress_size_in_pixels)
    )).map { it.id }

    fun isUploadInProgress() = avatarUpload.item?.isOngoing == true

    fun checkForAvatarUploadError(): Boolean{
        // True only for a failed, not yet reported upload; it clears avatarUpload and sets
        // uploadErrorShown, so the next call returns false.
        return if (avatarUpload.item?.hasFailed == true && !uploadErrorShown) {
            avatarUpload.setData(null)
            uploadErrorShown = true
            true
        } else {
            false
        }
    }

    /**
     * Returns the medium only the first time it is present for the current id; a null medium
     * leaves the flag unset. For example, two calls after an upload finishes return the medium,
     * then null, until avatarFileUploadId changes.
     */
    fun checkForNewAvatar(): MediumRealmModel? = avatarUpload.item?.medium?.takeIf { !avatarChangeApplied }?.also {
        avatarChangeApplied = true
    }

    /**
     * Each call creates a new bridge owned by the view model's destroyer, which onCleared
     * destroys.
     */
    fun getFileUploadData(id: String): SingleItemData<FileUploadRealmModel> = destroyer
        .own(RxItemDataBridge<FileUploadRealmModel>())
        .get(observeFileUploadUseCase(ObserveFileUploadUseCase.Params(id)))
}
