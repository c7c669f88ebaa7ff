/*
 * Declares an empty final class with no fields or methods.
 */
package app.database.converters;

public final class ConverterPlaceholder {}
