package app.json;

import java.util.HashMap;

/**
 * Type adapters registered per class; see {@link JsonReflector#getTypeAdapter(Class)}. Strings,
 * numbers and booleans (boxed and primitive) are registered from the start, so fields of those
 * types are written and read as plain json values.
 */
public final class TypeAdapterMap extends HashMap<Class<?>, TypeAdapters.TypeAdapter> {

  public TypeAdapterMap() {
    put(String.class, (field, json) -> json.has(field) ? json.optString(field) : null);
    TypeAdapters.TypeAdapter intAdapter = (field, json) -> json.has(field) ? (Object) json.optInt(field) : null;
    put(Integer.class, intAdapter);
    put(int.class, intAdapter);
    TypeAdapters.TypeAdapter longAdapter = (field, json) -> json.has(field) ? (Object) json.optLong(field) : null;
    put(Long.class, longAdapter);
    put(long.class, longAdapter);
    TypeAdapters.TypeAdapter doubleAdapter = (field, json) -> json.has(field) ? (Object) json.optDouble(field) : null;
    put(Double.class, doubleAdapter);
    put(double.class, doubleAdapter);
    TypeAdapters.TypeAdapter floatAdapter = (field, json) -> json.has(field) ? (Object) (float) json.optDouble(field) : null;
    put(Float.class, floatAdapter);
    put(float.class, floatAdapter);
    TypeAdapters.TypeAdapter booleanAdapter = (field, json) -> json.has(field) ? (Object) json.optBoolean(field) : null;
    put(Boolean.class, booleanAdapter);
    put(boolean.class, booleanAdapter);
  }
}
