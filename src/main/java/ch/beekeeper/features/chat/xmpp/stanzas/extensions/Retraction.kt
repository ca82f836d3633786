package ch.beekeeper.features.chat.xmpp.stanzas.extensions

/**
 * The payload of an apply-to fastening that retracts (deletes) the message with that stanza id.
 */
class Retraction : BaseExtensionElement(ELEMENT, NAMESPACE) {

    companion object {
        const val ELEMENT = "retract"
        const val NAMESPACE = "urn:esl:message-retract-by-stanza-id:0"
    }
}
