package app.database.dao

import com.quaralio.consumer.io.model.User
import kotlinx.coroutines.flow.Flow

interface UserDao {

    fun observeUser(uid: Int): Flow<User?>

    suspend fun deleteUser(uid: Int)

    /**
     * Unlike the other methods, setUserActive does not suspend and returns nothing.
     */
    fun setUserActive(uid: Int, active: Boolean)

    suspend fun deleteAllUsers()

    suspend fun insertUser(user: User)

    suspend fun updateUser(user: User)
}
