/*
 * Stand-in for net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest (net.gotev:uploadservice
 * 4.x, not served by Maven Central). Only the members the app calls. startUpload() sends one
 * multipart/form-data POST (the parameters, then the files) through UploadServiceConfig's OkHttp stack
 * in the background, retrying up to the set number of times on network errors.
 */
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.net.Uri
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.data.UploadNotificationConfig
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.File
import java.io.InputStream
import java.util.UUID

class MultipartUploadRequest(private val context: Context, private val serverUrl: String) {

    private class FilePart(val path: String, val parameterName: String, val fileName: String?, val contentType: String?)

    private var uploadId: String = UUID.randomUUID().toString()
    private val parameters = mutableListOf<Pair<String, String>>()
    private val files = mutableListOf<FilePart>()
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null
    private var maxRetries = 3

    fun setUploadID(uploadID: String): MultipartUploadRequest = apply { uploadId = uploadID }

    fun addParameter(name: String, value: String): MultipartUploadRequest = apply { parameters.add(name to value) }

    fun addFileToUpload(
        filePath: String,
        parameterName: String,
        fileName: String? = null,
        contentType: String? = null,
    ): MultipartUploadRequest = apply { files.add(FilePart(filePath, parameterName, fileName, contentType)) }

    fun setNotificationConfig(config: (context: Context, uploadId: String) -> UploadNotificationConfig): MultipartUploadRequest =
        apply { notificationConfig = config }

    fun setMaxRetries(maxRetries: Int): MultipartUploadRequest = apply { this.maxRetries = maxRetries }

    /**
     * No check is made that a file was added, so an upload with only parameters still starts here,
     * whereas the library's startUpload throws an IllegalArgumentException when no file has been
     * added.
     */
    fun startUpload(): String {
        val id = uploadId
        UploadService.start(
            context = context,
            uploadId = id,
            maxRetries = maxRetries,
            notificationConfig = notificationConfig?.invoke(context, id),
            makeRequest = { Request.Builder().url(serverUrl) },
            makeBody = ::body,
        )
        return id
    }

    private fun body(): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        parameters.forEach { (name, value) -> builder.addFormDataPart(name, value) }
        files.forEach { file ->
            val name = file.fileName ?: Uri.parse(file.path).lastPathSegment ?: File(file.path).name
            builder.addFormDataPart(file.parameterName, name, fileBody(file))
        }
        return builder.build()
    }

    /** A plain path, or a content:// URI read through the content resolver. */
    private fun fileBody(file: FilePart): RequestBody {
        val type = file.contentType?.let { MediaType.parse(it) }
        if (!file.path.startsWith("content://")) return RequestBody.create(type, File(file.path))
        val uri = Uri.parse(file.path)
        val length = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        return object : RequestBody() {
            override fun contentType(): MediaType? = type

            override fun contentLength(): Long = length

            override fun writeTo(sink: BufferedSink) {
                val input: InputStream = context.contentResolver.openInputStream(uri)
                    ?: throw java.io.FileNotFoundException(file.path)
                Okio.source(input).use { sink.writeAll(it) }
            }
        }
    }
}
