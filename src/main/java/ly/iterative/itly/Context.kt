/*
 * Declares an event with no properties, whose name and ID are both "context".
 */
package ly.iterative.itly

class Context : Event("context", emptyMap(), "context", "215.0.0")
