/*
 * Defines a picker-closed event with no properties and a fixed version.
 */
package ly.iterative.itly

class StreamPickerClosed : Event("Stream Picker Closed", mapOf(), "8749e455-cdf7-416f-83ca-97d52768efe6", "2.0.0")
