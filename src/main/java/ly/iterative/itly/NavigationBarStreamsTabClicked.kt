/*
 * Builds a streams-tab click event with a fixed name and no properties.
 */
package ly.iterative.itly

class NavigationBarStreamsTabClicked : Event(
  "Navigation Bar Streams Tab Clicked",
  emptyMap(),
  "28efde26-1929-4e7c-beeb-45f4e98fc858",
  "1.0.0"
)
