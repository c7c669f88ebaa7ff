package app.remote

import app.data.response.TaskResponse



/**
 * Client create, read, update and delete, by id and title.
 */
interface ClientRepository {
    suspend fun createClient(title: String): TaskResponse

    suspend fun deleteClient(id: Long)

    suspend fun getClient(id: Long): TaskResponse

    suspend fun getClients(): List<TaskResponse>

    suspend fun updateClient(id: Long, title: String): TaskResponse
}
