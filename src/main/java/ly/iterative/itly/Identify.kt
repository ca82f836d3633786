/*
 * Declares an event with no properties, named and identified "identify", at version 215.0.0.
 */
package ly.iterative.itly

class Identify : Event("identify", emptyMap(), "identify", "215.0.0")
