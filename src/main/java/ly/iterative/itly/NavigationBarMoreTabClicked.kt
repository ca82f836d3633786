/*
 * Builds a more-tab click event with a fixed name and no properties.
 */
package ly.iterative.itly

class NavigationBarMoreTabClicked : Event(
  "Navigation Bar More Tab Clicked",
  emptyMap(),
  "2079c6a4-899f-447f-8256-36dc4ed212e5",
  "1.0.0"
)
