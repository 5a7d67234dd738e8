package animation;

import bd.b_2;

public final class FirstSerializerHolder {

    /**
     * Always hands back the shared ContactSupportSerializer instance; no serializer is built per
     * call.
     */
    public final b_2 serializer() {
        return ContactSupportSerializer.INSTANCE;
    }
}
