/*
 * Builds a notifications-read event with a fixed name and no properties.
 */
package ly.iterative.itly

class NotificationsMarkedAsRead : Event(
  "Notifications Marked as Read",
  emptyMap(),
  "ac3e7a6d-f836-4cc3-b1a8-f4b37b8ee5c7",
  "2.0.0"
)
