package app.remote;

import com.quaralio.lite_android.io.model.feed.ParentPost;

import api.request.PostRequest;

import java.util.Map;

import s1.m;
import s1.p.c;

public interface PostRepository {
    Object createPost(PostRequest postRequest, c<? super ParentPost> continuation);

    Object deletePost(long id, c<? super m> continuation);

    /**
     * A URL's metadata comes back as a string-to-string map.
     */
    Object getPostMetadata(String url, c<? super Map<String, String>> continuation);

    Object updatePost(long id, PostRequest postRequest, c<? super ParentPost> continuation);
}
