/*
 * Turns an Android resource id into an android.resource URI string for the app's package,
 * returning null for ids the resources don't know.
 */
package app.image.fetch;

import android.content.Context;
import android.content.res.Resources;

import app.bridge.RefractiveIndexMeasure30;

import coil3.G_2;

import factory.ResultFactory;

public final class ResourceIdMapper implements Mapper {
    private final boolean isApplicable(int data, Context context) {
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, which the catch
            // turns into false.
            String name = context.getResources().getResourceEntryName(data);
            return name != null;
        } catch (Resources.NotFoundException ignored) {
            return false;
        }
    }

    @Override
    public Object map(Object data, RefractiveIndexMeasure30 options) {
        return map(((Number) data).intValue(), options);
    }

    public G_2 map(int data, RefractiveIndexMeasure30 options) {
        if (!isApplicable(data, options.context)) {
            return null;
        }
        return ResultFactory.ofString("android.resource://" + options.context.getPackageName() + '/' + data);
    }
}
