// Stand-in for EpMedia's VideoHandle.EpDraw (EpMedia, an FFmpeg video editor, is not served here): a
// picture to lay over a video at a place and size, with an optional FFmpeg filter for the picture.
// FFmpeg can't run here, so EpEditor keeps it without drawing it.
package VideoHandle;

public class EpDraw {
    private final String picPath;
    private final int picX;
    private final int picY;
    private final float picWidth;
    private final float picHeight;
    private final boolean isAnimation;
    private String picFilter;

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        this.isAnimation = isAnimation;
    }

    public void setPicFilter(String picFilter) {
        this.picFilter = picFilter;
    }
}
