package app.database.dao;

import com.quaralio.consumer.io.model.User;

public interface UserDao {

    t1.a.i2.c<User> observeUser(int uid);

    Object deleteUser(int uid, s1.p.c<? super s1.m> continuation);

    /**
     * Unlike the other methods, setUserActive takes no continuation and returns nothing.
     */
    void setUserActive(int uid, boolean active);

    Object deleteAllUsers(s1.p.c<? super s1.m> continuation);

    Object insertUser(User user, s1.p.c<? super s1.m> continuation);

    Object updateUser(User user, s1.p.c<? super s1.m> continuation);
}
