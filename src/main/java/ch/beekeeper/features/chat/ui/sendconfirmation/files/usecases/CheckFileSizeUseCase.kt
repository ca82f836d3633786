/*
 * Checks whether a chosen file is over the tenant's size limit. fromCallable defers the file reads
 * until subscription, and subscribeOn runs them on the io scheduler. The check uses the file's
 * size and whether it is an image to choose between the photo limit and the file limit from tenant
 * config. The result is a single OutputParams holding the uri, size, limit and verdict.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase

import io.reactivex.Single

import javax.inject.Inject

internal class CheckFileSizeUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val fileUtils: FileUtils,
    private val preferences: UserPreferences,
) : ParamsUseCase<CheckFileSizeUseCase.Params, Single<CheckFileSizeUseCase.OutputParams>>() {

    override fun buildUseCase(params: Params): Single<OutputParams> =
        Single.fromCallable { getFileMeta(params.uri) }
            .map { fileMeta ->
                val maxSize = if (fileMeta.isImage) {
                    preferences.tenantConfig.maxPhotoSize
                } else {
                    preferences.tenantConfig.maxFileSize
                }
                OutputParams(
                    uri = params.uri,
                    size = fileMeta.size,
                    maxSize = maxSize,
                    isTooBig = fileMeta.size >= maxSize
                )
            }
            .subscribeOn(schedulerProvider.io())

    private fun getFileMeta(uri: Uri) =
        FileMeta(
            size = getFileSize(uri),
            isImage = fileUtils.isImage(uri),
        )

    private fun getFileSize(filePath: Uri): Long =
        fileUtils.getFileSize(filePath) ?: 0L

    data class Params(val uri: Uri)
    private data class FileMeta(val size: Long, val isImage: Boolean)
    data class OutputParams(
        val uri: Uri,
        val size: Long?,
        val maxSize: Long,
        val isTooBig: Boolean
    )
}
