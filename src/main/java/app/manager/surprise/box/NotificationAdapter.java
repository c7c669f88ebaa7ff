/*
 * Binds NotificationItem rows. createViewHolder inflates the row and caches its four child views
 * once in NotificationViewHolder, and bind fills them each time the holder is reused. Taps on the
 * avatar and on the whole row go through NotificationClickListener, whose int code picks which
 * NotificationActionListener callback receives the sender or the action. Because holders are
 * recycled, bind sets or clears every click listener, the type icon's visibility and the
 * background on each call, so nothing carries over from the item shown before.
 */
package app.manager.surprise.box;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.NotificationType;
import com.quaralio.lite_android.io.model.notification.NotificationItem;
import com.quaralio.lite_android.ui.view.AvatarView;

import app.ui.bindings.AvatarColors;
import app.surprise.FeedEvent2;
import app.animation.RelativeTimeFormatter;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.database.util.TextHelper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends ItemDelegate {
    
    /**
     * Receives avatar and row taps; every NotificationClickListener created in bind reaches it
     * through this adapter.
     */
    public final NotificationActionListener listener;
    
    /**
     * Read from resources once, in the constructor, and used as the row background while an item
     * is unseen.
     */
    public final int unseenBackgroundColor;
    
    public NotificationAdapter(Context context, NotificationActionListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        
        unseenBackgroundColor = context.getColor(R.color.notification_unseen_background);
    }
    
    @Override
    public int layoutId() {
        return R.layout.lite_item_notification;
    }
    
    @Override
    public boolean matches(ListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The position is ignored; any NotificationItem matches.
        return item instanceof NotificationItem;
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new NotificationViewHolder(
            TextHelper.inflateView(parent, R.layout.lite_item_notification, parent, false,
                "LayoutInflater.from(pare…ification, parent, false)"));
    }
    
    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        NotificationItem notification = (NotificationItem) item;
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        
        // The body is parsed as HTML in compact mode, so block elements are separated by single
        // line breaks.
        holder.body.setText(Html.fromHtml(notification.getBody(), Html.FROM_HTML_MODE_COMPACT));
        
        // Prize notifications show a fixed logo and clear the avatar's click listener, so a
        // recycled holder that last showed a user does not still open a profile.
        if (notification.getNotificationType() == NotificationType.PRIZE) {
            holder.avatar.setImageResource(R.drawable.lite_ic_surprise_logo_round_three_dimension);
            holder.avatar.setOnClickListener(null);
        } else {
            String avatarUrl = notification.getSenderProfileImageSrc();
            // A missing image URL becomes an empty string before it is passed to bindAvatar.
            if (avatarUrl == null)
                avatarUrl = "";
            holder.avatar.bindAvatar(avatarUrl, AvatarColors.colorForName(notification.getSenderName()), 18f, null, false);
            holder.avatar.setOnClickListener(
                new NotificationClickListener(0, this, notification));
        }
        
        // The row is clickable only when the item carries an action; otherwise the listener is
        // cleared so a recycled row does not fire the previous item's action.
        if (notification.getNotificationAction() != null)
            holder.itemView.setOnClickListener(
                new NotificationClickListener(1, this, notification));
        else
            holder.itemView.setOnClickListener(null);
        
        ImageView typeIcon = holder.typeIcon;
        NotificationItem.ReactionType reactionType = notification.getReactionType();
        if (reactionType != null) {
            // Ordinals follow the enum's declaration order, so positions 0 to 3 map to the like,
            // comment, approve and reject icons, and reordering ReactionType changes this mapping.
            // Any other ordinal, or a null type, hides the icon with GONE so it takes no space.
            switch (reactionType.ordinal()) {
                case 0:
                    typeIcon.setVisibility(View.VISIBLE);
                    typeIcon.setImageResource(R.drawable.lite_ic_notifications_like_type);
                    break;
                case 1:
                    typeIcon.setVisibility(View.VISIBLE);
                    typeIcon.setImageResource(R.drawable.lite_ic_notifications_comment_type);
                    break;
                case 2:
                    typeIcon.setVisibility(View.VISIBLE);
                    typeIcon.setImageResource(R.drawable.lite_ic_notifications_approve_type);
                    break;
                case 3:
                    typeIcon.setVisibility(View.VISIBLE);
                    typeIcon.setImageResource(R.drawable.lite_ic_notifications_reject_type);
                    break;
                default:
                    typeIcon.setVisibility(View.GONE);
            }
        } else {
            typeIcon.setVisibility(View.GONE);
        }
        
        // Locale.US fixes the text format whatever the device's locale is.
        holder.createdAt.setText(RelativeTimeFormatter.formatRelativeDefault(RelativeTimeFormatter.INSTANCE,
            Locale.US, notification.getCreatedAtMs(), 0L, 4));
        
        // Seen rows get colour 0, which is fully transparent, and that clears any highlight left
        // from an unseen item that used this holder before.
        holder.itemView.setBackgroundColor(notification.getSeen() ? 0 : unseenBackgroundColor);
    }
    
    /**
     * Implemented by the screen hosting the list. onAvatarClicked gets the sender's id and name,
     * and onActionClick gets the notification's action.
     */
    public interface NotificationActionListener {
        void onAvatarClicked(long userId, String userName);
        void onActionClick(FeedEvent2 actionData);
    }
    
    /**
     * Looks each child view up once, so bind does no findViewById calls. Each check fails at once
     * if the layout lacks one of the ids.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final AvatarView avatar;
        public final ImageView typeIcon;
        public final TextView body;
        public final TextView createdAt;
        
        public NotificationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            avatar = view.findViewById(R.id.avatarIv);
            Intrinsics.checkNotNullExpressionValue(avatar, "view.avatarIv");
            typeIcon = view.findViewById(R.id.typeIv);
            Intrinsics.checkNotNullExpressionValue(typeIcon, "view.typeIv");
            body = view.findViewById(R.id.bodyTv);
            Intrinsics.checkNotNullExpressionValue(body, "view.bodyTv");
            createdAt = view.findViewById(R.id.createdAtTv);
            Intrinsics.checkNotNullExpressionValue(createdAt, "view.createdAtTv");
        }
    }

    /**
     * One listener class serves both tap kinds. The adapter and item are held as Object and cast
     * back in onClick.
     */
    public static final class NotificationClickListener implements View.OnClickListener {

        // 0 opens the sender's profile, 1 runs the notification's action
        public final int action;

        public final Object adapter;
        public final Object item;

        public NotificationClickListener(int action, Object adapter, Object item) {
            this.action = action;
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0:
                    // The sender id is unboxed with longValue() before it is handed to the
                    // listener.
                    NotificationAdapter notificationAdapter = (NotificationAdapter) this.adapter;
                    ((NotificationActionListener) notificationAdapter.listener).onAvatarClicked(((NotificationItem) this.item).getSenderId().longValue(), ((NotificationItem) this.item).getSenderName());
                    return;
                case 1:
                    NotificationAdapter notificationAdapter2 = (NotificationAdapter) this.adapter;
                    ((NotificationActionListener) notificationAdapter2.listener).onActionClick(((NotificationItem) this.item).getNotificationAction());
                    return;
                default:
                    // Any code other than 0 or 1 ends in a NullPointerException, because throwing
                    // null throws that.
                    throw null;
            }
        }
    }
}
