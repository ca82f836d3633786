package ly.iterative.itly

/**
 * User closes the Home screen.
 */
class HomeScreenClosed() : Event("Home Screen Closed", emptyMap(), "f24502ea-2f01-461e-a4ce-8751faf3c903", "2.0.0")
