/*
 * Defines a scanner-opened event with no properties and a fixed identifier and version.
 */
package ly.iterative.itly

class QrCodeScannerOpened : Event("QR Code Scanner Opened", mapOf(), "d223b6ea-a989-47b4-9ca6-ac7ef0ed2808", "1.0.0")
