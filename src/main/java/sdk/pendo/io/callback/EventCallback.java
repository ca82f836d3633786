/*
 * Single-method callback taking an Event plus an element of Element subtype C, grouped under
 * Callback2.
 */
package sdk.pendo.io.callback;

import sdk.pendo.io.events.Event;
import sdk.pendo.io.model.Element;

public interface EventCallback<C extends Element> extends Callback2 {

    void onEvent(Event event, C element);
}
