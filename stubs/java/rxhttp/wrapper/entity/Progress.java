// Stand-in for the RxHttp fork's Progress (library not served): an upload/download progress
// event; the last one is completed and carries the result (response body / saved file path).
package rxhttp.wrapper.entity;

public class Progress {

    private final int progress;
    private final long currentSize;
    private final long totalSize;
    private final String result;

    public Progress(int progress, long currentSize, long totalSize, String result) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.result = result;
    }

    /** 当前进度 0-100 */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isCompleted() {
        return result != null;
    }

    public String getResult() {
        return result;
    }
}
