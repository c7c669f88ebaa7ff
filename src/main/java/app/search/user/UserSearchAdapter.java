/*
 * Binds one User per row and also works as a paging trigger: binding the row ten places before the
 * end calls onLoadMore, and the caller fetches and submits more items. Each holder gets a
 * SearchUserItemClickCallback built around this adapter at creation time, and the adapter's
 * onUserSelected field holds the listener passed in.
 */
package app.search.user;

import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppExtensionsKt;
import app.common.adapter.BaseListAdapter;
import app.common.adapter.IdItemCallback;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.video.send.search_user.SearchUserItemClickCallback;
import com.quaralio.consumer.ui.video.send.search_user.UserViewHolder;
import com.quaralio.consumer.ui.view.CircleOutlineImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter for user search results. Binds avatar, full name and user
 * name, and asks for the next page as the list nears its end.
 */
public final class UserSearchAdapter extends BaseListAdapter<User, UserViewHolder> {

    /**
     * Selection listener from the constructor, exposed as a public final field.
     */
    public final Function1<User, Unit> onUserSelected;
    public final Function0<Unit> onLoadMore;

    public UserSearchAdapter(Function1<? super User, Unit> listener,
                             Function0<Unit> onLoadMore) {
        super(new IdItemCallback<>());
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(onLoadMore, "onLoadMore");
        // The cast drops the wildcard, since a function that accepts any supertype of User also
        // accepts a User.
        this.onUserSelected = (Function1<User, Unit>) listener;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        User data = getItem(position);
        // A null item at this position throws here, before any view is updated.
        Intrinsics.checkNotNullParameter(data, "data");
        CircleOutlineImageView userAvatar = holder.avatarView;
        Intrinsics.checkNotNullExpressionValue(userAvatar, "userAvatar");
        String profilePhotoUrl = data.getProfilePhotoUrl();
        // A missing photo URL is passed on as an empty string instead of null, together with the
        // initials.
        if (profilePhotoUrl == null) {
            profilePhotoUrl = "";
        }
        AppExtensionsKt.applyAvatarWithPlaceholder(userAvatar, profilePhotoUrl, data.getInitials(), 18f);
        TextView fullName = holder.nameView;
        Intrinsics.checkNotNullExpressionValue(fullName, "fullName");
        fullName.setText(data.getFullName());
        TextView userName = holder.usernameView;
        Intrinsics.checkNotNullExpressionValue(userName, "userName");
        userName.setText(data.getUsername());
        // Request the next page when binding the item ten positions from the end.
        int displayedSize = getItemCount();
        // This fires only on the exact position, for example on row 40 when there are 50 items,
        // and again whenever that row is rebound. With fewer than ten items the target is
        // negative, so nothing is requested.
        if (position == displayedSize - 10) {
            onLoadMore.invoke();
        }
    }

    @Override
    public User getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new UserViewHolder(parent, new SearchUserItemClickCallback(this));
    }
}
