/*
 * Single-method callback taking a Value plus an element of Element subtype C, grouped under
 * Callback2.
 */
package sdk.pendo.io.callback;

import sdk.pendo.io.model.Element;
import sdk.pendo.io.model.Value;

public interface UpdateCallback<C extends Element> extends Callback2 {

    void onUpdate(Value value, C element);
}
