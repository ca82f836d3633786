package ly.iterative.itly

/**
 * User opens the Home screen.
 */
class HomeScreenOpened() : Event("Home Screen Opened", emptyMap(), "1dcb3ad5-bb45-4d75-8e07-ac03e2dc7514", "2.0.0")
