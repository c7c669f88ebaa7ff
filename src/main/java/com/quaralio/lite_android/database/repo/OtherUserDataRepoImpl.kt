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
     * Emits null while no row exists for userId, and a mapped value after each change to that row.
     */
    override fun observeMember(userId: Long): Flow<OtherUserData?> =
        dao.observeById(userId).map { it?.let(::toUserData) } // Flow<OtherUserData?>

    override suspend fun saveUserData(userData: OtherUserData) {
        val entity = toEntity(userData)
        // A negative result from the insert leads to deleting the row that matches this entity
        // instead.
        if (dao.insertEntity(entity) < 0) dao.deleteEntity(entity)
    }

    /**
     * The measure type is stored by ordinal. Reordering or inserting HighlightsMeasureType
     * constants changes how existing rows read back.
     */
    private fun toEntity(m: OtherUserData) = OtherUserDataEntity(
        userId = m.userProfile.userId,
        fullName = m.userProfile.fullName,
        initials = m.userProfile.initials,
        position = m.userProfile.position,
        address = m.userProfile.address,
        city = m.userProfile.city,
        country = m.userProfile.country,
        latLng = m.userProfile.latLng?.let { LatLngEmbedded(it.latitude, it.longitude) },
        solterexUrl = m.userProfile.solterexUrl,
        department = m.userProfile.department,
        about = m.userProfile.about,
        profileImageUrl = m.userProfile.profileImageUrl,
        highlights = HighlightsEmbedded(
            companyName = m.highlights.company.name,
            companyImageUrl = m.highlights.company.imageUrl,
            companyAmount = m.highlights.company.amount,
            companyMeasureTypeOrdinal = m.highlights.company.measureType.ordinal,
            cheersCount = m.highlights.cheersCount,
            surprisesCount = m.highlights.surprisesCount,
        ),
        prizeItems = ArrayList(m.dorvoRaPrizeItems),
    )

    /**
     * An ordinal outside the current enum range throws ArrayIndexOutOfBoundsException. ArrayList
     * copies the prize items, so the model never shares the entity's list instance.
     */
    private fun toUserData(e: OtherUserDataEntity) = OtherUserData(
        userProfile = UserProfile(
            userId = e.userId,
            fullName = e.fullName,
            initials = e.initials,
            position = e.position,
            address = e.address,
            city = e.city,
            country = e.country,
            latLng = e.latLng?.let { GeoPoint(it.latitude, it.longitude) },
            solterexUrl = e.solterexUrl,
            department = e.department,
            about = e.about,
            profileImageUrl = e.profileImageUrl,
        ),
        highlights = Highlights(
            company = Company(
                name = e.highlights.companyName,
                imageUrl = e.highlights.companyImageUrl,
                amount = e.highlights.companyAmount,
                measureType = HighlightsMeasureType.values()[e.highlights.companyMeasureTypeOrdinal],
            ),
            cheersCount = e.highlights.cheersCount,
            surprisesCount = e.highlights.surprisesCount,
        ),
        dorvoRaPrizeItems = ArrayList(e.prizeItems),
    )
}
