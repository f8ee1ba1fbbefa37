// Stand-in for DataFixerUpper's JsonOps: gson trees as codec data.
package com.mojang.serialization;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    private static final Gson GSON = new Gson();

    protected JsonOps() {}

    public JsonElement fromJava(Object value) { return GSON.toJsonTree(value); }
    public Object toJava(JsonElement e) { return GSON.fromJson(e, Object.class); }
}
