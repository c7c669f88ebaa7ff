/*
 * Base of the pager pages. It holds a pageType, which sets the sort order, and the string resource
 * for the tab title. Subclasses pass fixed values for both.
 */
package app.zenrofen.page;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ZenroFenPage {
    // Sort key: pages are kept ordered by this value
    public final int pageType;
    public final int titleRes;

    /**
     * The marker is not read; only pageType and titleRes are stored.
     */
    public ZenroFenPage(int pageType, int titleRes, DefaultConstructorMarker marker) {
        this.pageType = pageType;
        this.titleRes = titleRes;
    }

    /**
     * The base equality compares titleRes only and ignores pageType. Both subclasses override it
     * with their own data.
     */
    @Override
    public boolean equals(Object object) {
        boolean isThis;
        if (this != object) {
            if (object instanceof ZenroFenPage) {
                isThis = this.titleRes == ((ZenroFenPage) object).titleRes;
            } else {
                isThis = false;
            }
        } else {
            isThis = true;
        }
        return isThis;
    }

    @Override
    public int hashCode() {
        // Hashes titleRes, the same field equals compares.
        return Integer.hashCode(this.titleRes);
    }
}
