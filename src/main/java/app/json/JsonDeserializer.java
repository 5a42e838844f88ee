package app.json;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.json.TypeAdapters.TypeAdapter;
import app.util.AppLog;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonDeserializer extends JsonReflector {

  public HashMap<Type, PostParseListener> postParsers;

  public JsonDeserializer(boolean requireAnnotation) {
    super(requireAnnotation);
  }

  public interface PostParseListener {
    void onParsed(JSONObject jsonObject, Object pojoInstance);
  }

  /**
   * @return instance of object class or null if failed
   */
  @Nullable public final <T> T parseValue(JSONObject jsonObject, Type type) {

    if (jsonObject == null) {
      return null;
    }
    return (T) parseObject(jsonObject, type);
  }

  /**
   * @return Instance of Java class or POJO instance if success otherwise will return null
   */
  public final Object parseObject(JSONObject jsonObject, Type type) {
    try {
      // newInstance gives null for types it cannot load, such as parameterized HashMap types, so
      // those fall through to map parsing.
      Object classType = newInstance(type);

      if (classType == null) {
        return parseMap(type, jsonObject);
      }

      // One failing field discards the whole object. The post-parse listener runs only after every
      // field succeeds, looked up by the exact Type passed in.
      boolean success = populateFields(jsonObject, classType);
      if (!success) {
        classType = null;
      } else if (postParsers != null && postParsers.containsKey(type)) {
        PostParseListener listener = postParsers.get(type);
        if (listener != null) {
          listener.onParsed(jsonObject, classType);
        }
      }

      return classType;
    } catch (Exception ex) {
      AppLog.error("c", String.format("de-Serializing data= %s failed with exception= %s", jsonObject.toString(),
          ex.getLocalizedMessage()));
    }

    return null;
  }

  /**
   * The element type is the first type argument. Every array item must be a JSON object, or
   * getJSONObject throws. Items that parse to null are dropped, so the list can be shorter than
   * the array.
   */
  public final ArrayList parseList(JSONArray jsonArray, ParameterizedType classType) throws JSONException {
    final Type genericType = classType.getActualTypeArguments()[0];
    final ArrayList objects = new ArrayList<>();
    for (int i = 0; i < jsonArray.length(); i++) {
      JSONObject item = jsonArray.getJSONObject(i);
      Object object = parseValue(item, genericType);
      if (object != null) {
        objects.add(object);
      }
    }
    return objects;
  }

  /**
   * @return instance of object class or null if failed
   */
  public final Object parseMap(Type mapType, JSONObject jsonObject) throws Exception {
    Type type = mapType;
    // Only types whose raw class can hold a HashMap, such as HashMap or Map, are parsed as maps.
    if (!TypeUtils.getRawType(type).isAssignableFrom(HashMap.class)) {
      return null;
    }
    TypeUtils.ParameterizedTypeView parameterizeType = (TypeUtils.ParameterizedTypeView) TypeUtils.resolve(type);
    final Type[] genericTypes = parameterizeType.getActualTypeArguments();
    // The key and value instances are built only to check instantiability and to get the value
    // class. Map keys stay the JSON strings whatever the declared key type.
    Object keyClassInstance = newInstance(genericTypes[0]);
    Object valueClassInstance = newInstance(genericTypes[1]);
    if (keyClassInstance == null || valueClassInstance == null) {
      return null;
    }
    final Class classType = valueClassInstance.getClass();
    final Object map = new HashMap<>();

    Iterator<String> keys = jsonObject.keys();
    while (keys.hasNext()) {
      final String key = keys.next();
      // The adapter is tried first. Otherwise the value must be a JSON object, and one value that
      // cannot be parsed makes the whole map null.
      Object contentOfValue = parseWithAdapter(classType, key, jsonObject);
      if (contentOfValue == null) {
        contentOfValue = parseValue(jsonObject.getJSONObject(key), classType);
        if (contentOfValue == null) {
          return null;
        }
      }
      ((Map) map).put(key, contentOfValue);
    }

    return map;
  }

  @Nullable public final Object parseWithAdapter(Class<?> classType, String field, JSONObject jsonObject) {
    if (field == null || jsonObject == null){
      return null;
    }
    TypeAdapter typeAdapter = getTypeAdapter(classType);
    if (typeAdapter != null) {
      return typeAdapter.adapt(field, jsonObject);
    }
    return null;
  }

  /**
   * @return if success attached all the fields found in instance classType otherwise fails
   */
  public final boolean populateFields(JSONObject jsonObject, Object classType) {
    Iterator<String> iterator = jsonObject.keys();
    while (iterator.hasNext()) {
      final Field[]  fields = getInstanceFields(classType);
      if (fields != null) {
        String currentField = iterator.next();
        try {
          // JSON keys with no matching field are ignored, unless the target is itself a Map, which
          // receives the raw string value.
          Field field = getAttachableField(currentField, fields);
          if (field != null) {
            parseField(jsonObject, classType, currentField, field);
          } else if (classType instanceof Map) {
            final String resultItem = jsonObject.getString(currentField);
            ((Map) classType).put(currentField, resultItem);
          }
        } catch (Exception e) {
          AppLog.error("c", "Failed parsing " + currentField);
          // Stops at the first failing key. Fields already set from earlier keys remain set on the
          // instance.
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Before any value can be attached to any field in object, we have to make sure it's safe to attach and also find the attachable value
   */
  public final void parseField(JSONObject jsonObject, Object classType, String currentField, Field field) throws JSONException {
    Object adaptedValue = parseWithAdapter(field.getType(), currentField, jsonObject);
    // Order of attempts: adapter value, then JSON array into a field whose generic type is
    // parameterized, then nested object. A scalar JSON value with no adapter leaves the field
    // unchanged.
    if (adaptedValue == null || !setFieldValue(field, classType, parseWithAdapter(field.getType(), currentField, jsonObject))) {
      final String resultItem = jsonObject.getString(currentField);
      final Type genericType = field.getGenericType();
      boolean listParsed = false;
      // getString returns the text of a nested array or object, so the leading bracket tells which
      // one it is.
      if (resultItem.trim().startsWith("[")) {
        try {
          setFieldValue(field, classType, parseList(new JSONArray(resultItem), (ParameterizedType) genericType));
          listParsed = true;
        } catch (Exception ex) {
          AppLog.error("c", "Failed to parse value to JSONArray error message " + ex.getLocalizedMessage());
        }
      }

      if (!listParsed && resultItem.trim().startsWith("{")) {
        setFieldValue(field, classType, parseValue(jsonObject.getJSONObject(currentField), genericType));
      }
    }
  }

  /**
   * Utility function to find an attachable field from the current availble list of field.
   * This finds the appropriate attachable field with the matching name with JsonName annation or
   * if no annotaion available then it treies with the field name.
   * in case it exists and strategy is set to include only annotaion exposed field, we will exclude any field that does not has JsonExposed
   * annotation.
   */
  @Nullable private Field getAttachableField(String currentField, Field[] fields) {
    final int length = fields.length;
    for (int i = 0; i < length; i++) {
      Field f = fields[i];
      if (f != null && shouldInclude(f)) {
        final JsonName name = f.getAnnotation(JsonName.class);
        // Matches the JsonName value first, else the Java field name, so an annotated field still
        // matches its own name. The first included field in declaration order wins.
        if (name == null || !name.value().equals(currentField)) {
          if (TextUtils.isEmpty(f.getName()) || !f.getName().equals(currentField)) {
            continue;
          }
        }
        return f;
      }
    }
    return null;
  }

  /**
   * Function to set the actual value into the field. Might cause an exception if the data Type differs
   */
  public static boolean setFieldValue(Field field, Object object, Object data) {
    try {
      // Returns false instead of throwing when the value's type does not fit the field or the
      // write fails.
      boolean isAccessible = field.isAccessible();
      if (isAccessible) {
        field.set(object, data);
      } else {
        field.setAccessible(true);
        field.set(object, data);
        field.setAccessible(false);
      }
      return true;
    } catch (Exception e) {
      AppLog.error("c", "Failed to set data to class object");
    }
    return false;
  }
}
