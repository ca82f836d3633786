/*
 * Display state for one message's info screen: body, optional medium, attachment and replied
 * message, time, receipt state and visibility flags. Every field has a default, so MessageInfo()
 * gives a hidden placeholder whose time is its creation moment.
 */
package ch.beekeeper.features.chat.ui.messageinfo.models

import ch.beekeeper.features.chat.ui.chat.models.MessageReceiptState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import java.util.Date

data class MessageInfo(
    val body: Localizable = Localizable.EMPTY,
    val medium: MediumRealmModel? = null,
    val fileAttachment: FileAttachment? = null,
    val time: Date = Date(),
    val receiptState: MessageReceiptState? = null,
    val repliedMessage: RepliedMessage? = null,
    val visible: Boolean = false,
    val hideReceipts: Boolean = false
)
