// Stand-in for DataFixerUpper's JsonOps.
package com.mojang.serialization;

import com.google.gson.*;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    private static final Gson GSON = new Gson();


    public JsonElement fromJava(Object value) { return GSON.toJsonTree(value); }
    public Object toJava(JsonElement e) { return GSON.fromJson(e, Object.class); }
}
