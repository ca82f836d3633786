/*
 * Exception that names both the class and the required argument that was not supplied.
 */
package ch.beekeeper.sdk.ui.utils.extensions

class RequiredArgumentMissingException(className: String, argument: String)
    : Exception("Required argument '$argument' not provided to $className")
