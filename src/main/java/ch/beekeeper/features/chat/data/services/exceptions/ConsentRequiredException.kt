/*
 * Defines an exception type that carries no message, cause or extra data.
 */
package ch.beekeeper.features.chat.data.services.exceptions

class ConsentRequiredException : Exception()
