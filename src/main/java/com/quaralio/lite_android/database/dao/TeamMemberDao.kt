/*
 * Stores team members. initialInsert clears every row before inserting the given list, so an empty
 * list leaves the table empty.
 */
package com.quaralio.lite_android.database.dao

import app.data.dto.TeamMemberEntity

abstract class TeamMemberDao {

    abstract suspend fun findAll(): List<TeamMemberEntity>

    open suspend fun initialInsert(
        members: List<TeamMemberEntity>
    ) {
        deleteAll()
        insertAll(members)
    }

    abstract suspend fun insertAll(members: List<TeamMemberEntity>)

    abstract suspend fun deleteAll()

}
