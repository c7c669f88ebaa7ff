/*
 * Keeps another user's profile and highlights in a single OtherUserDataEntity row through
 * EntityDao, serving as a TeamMemberStore. observeMember maps each DAO emission back to an
 * OtherUserData, and saveMember maps the other way before inserting. The two private mappers must
 * mirror each other field by field, including the nullable location and the measure type, which is
 * stored as an enum ordinal.
 */
package com.quaralio.lite_android.database.repo

import app.db.dao.EntityDao
import app.data.dto.HighlightsEmbedded
import app.data.dto.LatLngEmbedded
import app.data.dto.OtherUserDataEntity
import app.domain.repository.TeamMemberStore
import app.model2.GeoPoint
import app.model.highlights.Company
import app.model.highlights.Highlights
import app.user.other.OtherUserData
import app.profile3.UserProfile
import com.quaralio.lite_android.io.enums.HighlightsMeasureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OtherUserDataRepoImpl(
    private val dao: EntityDao,
) : TeamMemberStore {

    /**
     * Emits null while no row exists for userId, and maps each later emission again as the row
     * changes.
     */
    override fun observeMember(userId: Long): Flow<OtherUserData?> =
        dao.observeById(userId).map { it?.let(::toUserData) } // Flow<OtherUserData?>

    override suspend fun saveMember(userData: OtherUserData) {
        val entity = toEntity(userData)
        // If insertEntity returns a negative result, the matching entity is deleted rather than
        // stored.
        if (dao.insertEntity(entity) < 0) dao.deleteEntity(entity)
    }

    private fun toEntity(m: OtherUserData) = OtherUserDataEntity(
        m.userProfile.userId,
        m.userProfile.fullName,
        m.userProfile.initials,
        m.userProfile.position,
        m.userProfile.address,
        m.userProfile.city,
        m.userProfile.country,
        m.userProfile.latLng?.let { LatLngEmbedded(it.latitude, it.longitude) },
        m.userProfile.solterexUrl,
        m.userProfile.department,
        m.userProfile.about,
        m.userProfile.profileImageUrl,
        HighlightsEmbedded(
            m.highlights.company.name,
            m.highlights.company.imageUrl,
            m.highlights.company.amount,
            m.highlights.company.measureType.ordinal,
            m.highlights.cheersCount,
            m.highlights.surprisesCount,
        ),
        ArrayList(m.dorvoRaPrizeItems),
    )

    private fun toUserData(e: OtherUserDataEntity) = OtherUserData(
        UserProfile(
            e.userId,
            e.fullName,
            e.initials,
            e.position,
            e.address,
            e.city,
            e.country,
            e.latLng?.let { GeoPoint(it.latitude, it.longitude) },
            e.solterexUrl,
            e.department,
            e.about,
            e.profileImageUrl,
        ),
        Highlights(
            Company(
                e.highlights.companyName,
                e.highlights.companyImageUrl,
                e.highlights.companyAmount,
                HighlightsMeasureType.values()[e.highlights.companyMeasureTypeOrdinal],
            ),
            e.highlights.cheersCount,
            e.highlights.surprisesCount,
        ),
        ArrayList(e.prizeItems),
    )
}
