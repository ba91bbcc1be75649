/*
 * Wraps one Gson instance. Objects are turned into JSON, and JSON is parsed back into the runtime
 * class of a sample object, so that sample must not be null.
 */
package com.velradex.sgson;

import com.google.gson.Gson;

public final class SGsonBase {
    private final Gson gson = new Gson();

    public static SGsonBase create() {
        return new SGsonBase();
    }

    public String fromObjectToJson(Object object) {
        return this.gson.toJson(object);
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJsonToObject(String json, T object) {
        return (T) this.gson.fromJson(json, object.getClass());
    }
}
