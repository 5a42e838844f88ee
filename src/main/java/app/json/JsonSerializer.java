/*
 * Turns an object into a JSON string by reflection. Maps go straight into a JSONObject, lists
 * become a JSONArray of each element's serialized form, and any other object has each included
 * declared field written by writeField. writeField tries a registered type adapter first, then
 * list handling, and otherwise recurses into toJsonString, so nested objects become nested JSON
 * objects.
 */
package app.json;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.json.TypeAdapters.TypeAdapter;
import app.util.AppLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonSerializer extends JsonReflector {

  public JsonSerializer(boolean requireAnnotation) {
    super(requireAnnotation);
  }

  /**
   * Serialize a generic expression with the appropriate conversion
   */
  @Nullable public final String toJsonString(Object classType) {
    final JSONObject jsonObject = new JSONObject();
    // Map entries go to the JSONObject constructor as is, with no field reflection, and any
    // failure is logged and gives null.
    if (classType instanceof Map) {
      try {
        final JSONObject map = new JSONObject((Map) classType);
        return map.toString();
      } catch (Exception ex) {
        AppLog.error("d", String.format("Serializing class= %s failed with exception= %s", classType.getClass(), ex.getLocalizedMessage()));
      }
      return null;
    }

    if (classType instanceof List) {
      try {
        final Iterator iterator = ((List) classType).iterator();
        final JSONArray array = new JSONArray();
        while (iterator.hasNext()) {
          final Object object = iterator.next();
          final String json = toJsonString(object);
          // Each element is serialized by recursion and parsed back into a JSONObject, and
          // elements whose result is null or empty are left out.
          if (!TextUtils.isEmpty(json)) array.put(new JSONObject(json));
        }
        return array.toString();
      } catch (Exception ex) {
        AppLog.error("d", String.format("Serializing class= %s failed with exception= %s", classType.getClass(), ex.getLocalizedMessage()));
      }
      return null;
    }

    final Field[] fields = getInstanceFields(classType);
    if (fields != null) {
      for (Field field : fields) {
        if (field.isSynthetic()) continue;
        // A failure on one field is logged and the loop moves on, so the remaining fields are
        // still written.
        try {
          AppLog.debug("d", String.format("Current field to deserialize: %s", field.getName()));
          if (shouldInclude(field)) {
            writeField(jsonObject, field, classType);
          }
        } catch (Throwable ex) {
          AppLog.error("d", String.format("Serializing class= %s failed with exception= %s", classType.getClass(), ex.getLocalizedMessage()));
        }
      }
    }
    // An object with no written fields gives null rather than an empty object, for example an
    // instance whose fields are all static, transient or null.
    String response = jsonObject.length() == 0 ? null : jsonObject.toString();

    if (response == null) {
      AppLog.error("d", "Failed to serialize, returning null");
    } else {
      AppLog.debug("d", String.format("Serialize succeeded, returning response: %s", response));
    }
    return response;
  }

  /**
   * Function to set data in key pair value to json object Returns true if it's successful
   */
  public static boolean putSafely(JSONObject jsonObject, String key, Object object) {
    // Returns false instead of throwing when org.json rejects the key or value.
    try {
      jsonObject.put(key, object);
      return true;
    } catch (Exception e) {
      AppLog.error("d", String.format("Failed to set data to jsonObject, data with key - %s, Exception= %s", key, e.getLocalizedMessage()));
    }
    return false;
  }

  /**
   * Utility function responsible for writing all data into the jsonObject in key valuse pair for the current requested field
   */
  public final void writeField(JSONObject jsonObject, Field field, Object classType) {
    try {

      final JsonName fieldName = field.getAnnotation(JsonName.class);
      // A JsonName annotation replaces the Java field name as the JSON key.
      String jsonFieldName = fieldName != null ? fieldName.value() : field.getName();

      // if the json name is missing, we won't be able to store this field anywhere
      if (TextUtils.isEmpty(jsonFieldName)) {
        return;
      }

      Object value = null;
      // Accessibility is opened only for the read and then restored, so the field's flag is left
      // as it was found.
      boolean isAccessible = field.isAccessible();
      if (isAccessible) {
        value = field.get(classType);
      } else {
        field.setAccessible(true);
        value = field.get(classType);
        field.setAccessible(false);
      }

      TypeAdapter typeAdapter = getTypeAdapter(field.getType());
      boolean isSavedToMap = typeAdapter != null;
      // With a type adapter registered for the field's declared type, the raw value is put as is.
      // Without one, or if that put fails, the value goes to list handling and then nested
      // serialization.
      if (isSavedToMap) {
        isSavedToMap = putSafely(jsonObject, jsonFieldName, value);
      }

      if (!isSavedToMap && !writeListField(field, value, jsonFieldName, jsonObject)) {
        final String json = toJsonString(value);
        // The nested result is kept only when it is a non-empty JSON object string, so a null
        // value leaves the key absent.
        if (!TextUtils.isEmpty(json)) putSafely(jsonObject, jsonFieldName, new JSONObject(json));
      }
    } catch (Exception e) {
      AppLog.error("d", String.format("Serializing class= %s failed with exception= %s", classType.getClass(), e.getLocalizedMessage()));
    }
  }

  /**
   * Function to write list to json object, set it up as data list
   */
  public final boolean writeListField(Field field, Object value, String jsonFieldName, JSONObject jsonObject) {
    try {
      Class<?> classType = field.getType();
      // Only fields declared exactly as List or ArrayList are handled here, and other types fall
      // back to the caller's nested serialization.
      if (classType.equals(List.class) || classType.equals(ArrayList.class)) {
        final Iterator iterator = ((List) value).iterator();
        final JSONArray array = new JSONArray();
        while (iterator.hasNext()) {
          final Object object = iterator.next();
          final String json = toJsonString(object);
          if (!TextUtils.isEmpty(json)) array.put(new JSONObject(json));
        }
        putSafely(jsonObject, jsonFieldName, array);
        return true;
      }
    } catch (Exception ex) {
      // A null list throws on iterator(), is logged here, and returns false, so writeField tries
      // nested serialization instead.
      AppLog.error("d", String.format("Failed to save as a list with error message %s", ex.getLocalizedMessage()));
    }

    return false;
  }
}
