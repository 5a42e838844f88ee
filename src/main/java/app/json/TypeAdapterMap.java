package app.json;

import java.util.HashMap;

/**
 * Type adapters registered per class; see {@link JsonReflector#getTypeAdapter(Class)}.
 */
public final class TypeAdapterMap extends HashMap<Class<?>, TypeAdapters.TypeAdapter> {
}
