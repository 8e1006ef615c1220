/* Stand-in for an internal download callback (renamed package framework.common.util): called on each progress tick. */
package framework.common.util;

public interface OnDownloadListener {
    void run();
}
