/*
 * Runtime-kept marker that makes ResultListConverterFactory skip unwrapping a method.
 */
package app.network.converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NoUnwrap {
}
