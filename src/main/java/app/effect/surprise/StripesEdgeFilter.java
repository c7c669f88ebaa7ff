/*
 * Renders the camera image as a three-tone sketch: strong edges turn black, and every other pixel
 * becomes dark, striped or white according to its gray level.
 */
package app.effect.surprise;

public final class StripesEdgeFilter extends com.otaliastudios.cameraview.filter.BaseFilter {
    /**
     * Edges come from a 3x3 neighbourhood spaced 1/720 in texture units: horizEdge subtracts the
     * row at y plus dy from the row at y minus dy, vertEdge subtracts the x plus dx column from
     * the x minus dx column, and any channel of their combined magnitude above 0.5 gives black.
     */
    @Override
    public String getFragmentShader() {
        // Otherwise the centre's gray level, weighted by W, picks the tone: below 0.25 gives
        // 20/255, from 0.25 to under 0.4 gives stripes, and 0.4 or more gives white, so a gray of
        // 0.3 is striped; stripes alternate between 220/255 and 120/255 along a 0.7 radian
        // direction.
        return "\n            #extension GL_OES_EGL_image_external : require\n            precision mediump float; \n            uniform samplerExternalOES sTexture;\n            varying vec2 vTextureCoord; \n            const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n            vec3 StripsPattern(vec2 position)\n        {\n\t    vec2 p = (position - 0.5) * 500.;\n\t    float angle = 0.7;\n\t    vec2 direction = vec2(cos(angle), sin(angle));\n\t    float brightness = cos(dot(p, direction)); \n\t    vec3 color = vec3(1.-brightness);\n\t\n\t\n\tfloat gray = dot(color, W);\n\tif(gray > 0.5)\n\t\treturn vec3(220./255., 220./255., 220./255.);\n\telse\n\t\treturn vec3(120./255., 120./255., 120./255.);\n    }\n        void main()\n        {\n\tvec3 color;\t\n\t\n\t//find the edge and draw\n\tvec3 border;\t\n\tfloat dx = 1./720.;\n\tfloat dy = 1./720.;\n\tvec3 sample0 = texture2D(sTexture, vec2(vTextureCoord.x - dx, vTextureCoord.y + dy)).rgb;\n\tvec3 sample1 = texture2D(sTexture, vec2(vTextureCoord.x - dx, vTextureCoord.y)).rgb;\n\tvec3 sample2 = texture2D(sTexture, vec2(vTextureCoord.x - dx, vTextureCoord.y - dy)).rgb;\n\tvec3 sample3 = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y + dy)).rgb;\n\tvec3 sample4 = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y)).rgb;\n\tvec3 sample5 = texture2D(sTexture, vec2(vTextureCoord.x, vTextureCoord.y - dy)).rgb;\n\tvec3 sample6 = texture2D(sTexture, vec2(vTextureCoord.x + dx, vTextureCoord.y + dy)).rgb;\n\tvec3 sample7 = texture2D(sTexture, vec2(vTextureCoord.x + dx, vTextureCoord.y)).rgb;\n\tvec3 sample8 = texture2D(sTexture, vec2(vTextureCoord.x + dx, vTextureCoord.y - dy)).rgb;\n\tvec3 horizEdge = sample2 + sample5 + sample8 - (sample0 + sample3 + sample6);\n\tvec3 vertEdge = sample0 + sample1 + sample2 - (sample6 + sample7 + sample8);\n\tborder = sqrt((horizEdge * horizEdge) + (vertEdge * vertEdge));\n\t\n\tfloat gray = dot(sample4, W);\n\tif (border.r > 0.5 || border.g > 0.5 || border.b > 0.5){\n\t\tcolor = vec3(0.0) ;\n\t}else{\n\t\tif(gray < 0.25)\n\t\t\tcolor = vec3(20./255., 20./255., 20./255.);\n\t\telse if(gray >= 0.25 && gray < 0.4)\n\t\t\tcolor = StripsPattern(vTextureCoord);\n\t\telse \n\t\t\tcolor = vec3(1.);\n\t}\n\t\n\tgl_FragColor = vec4(color, 1.0);\n    }\n    ";
    }
}
