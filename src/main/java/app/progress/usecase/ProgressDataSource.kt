package app.progress.usecase

import app.animation.Result2
import app.model.highlights.Highlights

interface ProgressDataSource {
    suspend fun getProgress(id: Long): Result2<Highlights>

    /**
     * Takes no id and yields bare Highlights, unlike getProgress, which wraps Result2.
     */
    suspend fun getProgressSummary(): Highlights
}
