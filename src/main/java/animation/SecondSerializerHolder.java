package animation;

import bd.b_2;

public final class SecondSerializerHolder {

    /**
     * Always hands back the shared InstrumentCompletionSerializer instance; no serializer is built
     * per call.
     */
    public final b_2 serializer() {
        return InstrumentCompletionSerializer.INSTANCE;
    }
}
