package app.nomination.usecase;

import app.data.response.PagedList;
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory;
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NominationTeamSaver {
    Object clearTeamSelection(Continuation<? super Unit> continuation);

    /**
     * This is the only save that takes an id, and that id is a nullable Long.
     */
    Object saveHabitSubcategories(PagedList<HabitSubcategory> items, Long id, Continuation<? super Unit> continuation);

    /**
     * Team members are saved as a PagedList, as subcategories are.
     */
    Object saveTeamMembers(PagedList<NominationTeamMember> items, Continuation<? super Unit> continuation);
}
