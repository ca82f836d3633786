/*
 * Defines a QR-code-scanned event with no properties and a fixed identifier.
 */
package ly.iterative.itly

class QrCodeScanned : Event("QR Code Scanned", mapOf(), "04ac15be-6276-4b63-bd8f-0466db73b9cc", "1.0.0")
