/*
 * Static tables of attribute resource ids, with one int array per group. Some entries are
 * generated R.attr constants and others are raw integer literals. The array names do not match the
 * attribute prefixes they hold: badgeAttrs lists pb_loading and toolbarAttrs lists the fel_
 * attributes, so find an array by its contents, not its name.
 */
package app;

import com.quaralio.R;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableIds {
    /**
     * final fixes only the array reference, so a write to any element is seen by every reader of
     * the shared array.
     */
    public static final int[] badgeAttrs = new int[]{
            R.attr.pb_loading
    };
    public static final int[] bottomSheetAttrs = new int[]{
            R.attr.mtd_direction,
            R.attr.mtd_dismissRangePercent,
            R.attr.mtd_dismissVelocity,
            R.attr.mtd_returnAnimation
    };
    /**
     * Four raw ids written as literals, which change only by editing the numbers here.
     */
    public static final int[] buttonAttrs = new int[]{
            2130968826,
            2130968877,
            2130969094,
            2130969148
    };
    public static final int[] cardAttrs = new int[]{
            R.attr.iwt_icon,
            R.attr.iwt_iconColor,
            R.attr.iwt_iconPadding,
            R.attr.iwt_iconSize,
            R.attr.iwt_text,
            R.attr.iwt_textBold,
            R.attr.iwt_textColor,
            R.attr.iwt_textShadow,
            R.attr.iwt_textSize,
            R.attr.iwt_lines
    };
    public static final int[] chipAttrs = new int[]{
            R.attr.fip_ellipsize,
            R.attr.fip_lines,
            R.attr.fip_text
    };
    /**
     * Zero length, so it holds no attribute and has no valid index.
     */
    public static final int[] emptyAttrs = new int[0];
    /**
     * Sixteen consecutive raw ids in ascending order.
     */
    public static final int[] itemAttrs = new int[]{
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130968932,
            2130968933,
            2130968934
    };
    public static final int[] progressAttrs = new int[]{
            2130968645
    };
    public static final int[] rippleAttrs = new int[]{
            2130969429
    };
    public static final int[] sliderAttrs = new int[]{
            R.attr.fab_commentsVisible,
            R.attr.fab_likesVisible,
            R.attr.fab_showCounts
    };
    public static final int[] spinnerAttrs = new int[]{
            R.attr.gpv_iconSize
    };
    public static final int[] switchAttrs = new int[]{
            2130969608
    };
    public static final int[] tabAttrs = new int[]{
            R.attr.lsl_layout,
            R.attr.lsl_showOnAttach
    };
    public static final int[] toolbarAttrs = new int[]{
            R.attr.fel_edge,
            R.attr.fel_size_bottom,
            R.attr.fel_size_left,
            R.attr.fel_size_right,
            R.attr.fel_size_top
    };

    /**
     * One raw id, kept apart from the app's own attribute groups.
     */
    public static final int[] androidThemeAttrs = new int[]{
            16842804
    };
}
