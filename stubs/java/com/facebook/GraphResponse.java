// Stand-in for com.facebook.GraphResponse of the Facebook Android SDK (Graph API).
package com.facebook;

import org.json.JSONObject;

/**
 * Answer of a Graph request.
 */
public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
