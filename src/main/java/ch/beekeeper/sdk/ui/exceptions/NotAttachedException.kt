/*
 * An unchecked exception with no message or cause of its own.
 */
package ch.beekeeper.sdk.ui.exceptions

class NotAttachedException : RuntimeException()
