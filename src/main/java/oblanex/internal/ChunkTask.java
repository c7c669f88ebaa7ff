/*
 * Holds one chunk of a file within a slice, together with the stream that supplies its bytes. It
 * extends TaskResult, so the chunk carries the same task code and status text as other results.
 */
package oblanex.internal;

import java.io.InputStream;

public final class ChunkTask extends TaskResult {
    public final int chunkCount;
    public final int chunkIndex;
    public final int fileIndex;
    public final int flags;
    public final long length;
    public final long offset;
    public final String path;
    public final int sliceIndex;
    public final InputStream stream;

    public ChunkTask(int taskCode, String statusDescription, int fileIndex, long offset, String path, int sliceIndex, int chunkIndex, int chunkCount, long length, int flags, InputStream stream) {
        super(taskCode, statusDescription);
        this.fileIndex = fileIndex;
        this.offset = offset;
        this.path = path;
        this.sliceIndex = sliceIndex;
        this.chunkIndex = chunkIndex;
        this.chunkCount = chunkCount;
        this.length = length;
        this.flags = flags;
        this.stream = stream;
    }

    /**
     * chunkIndex counts from zero. For chunkCount 3, only chunkIndex 2 gives 2 + 1 == 3. When
     * chunkCount is 0, a non-negative index never counts as last.
     */
    public final boolean isLastChunk() {
        return this.chunkIndex + 1 == this.chunkCount;
    }
}
