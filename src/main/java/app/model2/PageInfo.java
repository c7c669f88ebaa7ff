/*
 * Immutable paging status: whether further pages exist and the total item count, with value
 * equality and readable text.
 */
package app.model2;

import app.database.util.TextHelper;

public final class PageInfo {
    public final boolean hasMorePage;
    public final int totalCount;

    public PageInfo(boolean hasMorePage, int totalCount) {
        this.hasMorePage = hasMorePage;
        this.totalCount = totalCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageInfo) {
                PageInfo pageInfo = (PageInfo) obj;
                if (this.hasMorePage != pageInfo.hasMorePage || this.totalCount != pageInfo.totalCount) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: hasMorePage true and totalCount 5 give 1 * 31 + 5 = 36, while false with 5
        // gives 5.
        int hasMorePageHash = this.hasMorePage ? 1 : 0;
        int i = hasMorePageHash * 31;
        return Integer.hashCode(this.totalCount) + i;
    }

    @Override
    public String toString() {
        // Yields "PageInfo(hasMorePage=…, totalCount=…)"; the helper appends the count and the
        // closing parenthesis.
        StringBuilder builder = TextHelper.newBuilder("PageInfo(hasMorePage=");
        builder.append(this.hasMorePage);
        builder.append(", totalCount=");
        return TextHelper.appendIntAndBuild(builder, this.totalCount, ")");
    }
}
