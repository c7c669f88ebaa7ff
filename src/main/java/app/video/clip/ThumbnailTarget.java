package app.video.clip;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quaralio.R;

import n1.s.b;

import s1.s.b.o;

public final class ThumbnailTarget implements b {
    public final ImageView imageView;

    @Override
    public void g(Drawable result) {
        o.e(result, "result");
        this.imageView.setImageDrawable(result);
        this.imageView.setBackgroundResource(R.drawable.ic_white_border);
    }

    @Override
    public void h(Drawable placeholder) {
    }

    @Override
    public void i(Drawable error) {
    }

    public ThumbnailTarget(ImageView imageView) {
        this.imageView = imageView;
    }
}
