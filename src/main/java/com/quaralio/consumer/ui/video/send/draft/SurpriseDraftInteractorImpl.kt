/*
 * Builds the observable list shown on the draft screen, turning every change to the stored items
 * into a flat list of section headers and draft rows. Each item is joined with its session by id,
 * and items without a session are dropped. The remaining drafts are sorted and grouped by a day
 * label. Each group then becomes a header followed by its drafts.
 */
package com.quaralio.consumer.ui.video.send.draft

import android.content.Context
import android.text.format.DateUtils
import app.common.format
import app.database.dao.DraftSessionDao
import app.database.dao.ItemDao
import app.surprise.draft.DraftDateComparator
import app.surprise.draft.DraftRepository
import com.quaralio.R
import app.surprise.draft.model.DraftHolder
import app.surprise.draft.model.SurpriseDraftWithDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.Date

class SurpriseDraftInteractorImpl(
    private val context: Context,
    private val draftDao: ItemDao,
    private val surpriseDraftDao: DraftSessionDao,
) : DraftRepository {


    override fun getDrafts(): Flow<List<DraftHolder>> {
        // distinctUntilChanged skips equal re-emitted item lists, so sessions are not looked up
        // again when nothing changed. Each emission that does get through still looks up one
        // session per item.
        val drafts = draftDao.observeAll().distinctUntilChanged()
            .map { items ->
                items.map {
                    val draft = surpriseDraftDao
                        .getSessionById(it.id)

                    SurpriseDraftWithDate(
                        draft,
                        it.updatedAt
                    )
                }
            }

        val sections = drafts
            .map {
                // Items whose session lookup returned null are removed here, so no row is built
                // without draft content.
                it.filter {
                    it.draft != null
                }
            }
            .map {
                // Sorting happens before groupBy, and groupBy keeps keys in order of first
                // appearance. As a result, both the order of sections and the order of drafts
                // inside each section follow the comparator.
                it.asSequence()
                    .sortedWith(DraftDateComparator<SurpriseDraftWithDate>())
                    .groupBy {
                        it.date.asDraftSection(context)
                    }
            }

        val withSections = sections
            .map {
                // Each draft row's id is the hashCode of its draft-with-date value.
                it.mapValues { (_, values) ->
                    values.map { value ->
                        DraftHolder(
                            value.hashCode(),
                            SurpriseDraftAdapter.draftLayout,
                            value.draft,
                            null,
                            8
                        )
                    }
                }
            }
            .map {
                val newList = arrayListOf<DraftHolder>()

                // For a map such as today to two drafts and an older date to one draft, this loop
                // yields header, draft, draft, header, draft.
                it.forEach { section ->
                    val holder = DraftHolder(
                        section.key.hashCode(),
                        SurpriseDraftAdapter.sectionLayout,
                        null,
                        section.component1(),
                        4
                    )

                    // A header is added only if no equal holder is already in the list. Header ids
                    // come from the label's hashCode.
                    if (!newList.contains(holder)) {
                        // Add the section header
                        newList.add(holder)
                    }

                    // Add each item in the section
                    newList.addAll(section.component2())
                }

                newList
            }

        return withSections
    }


    /**
     * Drafts updated today all share the today label. Any other draft is labelled by formatting
     * its date with the draft pattern, so drafts whose dates format to the same string land in one
     * section.
     */
    private fun Date.asDraftSection(context: Context): String {
        return if (DateUtils.isToday(time)) {
            context.getString(R.string.today)
        } else {
            format(
                context.getString(R.string.date_pattern_draft)
            )
        }
    }


}
