/*
 * Mirrors one half of the frame onto the other along the vertical texture axis: coordinates with y
 * above 0.5 sample themselves and the rest sample 1 minus y, so y 0.2 shows the pixel at 0.8.
 */
package app.effect.surprise;

public final class FlipVerticalFilter extends com.otaliastudios.cameraview.filter.BaseFilter {
    @Override
    public String getFragmentShader() {
        return "\n        #extension GL_OES_EGL_image_external : require\n            precision mediump float;\n            uniform samplerExternalOES sTexture;\n            varying vec2 vTextureCoord;\n\n        void main(){\n            float uv_x;\n            if (vTextureCoord.y > 0.5) {\n            uv_x = vTextureCoord.y;\n            }else{\n            uv_x = 1.0 - vTextureCoord.y;\n        }\n            vec2 uv_earth = vec2(vTextureCoord.x, uv_x);\n            gl_FragColor = texture2D(sTexture, uv_earth);\n        }\n    ";
    }
}
