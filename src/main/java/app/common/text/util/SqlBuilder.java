/*
 * Static helpers that either start a StringBuilder or append two pieces to one and return the
 * built String; the private constructor keeps the class from being instantiated.
 */
package app.common.text.util;

/**
 * String building helpers used for SQL statements and toString output.
 */
public final class SqlBuilder {

    private SqlBuilder() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder join(String head, String separator) {
        return new StringBuilder().append(head).append(separator);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(StringBuilder builder, String second, String third) {
        // Delegates to appendAndBuild, so the passed builder is mutated and still holds the
        // appended text after the call.
        return appendAndBuild(builder, second, third);
    }

    public static String appendAndBuild(StringBuilder builder, String second, String third) {
        return builder.append(second).append(third).toString();
    }

    /**
     * The int is appended in decimal form, so finishWithInt(start("LIMIT "), 20, ";") gives "LIMIT
     * 20;".
     */
    public static String finishWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishWithString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
