package ly.iterative.itly

/**
 * The reply button was clicked.
 */
class ChatMessageReplyClicked : Event(
    name = "Chat Message Reply Clicked",
    properties = mapOf(),
    id = "90e72751-b3cf-452e-accc-35da235d9c45",
    version = "1.0.0"
)
