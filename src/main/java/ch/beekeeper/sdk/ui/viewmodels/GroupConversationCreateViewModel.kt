/*
 * Starts a group chat avatar upload and tracks that upload's state. createGroupChatAvatarUpload
 * starts the upload and yields its id, getFileUploadData observes an upload by id, and
 * avatarUpload holds the current upload record that isUploadInProgress and
 * checkForAvatarUploadError inspect. uploadErrorShown and avatarFileUploadId work together so a
 * failure is reported once until the upload id changes.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.data.RxItemDataBridge
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUsageType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase
import ch.beekeeper.sdk.ui.utils.extensions.integer

import io.reactivex.Single

import javax.inject.Inject

@Deprecated("Should be removed once Chats v1 is no longer needed")
class GroupConversationCreateViewModel @Inject constructor(
    application: Application,
    private val fileUploadUseCase: FileUploadUseCase,
    private val observeFileUploadUseCase: ObserveFileUploadUseCase
) : BaseDestroyableViewModel(application) {

    private var uploadErrorShown = false

    val avatarUpload = SingleItemWrapper<FileUploadRealmModel>()
    val avatarFileUploadId = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            // Resets uploadErrorShown only when the id really changes, so setting the same id
            // again keeps an already reported failure silent.
            if (value != this.value) {
                uploadErrorShown = false
            }
            super.setValue(value)
        }
    }

    /**
     * maxPixelSize comes from an integer resource; the Single emits only the new upload's id.
     */
    fun createGroupChatAvatarUpload(uri: Uri): Single<String> = fileUploadUseCase(FileUploadUseCase.Params(
        uri = uri,
        usageType = FileUsageType.CHAT_GROUP_IMAGE,
        maxPixelSize = context.integer(R.integer.avatar_compress_size_in_pixels)
    )).map { it.id }

    fun isUploadInProgress() = avatarUpload.item?.isOngoing == true

    /**
     * True only for a failed upload not yet reported: it clears avatarUpload and sets
     * uploadErrorShown, so a second call returns false; a missing or unfailed upload gives false.
     */
    fun checkForAvatarUploadError(): Boolean{
        return if (avatarUpload.item?.hasFailed == true && !uploadErrorShown) {
            avatarUpload.setData(null)
            uploadErrorShown = true
            true
        } else {
            false
        }
    }

    /**
     * Each call creates a new bridge owned by the view model's destroyer, which onCleared
     * destroys.
     */
    fun getFileUploadData(id: String): SingleItemData<FileUploadRealmModel> = destroyer
        .own(RxItemDataBridge<FileUploadRealmModel>())
        .get(observeFileUploadUseCase(ObserveFileUploadUseCase.Params(id)))
}
