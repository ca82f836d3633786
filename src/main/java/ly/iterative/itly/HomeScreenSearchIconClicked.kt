package ly.iterative.itly

/**
 * User clicks the Search icon on the Home screen.
 */
class HomeScreenSearchIconClicked() : Event("Home Screen Search Icon Clicked", emptyMap(), "4b411963-4dab-4382-a421-8326a3335fe2", "2.0.0")
