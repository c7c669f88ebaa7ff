/*
 * Paints a TextView's text with a five-color diagonal gradient sized to the view after layout,
 * then stops listening.
 */
package app.ui.bindings;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class GradientTextListener implements View.OnLayoutChangeListener {
    public final TextView textView;

    public GradientTextListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Removing itself first makes this one-shot, so a later resize keeps the first gradient's
        // bounds.
        view.removeOnLayoutChangeListener(this);
        // The gradient runs from the top-left to the bottom-right corner, with color stops at 0,
        // 21, 41, 55 and 90 percent. CLAMP holds the last color beyond 90 percent.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) this.textView.getWidth(), (float) this.textView.getHeight(), new int[]{Color.parseColor("#0FE0FE"), Color.parseColor("#147DFA"), Color.parseColor("#FF54C0"), Color.parseColor("#FF3C5A"), Color.parseColor("#FFC82D")}, new float[]{0.0f, 0.21f, 0.41f, 0.55f, 0.9f}, Shader.TileMode.CLAMP);
        TextPaint paint = this.textView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "paint");
        paint.setShader(linearGradient);
        // Setting a shader does not redraw the text by itself, so the view is invalidated.
        this.textView.invalidate();
    }
}
