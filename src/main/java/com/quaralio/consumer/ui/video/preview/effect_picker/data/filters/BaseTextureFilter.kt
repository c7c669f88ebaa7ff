/*
 * Blends a bitmap over each camera frame inside a box at one corner, sized as a percentage of the
 * frame, unless paused. onCreate finds the shader uniforms, looks the drawable up through the
 * companion's resources and packageName, and uploads it as a GL texture. onPreDraw binds that
 * texture to unit 1 and sets the box and paused uniforms before each frame, and onDestroy deletes
 * it. The companion fields must be set before onCreate runs, or no texture is made and every frame
 * passes through unchanged.
 */
package com.quaralio.consumer.ui.video.preview.effect_picker.data.filters

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import com.otaliastudios.cameraview.filter.BaseFilter

/**
 * A camera filter that lays a drawable (textureName) over the top-left corner of each frame,
 * textureWidth by textureHeight percent of the frame. While isPaused the frame is drawn without
 * it. The drawable is looked up in the app's resources, which CameraRecordingView hands over.
 */
abstract class BaseTextureFilter : BaseFilter() {

    /**
     * Resource name of a drawable, looked up with getIdentifier; an unknown name gives id 0 and so
     * no overlay.
     */
    abstract fun getTextureName(): String

    /**
     * Percent of the frame width the overlay covers; 30 becomes 0.3 in uBox.
     */
    abstract fun getTextureWidth(): Int

    abstract fun getTextureHeight(): Int

    var isPaused = false

    /**
     * 0 means no texture was made; onPreDraw then sends 1 to uPaused so the frame is drawn alone.
     */
    private var textureId = 0
    /**
     * Uniform locations stay -1 until onCreate reads them from the linked program.
     */
    private var textureLocation = -1
    private var boxLocation = -1
    private var pausedLocation = -1

    /**
     * uv stretches the box to 0..1, with y flipped so the bitmap's top row sits at the frame edge
     * where texture y is 1. With uBox.x 0.3, a pixel at x 0.15 samples uv.x 0.5, and one at 0.4
     * gets uv.x 1.33 and keeps the plain frame. The overlay's alpha sets how much of it covers the
     * frame.
     */
    override fun getFragmentShader(): String = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        uniform samplerExternalOES sTexture;
        uniform sampler2D uTexture;
        uniform vec2 uBox;
        uniform float uPaused;
        varying vec2 vTextureCoord;
        void main() {
            vec4 frame = texture2D(sTexture, vTextureCoord);
            vec2 uv = vec2(vTextureCoord.x / uBox.x, (1.0 - vTextureCoord.y) / uBox.y);
            if (uPaused > 0.5 || uv.x > 1.0 || uv.y > 1.0) {
                gl_FragColor = frame;
            } else {
                vec4 overlay = texture2D(uTexture, uv);
                gl_FragColor = mix(frame, overlay, overlay.a);
            }
        }
    """

    override fun onCreate(programHandle: Int) {
        super.onCreate(programHandle)
        textureLocation = GLES20.glGetUniformLocation(programHandle, "uTexture")
        boxLocation = GLES20.glGetUniformLocation(programHandle, "uBox")
        pausedLocation = GLES20.glGetUniformLocation(programHandle, "uPaused")
        val res = resources ?: return
        val id = res.getIdentifier(getTextureName(), "drawable", packageName)
        val bitmap = if (id == 0) null else BitmapFactory.decodeResource(res, id)
        if (bitmap != null) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            textureId = ids[0]
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            // The pixels are on the GPU after texImage2D, so the bitmap's memory can be freed.
            bitmap.recycle()
        }
    }

    override fun onPreDraw(timestampUs: Long, transformMatrix: FloatArray) {
        super.onPreDraw(timestampUs, transformMatrix)
        // Unit 1 keeps the overlay apart from sTexture; unit 0 is made active again as the last
        // step.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(textureLocation, 1)
        GLES20.glUniform2f(boxLocation, getTextureWidth() / 100f, getTextureHeight() / 100f)
        GLES20.glUniform1f(pausedLocation, if (isPaused || textureId == 0) 1f else 0f)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (textureId != 0) GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        // Reset so a later onPreDraw takes the no-texture path.
        textureId = 0
    }

    companion object {
        /** The app's resources and package, where getTextureName is looked up. */
        var resources: Resources? = null
        var packageName: String = ""
    }
}
