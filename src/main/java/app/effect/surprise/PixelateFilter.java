/*
 * Pixelates the camera image by snapping each texture coordinate to the centre of a grid cell
 * before sampling. Uniform locations are looked up once in onCreate, after the program exists, and
 * the cell width and aspect ratio are written on each onPreDraw, so onCreate must run before the
 * first draw.
 */
package app.effect.surprise;

import android.opengl.GLES20;

public final class PixelateFilter extends com.otaliastudios.cameraview.filter.BaseFilter {

    public int fractionalWidthLocation = -1;

    public int aspectRatioLocation = -1;

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    @Override
    public String getFragmentShader() {
        // With cell width 0.009 and aspect 1, x 0.05 loses its remainder 0.005 to become 0.045,
        // then gains half a cell to sample 0.0495, the cell centre.
        return "\n        #extension GL_OES_EGL_image_external : require\n        precision mediump float; \n        uniform samplerExternalOES sTexture;\n        varying vec2 vTextureCoord; \n        \n        uniform highp float fractionalWidthOfPixel;\n        uniform highp float aspectRatio;\n        void main()\n        {\n            highp vec2 sampleDivisor = vec2(fractionalWidthOfPixel, fractionalWidthOfPixel / aspectRatio);\n            highp vec2 samplePos = vTextureCoord - mod(vTextureCoord, sampleDivisor) + 0.5 * sampleDivisor;\n            gl_FragColor = texture2D(sTexture, samplePos );\n        }\n    ";
    }

    @Override
    public void onCreate(int program) {
        super.onCreate(program);
        this.fractionalWidthLocation = GLES20.glGetUniformLocation(program, "fractionalWidthOfPixel");
        this.aspectRatioLocation = GLES20.glGetUniformLocation(program, "aspectRatio");
    }

    @Override
    protected void onPreDraw(long timestamp, float[] transformMatrix) {
        super.onPreDraw(timestamp, transformMatrix);
        GLES20.glUniform1f(this.aspectRatioLocation, 1.0F);
        // Both values are constants, so cells are square in texture space and stay the same on
        // every frame.
        GLES20.glUniform1f(this.fractionalWidthLocation, 0.009F);
    }
}
