package app.json;

import org.json.JSONObject;

/**
 * Holds the adapter type that converts one json key to a value of a registered class.
 */
public final class TypeAdapters {

  private TypeAdapters() {
  }

  public interface TypeAdapter {
    /**
     * @return the value read from jsonObject under field, or null when it can't be adapted
     */
    Object adapt(String field, JSONObject jsonObject);
  }
}
