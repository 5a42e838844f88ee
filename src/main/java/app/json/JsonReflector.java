package app.json;

import androidx.annotation.Nullable;

import app.json.TypeAdapters.TypeAdapter;
import app.util.AppLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * JsonReflector reflects on the fields of the object or {@link Type} with the following behavior:
 * <ul>
 *     <li> Transient and static fields are always skipped</li>
 *     <li> If annotations are required, then skip fields with no {@link JsonExposed} annotation</li>
 *     <li> else, consider all fields</li>
 * </ul>
 */

public abstract class JsonReflector {
  public boolean requireAnnotation;

  public TypeAdapterMap typeAdapters;

  public com.facebook.common.e_2 instantiator;

  public JsonReflector(boolean requireAnnotation) {
    this.requireAnnotation = requireAnnotation;
  }

  /**
   * Transient and static fields are excluded even when they carry JsonExposed. With
   * requireAnnotation false, every non-transient, non-static field is included.
   */
  public final boolean shouldInclude(Field fieldAttributes) {
    if (Modifier.isTransient(fieldAttributes.getModifiers())
        || Modifier.isStatic(fieldAttributes.getModifiers())) {
      return false;
    }
    return !requireAnnotation || (fieldAttributes.getAnnotation(JsonExposed.class) != null);
  }

  @Nullable
  public final TypeAdapter getTypeAdapter(Class<?> ClassType) {
    // The map is created on first use. A null result means no adapter is registered for this
    // class, and callers fall back to reflection.
    if (typeAdapters == null) {
      typeAdapters = new TypeAdapterMap();
    }
    if (typeAdapters.containsKey(ClassType) && typeAdapters.get(ClassType) != null) {
      return typeAdapters.get(ClassType);
    }

    return null;
  }

  /**
   * Tries the declared no-arg constructor first, then instantiator with the loaded class. Returns
   * null when the class cannot be loaded or both attempts fail.
   */
  @Nullable public final Object newInstance(Type classType) {

    Class outerClass = null;
    try {
      // Type.toString of a plain class gives "class " plus its name, and stripping that prefix
      // leaves a name Class.forName accepts. A parameterized type's string keeps its type
      // arguments, so forName throws and outerClass stays null. The method then returns null.
      String className = classType.toString();
      if (className.startsWith("class ")) {
        className = className.substring("class ".length());
      }

      outerClass = Class.forName(className);
      Constructor ctor = null;
      try {
        ctor = outerClass.getDeclaredConstructor();
      } catch (NoSuchMethodException e) {
        AppLog.error("a", String.format(
            "Default constructor is missing for classType - %s. exception - %s. please provide it for better work flow", classType,
            e));
      }

      if (ctor != null) {
        // Accessibility is put back after the call, so the constructor is not left accessible.
        boolean ctoeAccessible = ctor.isAccessible();
        if (ctoeAccessible) {
          // already accessible
          return ctor.newInstance();
        } else {
          // do not keep accessible
          ctor.setAccessible(true);
          Object instance = ctor.newInstance();
          ctor.setAccessible(false);
          return instance;
        }
      }
    } catch (Throwable t) {
      AppLog.error("a", String.format("Failed creating class instance classType: %s, Can't find Constructor. exception - %s", classType, t));
    }

    try {
      if (instantiator == null) {
        instantiator = new com.facebook.common.e_2();
      }

      if (outerClass != null) {
        return instantiator.h(outerClass);
      } else {
        AppLog.error("a", "outerClass is null");
      }
    } catch (Exception e) {
      AppLog.error("a", String.format("Unable to invoke no-args constructor for %s. exception - %s", classType, e));
    }

    return null;
  }

  /**
   * Returns only the fields declared by the runtime class itself, not inherited ones. Returns null
   * if reflection throws.
   */
  public final Field[] getInstanceFields(Object classType) {
    if (instantiator == null) {
      instantiator = new com.facebook.common.e_2();
    }

    Field[] declaredFields;
    try {
      declaredFields = classType.getClass().getDeclaredFields();
    } catch (Exception e) {
      AppLog.error("e", e.getLocalizedMessage());
      declaredFields = null;
    }
    return declaredFields;
  }
}
