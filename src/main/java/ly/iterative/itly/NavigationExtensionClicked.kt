package ly.iterative.itly

/**
 * User clicks on a link in a conversation, a navigation extension, or related/suggested icebreaker.
 */
class NavigationExtensionClicked(
    /**
     * Offset of the navigation extension in the extension item list.
     */
    itemOffset: Int,
    /**
     * Total extension items the navigation extension has.
     */
    itemTotal: Int,
    /**
     * ID of the navigation extension.
     */
    navigationExtensionId: String,
    /**
     * Type of the navigation extension.
     */
    navigationExtensionType: String,
    /**
     * Domain name of the url.
     */
    urlDomain: String? = null,
) : Event(
    "Navigation Extension Clicked",
    mapOf(
        "Item Offset" to itemOffset,
        "Item Total" to itemTotal,
        "Navigation Extension ID" to navigationExtensionId,
        "Navigation Extension Type" to navigationExtensionType,
    ) + if (urlDomain != null) mapOf(
        "URL Domain" to urlDomain,
    ) else emptyMap(),
    "fe8a7231-cf21-4065-be25-407d486d4879",
    "2.0.1"
)
