package app.remote;

import app.data.response.TaskResponse;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * Client create, read, update and delete, by id and title.
 */
public interface ClientRepository {
    Object createClient(String title, c<? super TaskResponse> continuation);

    Object deleteClient(long id, c<? super m> continuation);

    Object getClient(long id, c<? super TaskResponse> continuation);

    Object getClients(c<? super List<TaskResponse>> continuation);

    Object updateClient(long id, String title, c<? super TaskResponse> continuation);
}
