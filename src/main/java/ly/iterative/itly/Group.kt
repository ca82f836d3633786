/*
 * Declares an event with no properties, whose name and ID are both "group".
 */
package ly.iterative.itly

class Group : Event("group", emptyMap(), "group", "215.0.0")
