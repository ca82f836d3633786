/*
 * Manages an avatar image upload. createProfileAvatarUpload starts an upload and returns its id,
 * and getFileUploadData observes an upload by id. avatarUpload holds an upload record that the
 * derived flags isUploadInProgress, newAvatarUrl and didAvatarChange read. avatarFileUploadId
 * resets the error flag whenever a new id is set, so checkForAvatarUploadError reports a failure
 * once per upload id.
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

@Deprecated("Should be moved into product domain package, and possibly refactored to use MVI")
class ProfileEditorViewModel
@Inject
constructor(
    application: Application,
    private val fileUploadUseCase: FileUploadUseCase,
    private val observeFileUploadUseCase: ObserveFileUploadUseCase,
) : BaseDestroyableViewModel(application) {

    val avatarUpload = SingleItemWrapper<FileUploadRealmModel>()

    val avatarFileUploadId: MutableLiveData<String> = object : MutableLiveData<String>() {

        // Setting a different id clears uploadErrorShown, so a failure of the new upload can be
        // reported again; setting the same id again keeps the flag.
        override fun setValue(value: String?) {
            if (value != this.value) {
                uploadErrorShown = false
            }
            super.setValue(value)
        }
    }
    private var uploadErrorShown = false

    var toolbarContentVisibleBefore = true

    // Passes the URI, AVATAR usage and the integer resource avatar_compress_size_in_pixels, and
    // maps the finished upload to its id.
    fun createProfileAvatarUpload(uri: Uri): Single<String> =
        fileUploadUseCase(
            FileUploadUseCase.Params(
                uri,
                FileUsageType.AVATAR,
                null,
                context.integer(R.integer.avatar_compress_size_in_pixels),
                null,
                false,
            )
        ).map { it.id }

    val isUploadInProgress: Boolean
        get() = avatarUpload.item?.isOngoing == true

    val isAvatarChangeAllowed: Boolean
        get() = !isUploadInProgress && toolbarContentVisibleBefore

    val newAvatarUrl: String?
        get() = avatarUpload.item?.medium?.url

    fun getFileUploadData(id: String): SingleItemData<FileUploadRealmModel> =
        destroyer.own(RxItemDataBridge<FileUploadRealmModel>()).get(
            observeFileUploadUseCase(
                ObserveFileUploadUseCase.Params(fileUploadId = id)))

    val didAvatarChange: Boolean
        get() = newAvatarUrl != null

    fun checkForAvatarUploadError(): Boolean {
        // Returns true at most once per failed upload: it clears the record and sets the flag, so
        // later calls return false until a different id is set.
        if (avatarUpload.item?.hasFailed == true && !uploadErrorShown) {
            avatarUpload.data = null
            uploadErrorShown = true
            return true
        }
        return false
    }
}
