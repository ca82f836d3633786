/*
 * Pairs a zip entry with the file it is written to.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import java.io.File
import java.util.zip.ZipEntry

internal data class ZipIO(val entry: ZipEntry, val output: File)
