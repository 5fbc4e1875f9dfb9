package com.quabevo.storymer.retrofit;

import android.text.TextUtils;

import com.quabevo.storymer.manager.UserLoginManager;

import java.util.HashMap;
import java.util.Map;

import cn.renneno.sbaselib.retrofit.HttpManager;

/**
 * The form fields of a request and the headers that carry the session token.
 */
public class RequestBodyUtils {
    private static final RequestBodyUtils INSTANCE = new RequestBodyUtils();

    public static RequestBodyUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The fields to post; a field with no value is left out.
     */
    public Map<String, String> getParams(Map<String, String> params) {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is dropped, not posted as "null"; an empty string is still sent.
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), entry.getValue());
            }
        }
        return fields;
    }

    /**
     * The headers of every request: the token of the stored login, if any.
     */
    public Map<String, String> getHeadersToken() {
        // Built fresh on every call, so a new login's token is used without any reset.
        return getHeaders();
    }

    /**
     * The session headers, also sent as JSON to the net-in pages.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = UserLoginManager.getUserToken();
        // With no stored token there is no token header at all, rather than an empty one.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }

    /**
     * Sends no token from now on.
     */
    public void removeToken() {
        // Hands HttpManager an empty map in place of its parameters.
        HttpManager.initParams(new HashMap<>());
    }
}
