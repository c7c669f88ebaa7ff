/*
 * Common way to obtain a cameraview Filter without knowing its concrete source.
 */
package app.effect.surprise;

public interface EffectFilterFactory {

    com.otaliastudios.cameraview.filter.Filter newInstance();

}
