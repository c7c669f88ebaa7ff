package app.remote;

import app.feed.model.CreatedPost;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * The same save, delete, list and sync calls, here for CreatedPost items.
 */
public interface ReminderRepository {
    Object deleteReminder(CreatedPost createdPost, c<? super m> continuation);

    Object getReminders(c<? super List<CreatedPost>> continuation);

    Object saveReminder(CreatedPost createdPost, c<? super m> continuation);

    Object sync(c<? super m> continuation);
}
