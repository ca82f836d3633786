/*
 * Single-method callback taking one item of Element subtype C, grouped under Callback2.
 */
package sdk.pendo.io.callback;

import sdk.pendo.io.model.Element;

public interface ItemCallback<C extends Element> extends Callback2 {

    void onItem(C item);
}
