/*
 * Holds the metadata for one file, carried alongside the TaskResult's task code and status text.
 */
package oblanex.internal;

public final class FileInfo extends TaskResult {
    public final String checksum;
    public final int index;
    public final String path;
    public final long size;

    public FileInfo(int taskCode, String statusDescription, int index, long size, String path, String checksum) {
        super(taskCode, statusDescription);
        this.index = index;
        this.size = size;
        this.path = path;
        this.checksum = checksum;
    }
}
