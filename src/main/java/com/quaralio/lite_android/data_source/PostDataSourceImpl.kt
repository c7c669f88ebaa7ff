/*
 * Forwards post create, update and delete calls to the post API and turns returned posts into
 * ParentPost. It holds no state.
 */
package com.quaralio.lite_android.data_source

import app.remote.PostRepository
import api.request.PostRequest
import app.network.api.PostApi
import app.client.core.toFieldMap
import app.toParentPost
import com.quaralio.lite_android.io.model.feed.ParentPost

class PostDataSourceImpl(
    private val api: PostApi,
) : PostRepository {

    override suspend fun createPost(request: PostRequest): ParentPost {
        return api.createPost(request).toParentPost()
    }

    override suspend fun deletePost(postId: Long) {
        api.deletePost(postId)
    }

    override suspend fun updatePost(postId: Long, request: PostRequest): ParentPost {
        return api.updatePost(
            postId = postId,
            body = request,
        ).toParentPost()
    }

    /**
     * Requests a presign for the file name and returns whatever toFieldMap produces from the
     * response, which may be null.
     */
    override suspend fun getPostMetadata(fileName: String): Map<String, String>? {
        return api.getFilePresign(filename = fileName).toFieldMap()
    }
}
