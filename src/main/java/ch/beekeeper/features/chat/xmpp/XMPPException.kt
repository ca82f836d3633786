package ch.beekeeper.features.chat.xmpp

import java.io.IOException

/**
 * Wrapper for any XMPP related exception we wish to expose.
 */
class XMPPException private constructor(
    message: String?,
    throwable: Throwable?,
): IOException(message, throwable) {

    /**
     * Exactly one of message or cause is set; the private constructor keeps callers from passing
     * both.
     */
    constructor(message: String): this(message, null)

    constructor(throwable: Throwable): this(null, throwable)
}
