package app.remote

import com.quaralio.lite_android.io.model.feed.ParentPost

import api.request.PostRequest



interface PostRepository {
    suspend fun createPost(postRequest: PostRequest): ParentPost

    suspend fun deletePost(id: Long)

    /**
     * A URL's metadata comes back as a string-to-string map.
     */
    suspend fun getPostMetadata(url: String): Map<String, String>?

    suspend fun updatePost(id: Long, postRequest: PostRequest): ParentPost
}
