/*
 * Maps one kind of input into a ResultFactory value, with kind fixed at construction to choose the
 * input type.
 */
package app.image.fetch;

import android.net.Uri;

import java.io.File;

import app.bridge.RefractiveIndexMeasure30;

import okio.F_2;

import factory.ResultFactory;

public final class UriFetchMapper implements Mapper {
    public final int kind;

    public UriFetchMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object map(Object obj, RefractiveIndexMeasure30 options) {
        // Kind 0 expects a Uri, 1 a File, 2 an F_2 and any other value a String; passing another
        // type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Uri data = (Uri) obj;
                return ResultFactory.ofString(data.toString());
            case 1:
                File file = (File) obj;
                return ResultFactory.ofPath(file.getPath());
            case 2:
                F_2 path = (F_2) obj;
                return ResultFactory.ofPath(path.a.t());
            default:
                String str = (String) obj;
                return ResultFactory.ofString(str);
        }
    }
}
