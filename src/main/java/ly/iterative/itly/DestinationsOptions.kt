/*
 * Declares a class with no members, constructor parameters or declared supertype.
 */
package ly.iterative.itly

class DestinationsOptions
