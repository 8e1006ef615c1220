/* Stand-in for an internal downloader (renamed package avatar.sdk.data.resource.loader): fetches a URL's bytes on a
   worker thread; data is null and msg says why on failure. */
package avatar.sdk.data.resource.loader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class UrlFetcher {
    public interface FetchCallback {
        void onFetched(byte[] data, String msg);
    }

    public static void fetch(String url, FetchCallback callback) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                callback.onFetched(out.toByteArray(), "ok");
            } catch (Exception e) {
                callback.onFetched(null, String.valueOf(e.getMessage()));
            }
        }, "UrlFetcher").start();
    }
}
