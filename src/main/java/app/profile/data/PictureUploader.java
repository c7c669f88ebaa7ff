package app.profile.data;

import android.net.Uri;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PictureUploader {

    /**
     * Suspend-style: returns Unit, or COROUTINE_SUSPENDED until the upload of file and uri
     * completes.
     */
    Object upload(File file, Uri uri, Continuation<? super Unit> continuation);
}
