/*
 * Builds a Gson whose HashMap deserializer keeps each top-level member of a JSON object as a raw
 * JsonElement, instead of converting it to strings, numbers or nested maps.
 */
package com.daldero.chat.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonFactory {
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(HashMap.class, new JsonDeserializer<HashMap>() {
                    @Override
                    public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        HashMap<String, Object> map = new HashMap<>();
                        // getAsJsonObject throws IllegalStateException when the JSON is not an
                        // object, for example an array. Example: {"a":1} maps key "a" to
                        // JsonPrimitive 1, not to a Double.
                        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                        return map;
                    }
                })
                .create();
    }
}
