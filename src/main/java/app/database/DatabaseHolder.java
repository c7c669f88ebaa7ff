package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quaralio.consumer.database.SurpriseDatabase;

public final class DatabaseHolder {
    public final SurpriseDatabase database;

    public DatabaseHolder(Context context) {
        RoomDatabase.Builder<SurpriseDatabase> builder = Room.databaseBuilder(context, SurpriseDatabase.class, "surprise_db");
        builder.fallbackToDestructiveMigration();
        // The comment source reads and writes through the DAOs on the main dispatcher.
        builder.allowMainThreadQueries();
        // The cast holds because SurpriseDatabase.class was passed to the builder call above.
        database = (SurpriseDatabase) builder.build();
    }
}
