package app.prefs;

import android.graphics.drawable.Drawable;

/**
 * Обработчик, который возвращает ресурсы,
 * локализованные и не только для пользователя.
 */
public interface ResourceProvider {

    /**
     * Возвращает обработанную строку.
     *
     * @param resId ID строки.
     * @param args аргументы для придания строке новых свойств.
     *
     * @return новая строка.
     */
    String getString(int resId, Object... args);

    /**
     * Возвращает отформатированный текст для локали.
     *
     * @param resId ID строки.
     * @param args аргументы для придания строке новых свойств.
     *
     * @return текст с адаптированным форматированием для пользователя.
     */
    CharSequence getFormattedText(int resId, Object... args);

    /**
     * Возвращает цвет по ID.
     *
     * @param colorId ID цвета.
     *
     * @return цвет.
     */
    int getColor(int colorId);

    /**
     * Возвращает спрайт по ID.
     *
     * @param drawableId ID спрайта.
     *
     * @return спрайт.
     */
    Drawable getDrawable(int drawableId);

    /**
     * Преобразует dp в пиксели.
     *
     * @param dp значение в dp.
     *
     * @return значение в пикселях.
     */
    float toPixels(float dp);
}
