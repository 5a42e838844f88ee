package app.json;

import androidx.annotation.Nullable;

import app.util.AppLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converter that bridges json strings and live objects
 * <p>
 * serialize from any object to a json string and de-serialize from a json string to a live object.
 *
 */

public final class JsonConverter {

  public JsonSerializer serializer;
  public JsonDeserializer deserializer;

  /**
   * By default all non-transient, non-static fields are converted, not only those marked JsonExposed.
   */
  public JsonConverter() {
    this(false);
  }

  /**
   * Serialize from any object to a json string and de-serialize from a json string to a live object.
   */
  public JsonConverter(Boolean convertWithAnnonation) {
    serializer = new JsonSerializer(convertWithAnnonation);
    deserializer = new JsonDeserializer(convertWithAnnonation);
  }

  /**
   * Serializes live object data to a json string
   *
   * @param classType instance of class that's going to serialized
   * @return response as json string if successful else null
   */
  @Nullable public final String toJson(final Object classType) {
    return serializer.toJsonString(classType);
  }

  /**
   * Deserializes json string data to live object. This funciton can deserialize list data also.
   *
   * @param jsonString jsonString of actual class object
   * @param classType  actual class type
   * @return On Success instance of actual class else null
   */
  @Nullable public final <T> T fromJson(final String jsonString, final Type classType) {

    // Null input, malformed JSON or any parse exception all give null rather than a thrown
    // exception.
    Object result = null;
    if (jsonString != null) {
      try {
        // After trimming, a leading "[" selects list parsing. classType must then be a
        // ParameterizedType whose first argument is the element type, such as List of Foo. A plain
        // Class fails the cast, the failure is logged, and null is returned.
        if (jsonString.trim().startsWith("[")) {
          final JSONArray array = new JSONArray(jsonString);
          try {
            result = deserializer.parseList(array, (ParameterizedType) classType);
          } catch (Exception ex) {
            AppLog.error("c", String.format("de-Serializing data= %s failed with exception= %s", array.toString(),
                ex.getLocalizedMessage()));
          }
        } else {
          result = deserializer.parseObject(new JSONObject(jsonString), classType);
        }
      } catch (Exception e) {
        AppLog.error("c",
            String.format("Failed to convert json to class type = %s, exception = %s", classType.toString(), e.getLocalizedMessage()));
      }
    }

    // Unchecked cast, so a mismatch between T and the parsed object surfaces as a
    // ClassCastException at the caller.
    return (T) result;
  }
}
