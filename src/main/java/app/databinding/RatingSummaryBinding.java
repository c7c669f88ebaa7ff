/*
 * Abstract data-binding holder for a rating summary screen: a back button; attitude, community,
 * fair-play, total and rating rows, each with an icon and points text; avatars; trophy images; a
 * star RatingBar; a list of community ratings; and a progress bar row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaralio.lite_android.ui.view.AvatarView;

/**
 * Declares no fields or variables, so this class offers no direct view references; the views it is
 * built with are reached through the root view's hierarchy.
 */
public abstract class RatingSummaryBinding extends ViewDataBinding {

    public RatingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnBack
            , LinearLayout flAttitude
            , ImageView ivAttitude
            , TextView tvAttitudePoints
            , LinearLayout flCommunity
            , ImageView ivCommunity
            , TextView tvCommunityPoints
            , LinearLayout flFairPlay
            , ImageView ivFairPlay
            , TextView tvFairPlayPoints
            , AvatarView ivFairPlayAvatar
            , AvatarView ivCommunityAvatar
            , AvatarView ivAttitudeAvatar
            , ScrollView rootScroll
            , ImageView ivFolloweByTrophy
            , ImageView ivFollowerTrophy
            , ImageView ivDrawerAvatar
            , ConstraintLayout tvAttitude
            , RecyclerView rvCommunityRating
            , CardView tvFullDescription
            , TextView tvStatus
            , LinearLayout flTotalRating
            , ImageView ivTotal
            , TextView tvTotalRatingTitle
            , LinearLayout flRating
            , ImageView ivRating
            , TextView tvRatingPoints
            , TextView tvDate
            , RatingBar rbRatingMain
            , TextView tvFairPlay
            , ImageView ivChallenge
            , ImageView ivPoints
            , ImageView ivFairplay
            , TextView tvCommunity
            , LinearLayout flProgressBar
            , ImageView ivHelpIcon
            , TextView tvProgressBarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
