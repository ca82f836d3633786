package ly.iterative.itly

/**
 * User clicks the profile on the Home screen.
 */
class HomeScreenProfileClicked() : Event("Home Screen Profile Clicked", emptyMap(), "1165ace6-161d-4a13-9710-0a9c2e4a34ad", "2.0.0")
