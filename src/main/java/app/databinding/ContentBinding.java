/*
 * Abstract data-binding holder with no view fields, only a plain field for the feed-details
 * bootstrapper view model; the constructor forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feed.details.bootstrap.FeedDetailsBootstrapperViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    public FeedDetailsBootstrapperViewModel viewModel;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
