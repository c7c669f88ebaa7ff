/*
 * Warps the camera image by offsetting each texture coordinate with sine waves before sampling: x
 * moves by at most 0.03 following sin of 16 times x, and y by at most 0.02 following sin of 45
 * times y. Because time is a fixed 700 inside the shader, the time factors are constants and the
 * warp is identical on every frame.
 */
package app.effect.surprise;

public final class WaveFilter extends com.otaliastudios.cameraview.filter.BaseFilter {
    @Override
    public String getFragmentShader() {
        return "\n            #extension GL_OES_EGL_image_external : require\n            precision mediump float;\n            varying vec2 vTextureCoord;\n            uniform samplerExternalOES sTexture;\n            uniform int kfilterTime;\n            const float A = 0.03;\n            const float B = 16.0;\n            const float C = 3.0;\n            const float D = 0.02;\n            const float E = 45.0;\n            const float F = 9.0;\n            float rand(vec2 co){\n                return fract(sin(dot(co.xy ,vec2(12.9898,78.233))) * 43758.5453);\n            }\n            void main() {\n                float time = 700.0;\n                float timeX = time * 0.2;\n                float timeY = time * 0.1;\n                float x =  A * sin(B * vTextureCoord.x) * sin(C * timeX);\n                float y =  D * sin(E * vTextureCoord.y) * sin(F * timeY);\n                vec2 c = vec2(vTextureCoord.x + x, vTextureCoord.y +y);\n                vec3 diffuse_color =  texture2D(sTexture, c).rgb;\n                gl_FragColor = vec4(diffuse_color, 1.0);\n            }\n        ";
    }
}
