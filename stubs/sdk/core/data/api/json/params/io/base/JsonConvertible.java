/* Stand-in for an internal JSON model API (renamed package sdk.core.data.api.json.params.io.base), implemented by
   the iFlytek avatar parameter classes. */
package sdk.core.data.api.json.params.io.base;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJsonObject();

    String toJsonString();

    void parseJson(JSONObject object);

    void parseJson(String json);
}
