/*
 * Wraps either a finished medium or an in-progress file upload so both can share one Realm list,
 * and derives a display state from whichever object is present and still valid. The primary key is
 * fixed once during construction, while isVideo, state and isInFinalState are recomputed on every
 * read.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MediumWrapperRealmModel(
    var medium: MediumRealmModel? = null,
    var fileUpload: FileUploadRealmModel? = null
) : RealmObject() {

    enum class State {
        UPLOADING_IMAGE,
        READY_IMAGE,
        UPLOADING_VIDEO,
        PENDING_VIDEO,
        READY_VIDEO,
        FAILED_VIDEO,
        FAILED_IMAGE,
        PRE_PROCESSING_VIDEO
    }

    @PrimaryKey private var primaryKey: String? = null

    // The key is the upload's id while an upload exists, otherwise the medium's id
    init {
        primaryKey = if (hasFileUpload) {
            fileUpload?.id
        } else {
            // toString is applied to the nullable result, so with neither object present the key
            // is the text "null".
            medium?.id
        }.toString()
    }

    /**
     * The medium wins when both are valid; with neither valid, reading this throws.
     */
    val isVideo: Boolean
        get() = if (hasMedium) medium!!.isVideo() else fileUpload!!.isVideo

    val state: State
        get() {
            // A valid medium video can still be pending or errored, while any valid medium image
            // is ready. For example, a video upload that has not failed but is pre-processing
            // yields PRE_PROCESSING_VIDEO.
            if (isVideo) {
                return if (hasMedium) {
                    if (medium?.isPending() == true) {
                        State.PENDING_VIDEO
                    } else if (medium?.isError() == true) {
                        State.FAILED_VIDEO
                    } else {
                        State.READY_VIDEO
                    }
                } else if (hasFileUpload) {
                    if (fileUpload?.hasFailed == true) {
                        State.FAILED_VIDEO
                    } else if (fileUpload?.isPreProcessing == true) {
                        State.PRE_PROCESSING_VIDEO
                    } else {
                        State.UPLOADING_VIDEO
                    }
                } else {
                    State.UPLOADING_VIDEO
                }
            } else {
                return if (hasMedium) {
                    State.READY_IMAGE
                } else {
                    if (fileUpload?.hasFailed == true) {
                        State.FAILED_IMAGE
                    } else {
                        State.UPLOADING_IMAGE
                    }
                }
            }
        }

    /**
     * Only the ready and failed states are final, because pending, pre-processing and uploading
     * states can still change.
     */
    val isInFinalState: Boolean
        get() = when (state) {
            State.READY_VIDEO,
            State.READY_IMAGE,
            State.FAILED_VIDEO,
            State.FAILED_IMAGE -> {
                true
            }

            else -> {
                false
            }
        }

    /**
     * isValid turns false once the Realm object is deleted or its realm is closed, so such a
     * medium counts as absent.
     */
    val hasMedium: Boolean
        get() = medium != null && medium!!.isValid

    val hasFileUpload: Boolean
        get() = fileUpload != null && fileUpload!!.isValid

    companion object {
        /**
         * Realm field name used to query wrappers by their upload.
         */
        const val FIELD_FILE_UPLOAD = "fileUpload"
    }
}
