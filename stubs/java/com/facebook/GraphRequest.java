// Stand-in for com.facebook.GraphRequest of the Facebook Android SDK (Graph API). The /me request
// answers with the fields of the identity in facebook.properties (see FacebookSdk).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Properties;

/**
 * A request to the Graph API. Only the /me request of the signed-in user exists here.
 */
public class GraphRequest {

    /** Field /me returns when the request names none. */
    private static final String DEFAULT_ME_FIELDS = "id";
    /** Side of the profile picture, in pixels (Graph's default size). */
    private static final int PICTURE_SIZE = 50;

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /**
     * Request for the profile of the token's user (GET /me).
     */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Request parameters; "fields" is the comma-separated list of profile fields to return.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Runs the request and calls the callback on the main thread.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = readMe();
                callback.onCompleted(object, new GraphResponse(object));
            }
        });
    }

    /**
     * The requested fields of the signed-in identity. A field the identity lacks is left out, and
     * so is the email when the token was not granted the "email" permission.
     */
    private JSONObject readMe() {
        Properties identity = FacebookSdk.loadIdentity();
        if (identity == null) {
            return null;
        }
        String fields = parameters.getString("fields", DEFAULT_ME_FIELDS);
        JSONObject object = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                switch (field) {
                    case "id":
                        object.put("id", accessToken.getUserId());
                        break;
                    case "email":
                        if (accessToken.getPermissions().contains("email")) {
                            object.putOpt("email", identity.getProperty("email"));
                        }
                        break;
                    case "picture":
                        object.put("picture", picture(identity.getProperty("picture", "")));
                        break;
                    default:
                        object.putOpt(field, identity.getProperty(field));
                        break;
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return object;
    }

    /**
     * Graph's picture object: {"data": {"height", "width", "is_silhouette", "url"}}.
     */
    private static JSONObject picture(String url) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("height", PICTURE_SIZE);
        data.put("width", PICTURE_SIZE);
        data.put("is_silhouette", url.isEmpty());
        data.put("url", url);
        return new JSONObject().put("data", data);
    }

    /**
     * Receives the JSON object answered by the request.
     */
    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
