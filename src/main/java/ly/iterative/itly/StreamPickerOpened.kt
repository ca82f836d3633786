/*
 * Defines a picker-opened event with no properties and a fixed version.
 */
package ly.iterative.itly

class StreamPickerOpened : Event("Stream Picker Opened", mapOf(), "b97d24cd-687a-4b67-8528-0cadfd2e2411", "2.0.0")
