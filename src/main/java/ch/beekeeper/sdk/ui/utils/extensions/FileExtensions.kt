/*
 * Extracts each entry of a zip archive into a target folder and returns the paths of the files
 * written, refusing any entry that would resolve outside that folder.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * Paths come back in archive order and directory entries are left out. The sequence is lazy, so an
 * entry that fails the check throws only after earlier files were already written.
 */
fun File.unzip(rootFolder: File): List<String> {
    val files = mutableListOf<String>()
    ZipFile(this).use { zip ->
        zip.entries()
            .asSequence()
            .map {
                val output = File(rootFolder, it.name)
                // Reject entries that would be written outside of the target folder
                val rootPath = rootFolder.canonicalPath
                // Canonical paths resolve '..' segments, so an entry such as '../x' lands outside
                // rootPath. The separator suffix stops a sibling folder like 'root2' from passing
                // the prefix test for 'root'.
                val outputPath = output.canonicalPath
                if (outputPath != rootPath && !outputPath.startsWith(rootPath + File.separator)) {
                    throw SecurityException("Zip entry outside of target folder: ${it.name}")
                }
                ZipIO(it, output)
            }
            .map { it.also { it.output.parentFile?.mkdirs() }}
            .filterNot { it.entry.isDirectory }
            .forEach { zipIO ->
                files.add(zipIO.output.path)

                // An existing file at the output path is overwritten.
                zip.getInputStream(zipIO.entry).use { input ->
                    val outputStream = FileOutputStream(zipIO.output)
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }
            }
    }
    return files
}
