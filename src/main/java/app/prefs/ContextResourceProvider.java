/*
 * Implements ResourceProvider by reading each value straight from the held Context: format
 * strings, text formatted through BindingAdapters.format, colors, drawables loaded through
 * AppCompatResources, and dp-to-pixel conversion.
 */
package app.prefs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.appcompat.content.res.AppCompatResources;
import app.BindingAdapters;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ContextResourceProvider implements ResourceProvider {

    public final Context context;

    /**
     * Создаёт обработчик с пулом ресурсов для контекста.
     *
     * @param context контекст.
     */
    public ContextResourceProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getString(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Arrays.copyOf passes the args as a new array to the varargs getString, which fills the
        // resource's format placeholders with them.
        String string = this.context.getString(resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(res, *args)");
        return string;
    }

    @Override
    public CharSequence getFormattedText(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        StringCompanionObject format = StringCompanionObject.INSTANCE;
        // Here the raw string is fetched without args, and the args are applied afterwards by
        // BindingAdapters.format instead.
        String text = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(res)");
        String string = BindingAdapters.format(format, text, Arrays.copyOf(args, args.length));
        return string;
    }

    @Override
    public int getColor(int colorId) {
        return context.getColor(colorId);
    }

    @Override
    public Drawable getDrawable(int drawableId) {
        return AppCompatResources.getDrawable(this.context, drawableId);
    }

    @Override
    public float toPixels(float val) {
        // COMPLEX_UNIT_DIP multiplies by the display density, so 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, context.getResources().getDisplayMetrics());
    }
}
