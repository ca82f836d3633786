package ch.beekeeper.features.chat.ui.groupcreation.viewstate

/**
 * Group creation runs in two steps: picking the members, then entering title and avatar.
 */
enum class CreationStep {
    USER_SELECTION,
    META_DATA_INPUT
}
