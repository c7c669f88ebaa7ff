/*
 * Clips a view to a rectangle with rounded corners that covers its current bounds.
 */
package app.media;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final AppCompatImageView imageView;
    public final float radius;

    public RoundedOutlineProvider(AppCompatImageView imageView, float radius) {
        this.imageView = imageView;
        this.radius = radius;
    }

    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        // Width, height and radius are read on every outline request, so a resized view gets a
        // matching outline; the radius is given in dp and converted through the image view.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewExtensionsKt.dpToPxF(this.imageView, this.radius));
    }
}
