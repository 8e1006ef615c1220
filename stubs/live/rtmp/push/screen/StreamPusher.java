/* Stand-in for the RTMP push module (live.rtmp.push.screen.StreamPusher): the RTMP protocol itself is not rebuilt. run()
 * opens a TCP connection to the host and port of the push URL (1935, RTMP's port, when the URL names none) and reports
 * that connection's outcome to its result listener; the data put in then goes out over it as it comes, unframed, and a
 * connection that the server closes or that breaks is reported as a failed push. stop() closes it. */
package live.rtmp.push.screen;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import live.rtmp.push.log.PushLogger;

public class StreamPusher implements Runnable {
    private static final int DEFAULT_PORT = 1935;
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int POLL_MS = 100;

    public interface OnResultListener {
        void onResult(boolean result, String errMsg);
    }

    private final int frameRate;
    private final BlockingQueue<byte[]> queue = new LinkedBlockingQueue<>(512);
    private volatile String url;
    private volatile boolean stopped;
    private volatile Socket socket;
    private OnResultListener listener;

    public StreamPusher(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    /** Queues a packet for the connection; dropped while there is none or the queue is full. */
    public void putData(byte[] data, int length) {
        if (!stopped && socket != null && data != null) queue.offer(Arrays.copyOf(data, length));
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        Socket s = new Socket();
        try {
            URI uri = URI.create(url.trim());
            if (uri.getHost() == null) throw new IOException("no host in the push address");
            s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? DEFAULT_PORT : uri.getPort()), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(POLL_MS);
            socket = s;
        } catch (IOException | RuntimeException e) {
            close(s);
            PushLogger.log("StreamPusher: connect failed: " + e);
            if (!stopped) report(false, "推流失败：" + e.getMessage());
            return;
        }
        PushLogger.log("StreamPusher: connected to " + s.getRemoteSocketAddress() + " at " + frameRate + " fps");
        report(true, null);
        byte[] buffer = new byte[4096];
        try (InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            while (!stopped) {
                for (byte[] packet = queue.poll(); packet != null; packet = queue.poll()) out.write(packet);
                try {
                    if (in.read(buffer) < 0) throw new IOException("closed by the server");
                } catch (SocketTimeoutException ignored) {
                    // nothing from the server: still connected
                }
            }
        } catch (IOException e) {
            PushLogger.log("StreamPusher: connection lost: " + e);
            if (!stopped) report(false, "推流中断：" + e.getMessage());
        } finally {
            close(s);
        }
    }

    private void report(boolean result, String errMsg) {
        OnResultListener l = listener;
        if (l != null) {
            l.onResult(result, errMsg);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public void stop() {
        stopped = true;
        Socket s = socket;
        if (s != null) close(s);
    }

    public void release() {
        listener = null;
        queue.clear();
    }
}
