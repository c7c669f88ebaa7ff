/*
 * Click target for a mentioned user: a tap navigates, via the NavController of the spanner that
 * created it, to R.id.toProfileFlow with that user's id and showBack set to true.
 */
package app.hashtag.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.quaralio.R;

import app.database.util.TextHelper;

public final class UserProfileSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View view) {
        NavController navController = this.owner.navController;
        navController.navigate(
                R.id.toProfileFlow,
                TextHelper.buildArgs("userId", userId, "showBack", true),
                null,
                null);
    }

    /**
     * Left empty so ClickableSpan's default link color and underline are not applied, which keeps
     * the spanner's own color and font.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

    public final int userId;
    public final UserMentionSpanner owner;

    public UserProfileSpan(UserMentionSpanner userMentionSpanner, int userId) {
        this.owner = userMentionSpanner;
        this.userId = userId;
    }
}
