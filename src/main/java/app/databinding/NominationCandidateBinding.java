/*
 * Abstract data-binding holder for a nomination candidate row. It keeps the name text and the
 * nomination view, and subclasses receive the candidate and sub-category through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.Candidate;
import com.quaralio.lite_android.io.model.feed.SubCategory;
import com.quaralio.lite_android.ui.view.UserNominationView;

public abstract class NominationCandidateBinding extends ViewDataBinding {

    public final TextView nameText;

    public final UserNominationView nominationView;

    /**
     * Public field next to the abstract setSubCategory; writing it directly does not rebind
     * anything.
     */
    public SubCategory subCategory;

    public NominationCandidateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameText, UserNominationView nominateBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.nominationView = nominateBtn;
    }

    public abstract void setCandidate(Candidate candidate);

    public abstract void setSubCategory(SubCategory subCategory);
}
