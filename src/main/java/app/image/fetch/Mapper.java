/*
 * Converts one input into another form using the given options, or may return null.
 */
package app.image.fetch;

import app.bridge.RefractiveIndexMeasure30;

public interface Mapper {
    Object map(Object data, RefractiveIndexMeasure30 options);
}
