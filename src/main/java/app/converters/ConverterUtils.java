/*
 * Declares an empty final class in the converters package, with no members.
 */
package app.converters;

public final class ConverterUtils {
}
