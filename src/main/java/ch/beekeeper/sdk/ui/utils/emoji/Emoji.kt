/*
 * Pairs an emoji's code point sequence with two Int resources: resource and bigResource.
 */
package ch.beekeeper.sdk.ui.utils.emoji

class Emoji(
        val codepoints: IntArray,
        val resource: Int,
        val bigResource: Int
) {

}
