/*
 * Base for server requests. Subclasses implement load and can use doHttpPost to send bytes and
 * parsePageData to turn a JSON reply into results. execute runs load on a new thread named after
 * the subclass and hands the result to the listener. The listener is therefore called on that
 * worker thread, not the UI thread. params collects the request fields through addParam.
 */
package com.dramerix.toolbox.plugin.protocol;

import com.dramerix.toolbox.plugin.data.BaseData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request to the resource server: params are posted as a JSON object, load() runs on a worker thread and its
 * result goes to the feedback listener.
 */
public abstract class BaseProtocol {
    protected String url;
    /**
     * getParams returns this live object, so later addParam calls are visible to whoever holds it.
     */
    private final JSONObject params = new JSONObject();
    private ProtocolFeedBackListener listener;

    public void setUrl(String url) {
        this.url = url;
    }

    public void addParam(String name, Object value) {
        // JSONObject.put throws JSONException for a null name or a non-finite number; such values
        // are silently dropped.
        try {
            params.put(name, value);
        } catch (Exception ignored) {
        }
    }

    public JSONObject getParams() {
        return params;
    }

    public void setProtocolFeedBackListener(ProtocolFeedBackListener listener) {
        this.listener = listener;
    }

    /**
     * Runs load() on a new thread; the listener gets its result, null on failure.
     */
    public void execute() {
        new Thread(() -> {
            // result stays null when load throws, so the listener sees null for a failure.
            Object result = null;
            try {
                result = load();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener field is read only after load finishes, so one set during the request
            // is still used.
            if (listener != null) {
                listener.onFeedback(result);
            }
        }, getClass().getSimpleName()).start();
    }

    protected abstract Object load();

    protected byte[] doHttpPost(String url, byte[] body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both connecting and reading give up after 10 seconds.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = conn.getOutputStream()) {
            os.write(body);
        } catch (Exception e) {
            // If writing the body fails, the connection is closed before the exception is rethrown
            // to the caller.
            conn.disconnect();
            throw e;
        }
        // HttpURLConnection.getInputStream throws for error statuses, so server errors reach
        // execute as exceptions and end as a null result.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream; the > 0 test also ends the loop on that.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Parses {"code":0,"msg":"","data":{"pageNum":1,"pages":1,"list":[...]}}; data may also be the item array itself.
     * Each item is parsed by a new instance of clazz.
     */
    protected ParseFeedbackData parsePageData(byte[] bytes, Class<? extends BaseData> clazz) throws Exception {
        JSONObject root = new JSONObject(new String(bytes, "utf-8"));
        ParseFeedbackData result = new ParseFeedbackData();
        // A missing code becomes -1. msg falls back to "message" when "msg" is absent.
        result.code = root.optInt("code", -1);
        result.msg = root.optString("msg", root.optString("message"));
        // data is tried both as an array and as an object. When it is an object, the list inside
        // it replaces the array, and pageNum and pages default to 1.
        JSONArray list = root.optJSONArray("data");
        JSONObject page = root.optJSONObject("data");
        if (page != null) {
            result.pageNum = page.optInt("pageNum", 1);
            result.pages = page.optInt("pages", 1);
            list = page.optJSONArray("list");
        }
        if (list != null) {
            // One instance serves as the parser because parse returns new objects. clazz needs an
            // accessible no-argument constructor.
            BaseData parser = clazz.newInstance();
            for (int i = 0; i < list.length(); i++) {
                // getJSONObject throws if an element is not an object, which aborts the whole
                // parse.
                result.data.add(parser.parse(list.getJSONObject(i)));
            }
        }
        return result;
    }
}
