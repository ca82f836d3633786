/*
 * Defines a stream-selected event with no properties and a fixed version.
 */
package ly.iterative.itly

class StreamSelectedInStreamPicker : Event("Stream Selected in Stream Picker", mapOf(), "3f218b33-b0fb-4cad-bead-77d8e00d5151", "2.0.0")
