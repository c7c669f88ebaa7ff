package app.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.quaralio.consumer.database.SurpriseDatabase;

public final class DatabaseHolder {
    public final SurpriseDatabase database;

    public DatabaseHolder(Context context) {
        RoomDatabase.a_2 builder = m1.n.a_2.j(context, SurpriseDatabase.class, "surprise_db");
        builder.g = false;
        builder.h = true;
        // The cast holds because SurpriseDatabase.class was passed to the builder call above.
        database = (SurpriseDatabase) builder.a();
    }
}
