package app.text;

/**
 * The string-building steps the Java code shares: a builder started on a text (Room's queries) and
 * the close of a generated toString (the last value and the closing text appended).
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String finish(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
