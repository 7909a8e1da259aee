/*
 * Reads a JSON number as seconds since the Unix epoch and returns a Date at seconds times 1000
 * milliseconds, so 1500 gives Date(1500000). Any failure reading the element as a long is rethrown
 * as JsonParseException.
 */
package com.belmebex.android.dagger.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class UnixTimestampDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement element, Type arg1, JsonDeserializationContext arg2) throws JsonParseException {
        try {
            long seconds =  element.getAsLong();
            Date d =  new Date(seconds * 1000L);
            return d;
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}
