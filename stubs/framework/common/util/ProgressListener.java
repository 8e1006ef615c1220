/* Stand-in for an internal progress callback (renamed package framework.common.util): bytes done of total, and whether
   to stop. */
package framework.common.util;

public interface ProgressListener {
    void loading(long total, long progress);

    boolean isStop();
}
