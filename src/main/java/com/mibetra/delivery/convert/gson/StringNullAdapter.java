/*
 * Gson type adapter for String fields that turns a JSON null into an empty string when reading,
 * while writing still emits null for a null value.
 */
package com.mibetra.delivery.convert.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 后台返回 null 的字符串解析为 ""
 */
public class StringNullAdapter extends TypeAdapter<String> {
    /**
     * Returns "" for JSON null, otherwise the token's string form.
     */
    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed here; returning without it would leave the reader
            // stuck on that token for the next field.
            reader.nextNull();
            return "";
        }
        // nextString also accepts a JSON number and returns its text, while an object or array
        // token throws.
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        // Writing is not symmetric with reading: a null Java value becomes JSON null, not "".
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
