/*
 * Watches edits in a SocialAutoCompleteTextView and chooses which suggestion adapter the view
 * shows. Typing '#' or '@' switches to the hashtag or mention adapter and sends an empty string to
 * the matching query flow. A space at the end of the inserted text sends null to both flows. When
 * text is removed, the trigger with the highest index before the edit point picks the adapter, and
 * none is set if neither trigger occurs. Only onTextChanged changes the view.
 */
package app.hashtag;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quaralio.consumer.ui.social_text_view.SocialAutoCompleteTextView;

import kotlin.text.StringsKt__IndentKt;

import s1.s.b.o;

public final class MentionTextWatcher implements TextWatcher {
    public final SocialAutoCompleteTextView view;

    public MentionTextWatcher(final SocialAutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        o.e(s, "s");
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        o.e(s, "s");
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        int atIndex;
        o.e(s, "s");
        // start < s.length() keeps charAt(start) inside the text, because an edit at the very end
        // can report start equal to the current length.
        if (!TextUtils.isEmpty(s) && start < s.length()) {
            // A typed trigger character switches to its adapter and starts an empty query.
            switch (count > 0 ? s.charAt(start) : '\0') {
                case '#': {
                    if (!o.a(this.view.getAdapter(), SocialAutoCompleteTextView.getHashtagAdapter(view))) {
                        view.setAdapter(SocialAutoCompleteTextView.getHashtagAdapter(view));
                    }
                    view.getHashtagsQueryFlow().j("");
                    break;
                }
                case '@': {
                    if (!o.a(this.view.getAdapter(), SocialAutoCompleteTextView.getMentionAdapter(view))) {
                        view.setAdapter(SocialAutoCompleteTextView.getMentionAdapter(view));
                    }
                    view.getMentionsQueryFlow().j("");
                    break;
                }
                default:
                    break;
            }
            // atIndex is the last inserted character; inserting "#a " at start 4 with count 3
            // gives 6. With count 0 it is the character just before start. Because of atIndex > 0,
            // a space at index 0 never ends a query.
            atIndex = start + count - 1;
            // A space ends any running query.
            if (atIndex > 0 && s.charAt(atIndex) == ' ') {
                view.getHashtagsQueryFlow().j(null);
                view.getMentionsQueryFlow().j(null);
            }
        }


        // On deletion, fall back to the adapter of the nearest trigger before the cursor.
        if (before > count) {
            // Only text before the edit point is searched, so triggers after the cursor play no
            // part.
            final CharSequence beforeStart = s.subSequence(0, start);
            final int hashIndex = StringsKt__IndentKt.v(beforeStart, '#', 0, false, 6);
            final int mentionIndex = StringsKt__IndentKt.v(beforeStart, '@', 0, false, 6);

            // Here -1 means the trigger was not found. If neither is found, the adapter is
            // cleared; otherwise the higher index wins, so an '@' at index 5 beats a '#' at index
            // 2 and selects the mention adapter.
            if (hashIndex == -1 && mentionIndex == -1) {
                view.setAdapter(null);
            } else if (hashIndex > -1 && hashIndex > mentionIndex) {
                view.setAdapter(SocialAutoCompleteTextView.getHashtagAdapter(view));
            } else if (mentionIndex > -1 && mentionIndex > hashIndex) {
                view.setAdapter(SocialAutoCompleteTextView.getMentionAdapter(view));
            } else {
                return;
            }


        }
    }
}
