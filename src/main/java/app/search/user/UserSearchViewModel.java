package app.search.user;

import androidx.lifecycle.MutableLiveData;

import app.common.AppExtensionsKt;
import app.net.api.AccountApi;

import com.quaralio.consumer.io.model.User;
import com.quaralio.consumer.ui.video.send.search_user.UsersDataSourceLoadUsersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UserSearchViewModel {

    public Integer nextPage;

    public final AccountApi service;

    public final MutableLiveData<List<User>> users = new MutableLiveData<>();

    public int page = 1;
    public final int pageSize = 1;
    public String query;

    /**
     * Returns COROUTINE_SUSPENDED when the load suspends, otherwise Unit.
     */
    public final Object searchUsers(String query, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        this.query = query;
        // Resets page to pageSize, which is 1, so each new query starts from the first page.
        page = pageSize;
        Object result = AppExtensionsKt.runOnMain(
                new Function2<CoroutineScope, Continuation<? super Unit>, Object>() {
                    @Override
                    public Object invoke(CoroutineScope scope, Continuation<? super Unit> loadContinuation) {
                        return UsersDataSourceLoadUsersKt.loadUsers(UserSearchViewModel.this, pageSize, loadContinuation);
                    }
                }, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }

    public UserSearchViewModel(AccountApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        // Starts with an empty query so query is never null before the first search.
        this.query = "";
    }
}
