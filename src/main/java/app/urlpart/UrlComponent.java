/*
 * Enum with exactly two constants, PATH and QUERY.
 */
package app.urlpart;

public enum UrlComponent {
    PATH,

    QUERY,
}
