/*
 * Sends queued chat messages to the backend one at a time, uploading an attached local file first
 * when there is one. The service supplies a processor to its BackgroundRealmService base class:
 * getNextItemToProcess picks the next pending message and process returns SUCCESS, WAITING or
 * FAILURE for it. A message with a local file first gets a FileUploadRealmModel persisted and
 * FileUploadService started, which reports WAITING. On later passes the upload's state is checked;
 * on success its attachment and medium are copied onto the outgoing Message, which is then posted.
 * The PendingMessage status records each stage, and a successful send replaces the pending row
 * with the server's message.
 */
package ch.beekeeper.sdk.ui.services

import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.Message
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.MessageReceiptState
import ch.beekeeper.sdk.core.domains.legacy_chats.dbmodels.PendingMessage
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.isClientError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.services.BackgroundRealmService.BackgroundProcessor.ProcessorResult
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.provideUIServiceSubcomponent

import io.realm.Realm
import io.realm.Sort

import java.io.IOException

import javax.inject.Inject

/**
 * This service will send an array of messages to the backend, ensuring that
 * every message will be delivered to the server, retrying when needed.
 */
@Deprecated("This can be removed once we don't need Chats v1 anymore")
class MessageSendingService : BackgroundRealmService<PendingMessage>(
    MessageSendingService::class.java.simpleName
) {

    /**
     * Used by the processor to post messages; it is handed over in createProcessor.
     */
    @Inject
    lateinit var client: BeekeeperClient

    /**
     * Checked before each message is processed and reloaded from the account manager when the
     * token or domain name is missing.
     */
    @Inject
    lateinit var credentials: BeekeeperCredentials

    /**
     * createProcessor reads both lateinit fields, so this injection must have run before it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun inject() = applicationContext.provideUIServiceSubcomponent().inject(this)

    override fun createProcessor(context: Context): BackgroundProcessor<PendingMessage> {
        return PendingMessageProcessor(context, client, credentials)
    }

    companion object {
        /**
         * Any Throwable raised while starting the service is logged and swallowed, so callers
         * never see a failure here.
         */
        fun start(context: Context) {
            try {
                val intent = Intent(context, MessageSendingService::class.java)
                context.startService(intent)
            } catch (exception: Throwable) {
                Logging.exception(javaClass.name, exception)
            }
        }
    }

    private class PendingMessageProcessor(
        private val context: Context,
        private val client: BeekeeperClient,
        private val credentials: BeekeeperCredentials
    ) : BackgroundProcessor<PendingMessage> {

        /**
         * Read from resources only when the first upload is built, then passed as maxPixelSize for
         * every upload.
         */
        private val pictureSize by lazy {
            context.integer(R.integer.message_photo_compress_size_in_pixels)
        }

        /**
         * Returns null when no eligible message is left. Messages flagged as needing user
         * interaction are skipped, so one broken message cannot block those queued after it.
         */
        override fun getNextItemToProcess(realm: Realm): PendingMessage? = realm
            .where(PendingMessage::class.java)
            // ignore invalid messages (that failed to send due to a user interaction!)
            .notEqualTo("status", PendingMessage.STATUS_USER_INTERACTION_REQUIRED)
            // order matters, take the messages in the sequence they were added
            .sort("sequence", Sort.ASCENDING)
            .findFirst()

        override fun process(realm: Realm, item: PendingMessage): ProcessorResult {
            // Credentials are reloaded only when something is missing; if loading fails, the
            // message stays untouched and FAILURE is returned.
            if (!credentials.hasToken() || !credentials.hasDomainName()) {
                if (!AccountManagerHelper.loadCredentials(context, credentials)) {
                    // user not logged in, skip sending messages
                    return ProcessorResult.FAILURE
                }
            }

            // One Message is built per call, and the attachment step fills in its files and media
            // before sendMessage posts that same instance.
            val message = item.createMessage()
            return try {
                try {
                    // If the pending row was deleted in the meantime, sending is skipped and the
                    // result falls through to the check below.
                    if (item.isValid) {
                        return sendMessageWithAttachment(realm, item, message)
                    }
                } catch (exception: IOException) {
                    // mark message as invalid, a user interaction is needed
                    logException(exception)
                    // validity is checked again inside the transaction because the row may have
                    // been deleted between the failure and this write.
                    realm.executeSafeTransaction { if (item.isValid) item.status = PendingMessage.STATUS_USER_INTERACTION_REQUIRED }
                    logInfo("Stopping message sending retries, user interaction required")
                }
                // After an IOException the row still exists and FAILURE is returned; a row that no
                // longer exists counts as SUCCESS.
                if (item.isValid) ProcessorResult.FAILURE else ProcessorResult.SUCCESS
            } catch (exception: Throwable) {
                // Any other error, including a missing file usage type, is logged and reported as
                // FAILURE without changing the message's status.
                Logging.exception(javaClass.name, exception)
                ProcessorResult.FAILURE
            }
        }

        /**
         * The upload result is returned even after a send, so a failed send still reports SUCCESS;
         * that outcome is recorded only in the pending message's status or its deletion.
         */
        private fun sendMessageWithAttachment(
            realm: Realm,
            pendingMessage: PendingMessage,
            message: Message,
        ): ProcessorResult {
            val uploadResult = uploadAttachmentIfNecessary(realm, pendingMessage, message)
            return if (uploadResult == ProcessorResult.SUCCESS) {
                sendMessage(realm, pendingMessage, message)
                uploadResult
            } else {
                uploadResult
            }
        }

        private fun uploadAttachmentIfNecessary(
            realm: Realm,
            pendingMessage: PendingMessage,
            message: Message
        ): ProcessorResult {
            // Messages without a local file need no upload and go straight to sending.
            val localFile = pendingMessage.localFile ?: return ProcessorResult.SUCCESS
            val fileUpload = pendingMessage.fileUpload

            return if (fileUpload == null) {
                startFileUpload(realm, pendingMessage, localFile)
                // since we just scheduled the file upload, we want to wait
                ProcessorResult.WAITING
            } else {
                // An ongoing upload restarts FileUploadService on every pass, in case the service
                // stopped while the upload was pending.
                if (fileUpload.isOngoing) {
                    // make sure that the file upload service is still running
                    FileUploadService.start(context)
                    // just keep on waiting
                    ProcessorResult.WAITING
                } else {
                    // upload either was successful, or not
                    if (fileUpload.isSuccessful) {
                        // clear then add leaves exactly one file on the message, replacing
                        // anything added on an earlier pass.
                        fileUpload.fileAttachment?.detachFromRealm()?.let {
                            message.files.apply {
                                clear()
                                add(it)
                            }
                        }
                        fileUpload.medium?.detachFromRealm()?.let {
                            message.media.apply {
                                clear()
                                add(it)
                            }
                        }
                        // upload finished, go on with sending the message
                        ProcessorResult.SUCCESS
                    } else {
                        // upload failed, dispose file upload
                        if (fileUpload.isFailed) {
                            // Deleting the upload and flagging the message removes it from
                            // getNextItemToProcess. An upload that is neither successful nor
                            // failed gets FAILURE but stays linked to the message.
                            realm.executeSafeTransaction {
                                pendingMessage.fileUpload?.deleteFromRealm()
                                pendingMessage.status = PendingMessage.STATUS_USER_INTERACTION_REQUIRED // mark pending message as invalid
                            }
                        }
                        ProcessorResult.FAILURE
                    }
                }
            }
        }

        private fun startFileUpload(
            realm: Realm,
            pendingMessage: PendingMessage,
            localUri: Uri
        ) {
            // A message with a local file must carry a usage type; otherwise this throws, and
            // process reports FAILURE.
            val fileUsageType = pendingMessage.fileUsageType!!

            val mimeType = if (fileUsageType.isVoiceRecording()) {
                // mime-type of voice recordings is related to the file usage type
                fileUsageType.defaultMimeType
            } else {
                // mime-type is derived from the file URI
                FileUtils.getMimeType(localUri, context.contentResolver)
            }

            val fileUploadRealmModel = FileUploadRealmModel(
                originalFileUri = localUri,
                fileName = pendingMessage.fileName,
                mimeType = mimeType,
                maxPixelSize = pictureSize,
                mediaDuration = pendingMessage.fileMediaDuration,
                usageType = fileUsageType,
                origin = "conversation"
            )

            // Update pending message as part of the transaction
            realm.executeSafeTransaction {
                // If the pending message was deleted before this transaction, nothing is
                // persisted, but the upload service is still started below.
                if (pendingMessage.isValid) {
                    val localizedFileUpload = Repository.persistFileUpload(realm, fileUploadRealmModel)
                    pendingMessage.fileUpload = localizedFileUpload
                    pendingMessage.status = PendingMessage.STATUS_UPLOADING_FILE
                }
            }

            // start the file upload service to allow the new file upload to be performed
            FileUploadService.start(context)
        }

        /**
         * A null text becomes an empty string, and the receipt state starts as SENDING until the
         * server's copy replaces it.
         */
        private fun PendingMessage.createMessage() = Message().also {
            it.text = text ?: ""
            it.addons.addAll(addons.detachFromRealm())
            it.conversationId = conversationId
            it.uuid = this.uuid
            it.messageType = this.messageType
            it.currentReceiptState = MessageReceiptState.SENDING.toString()
        }

        private fun sendMessage(
            realm: Realm,
            pendingMessage: PendingMessage,
            message: Message
        ) {
            // flag the message as being sent
            updateMessageStatus(
                realm,
                pendingMessage,
                PendingMessage.STATUS_UPLOADING_MESSAGE
            )

            // The status update above is skipped for a deleted row, so validity is checked again
            // before any network call.
            if (!pendingMessage.isValid) {
                // the pending message no longer exists
                return
            }

            // The call is synchronous. An IOException thrown here reaches process, which flags the
            // message as needing user interaction.
            val response = client.messages
                .createMessage(pendingMessage.conversationId, message)
                .execute()

            if (response.isSuccessful) {
                // A successful response is expected to carry a body; a null body throws, and
                // process turns that into FAILURE.
                val sentMessage = response.body()!!
                replacePendingMessageWithMessage(realm, sentMessage)
                logInfo("Sent message (id=${sentMessage.id})")
            } else {
                // A client-error response drops the message for good. Any other error sets
                // STATUS_FAILED, which getNextItemToProcess does not filter, so the message is
                // picked up again.
                if (response.isClientError()) {
                    // the message is invalid, delete it
                    realm.executeSafeTransaction { pendingMessage.deleteFromRealm() }
                    logInfo("Failed to send message (code=${response.code()}")
                } else {
                    // keep the message, retry later on
                    updateMessageStatus(
                        realm,
                        pendingMessage,
                        PendingMessage.STATUS_FAILED
                    )
                    logInfo("Failed to send message (code=${response.code()}")
                }
            }
        }

        /**
         * Deleting the pending row by uuid and storing the server's message in one transaction
         * means observers never see both rows or neither.
         */
        private fun replacePendingMessageWithMessage(realm: Realm, sentMessage: Message) {
            realm.executeSafeTransaction(
                CompositeTransaction(
                    DeleteIfExistsTransaction(
                        PendingMessage::class.java,
                        "uuid",
                        sentMessage.uuid ?: ""
                    ),
                    CreateOrUpdateTransaction(sentMessage)
                )
            )
        }

        /**
         * The write is skipped when the pending row no longer exists, so a concurrently deleted
         * message is not written to.
         */
        private fun updateMessageStatus(
            realm: Realm,
            pendingMessage: PendingMessage,
            newStatus: Int
        ) {
            realm.executeSafeTransaction {
                if (pendingMessage.isValid) {
                    pendingMessage.status = newStatus
                }
            }
        }
    }
}
