/*
 * Paints a TextView's text with a diagonal five-colour gradient once the view has been laid out,
 * since the gradient needs the view's real width and height.
 */
package app.media;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

public final class GradientTextApplier implements View.OnLayoutChangeListener {
    public final TextView textView;

    public GradientTextApplier(TextView textView) {
        this.textView = textView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the gradient apply once, at the first layout; a later resize
        // keeps the gradient sized to that first layout.
        view.removeOnLayoutChangeListener(this);
        // The gradient runs from the top-left corner (0, 0) to the bottom-right (width, height),
        // with colour stops at 0, 0.21, 0.41, 0.55 and 0.9; CLAMP holds the last colour from 0.9
        // to the end.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) this.textView.getWidth(), (float) this.textView.getHeight(), new int[]{Color.parseColor("#0FE0FE"), Color.parseColor("#147DFA"), Color.parseColor("#FF54C0"), Color.parseColor("#FF3C5A"), Color.parseColor("#FFC82D")}, new float[]{0.0f, 0.21f, 0.41f, 0.55f, 0.9f}, Shader.TileMode.CLAMP);
        TextPaint paint = this.textView.getPaint();
        paint.setShader(linearGradient);
        // Setting a shader on the paint does not redraw the view by itself, so the new gradient
        // shows only after this invalidate.
        this.textView.invalidate();
    }
}
