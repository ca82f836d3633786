/*
 * Treats a string as valid when LinkUtils.parseLinks returns a non-empty result for it.
 */
package ch.beekeeper.sdk.core.utils.validation

import ch.beekeeper.sdk.core.utils.LinkUtils

open class UrlValidator : Validation<String>({
    LinkUtils.parseLinks(it).isNotEmpty()
})
