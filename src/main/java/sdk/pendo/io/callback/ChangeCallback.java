package sdk.pendo.io.callback;

import sdk.pendo.io.model.Element;
import sdk.pendo.io.model.Source;
import sdk.pendo.io.model.Value;

/**
 * Receives a source, an old and a new value, and the element.
 */
public interface ChangeCallback<C extends Element> extends Callback2 {

    void onChange(Source source, Value oldValue, Value newValue, C element);
}
