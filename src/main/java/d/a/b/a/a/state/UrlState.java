/*
 * ViewState carrying a non-null URL string; unlike the data-free states, it has no shared
 * instance.
 */
package d.a.b.a.a.state;

import kotlin.jvm.internal.Intrinsics;

public final class UrlState extends ViewState {
    public final String url;

    public UrlState(String url) {
        super(null);
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
