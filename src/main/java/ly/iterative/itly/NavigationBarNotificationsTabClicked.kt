/*
 * Builds a notifications-tab click event with a fixed name and no properties.
 */
package ly.iterative.itly

class NavigationBarNotificationsTabClicked : Event(
  "Navigation Bar Notifications Tab Clicked",
  emptyMap(),
  "9760fd61-6847-4ee5-b888-5f60d4c72108",
  "1.0.0"
)
