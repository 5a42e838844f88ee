/*
 * Reflection type helpers for the json code. getRawType reduces any supported Type to the Class it
 * erases to. resolve converts a ParameterizedType into ParameterizedTypeView, which keeps its own
 * array copies and compares equal to any ParameterizedType with the same owner, raw type and
 * arguments.
 */
package app.json;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

public final class TypeUtils {

  private TypeUtils() {
  }

  /**
   * @return the class that type erases to, Object for a type variable
   */
  public static Class<?> getRawType(Type type) {
    if (type instanceof Class<?>) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      Type component = ((GenericArrayType) type).getGenericComponentType();
      // Builds a zero-length array of the erased component to get its array class: List<String>[]
      // gives List[].class.
      return java.lang.reflect.Array.newInstance(getRawType(component), 0).getClass();
    }
    if (type instanceof WildcardType) {
      // Uses the first upper bound. For a ? super X wildcard that bound is Object.
      return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }
    if (type instanceof TypeVariable) {
      return Object.class;
    }
    // Any other Type implementation is rejected.
    throw new IllegalArgumentException("Unsupported type " + type);
  }

  /**
   * A parameterized type becomes a {@link ParameterizedTypeView}; any other type is returned as it is.
   */
  public static Type resolve(Type type) {
    // A type that is already a view is returned unchanged, so repeated calls don't wrap it again.
    if (type instanceof ParameterizedType && !(type instanceof ParameterizedTypeView)) {
      ParameterizedType parameterized = (ParameterizedType) type;
      return new ParameterizedTypeView(parameterized.getOwnerType(), parameterized.getRawType(),
          parameterized.getActualTypeArguments());
    }
    return type;
  }

  public static final class ParameterizedTypeView implements ParameterizedType {
    private final Type ownerType;
    private final Type rawType;
    private final Type[] typeArguments;

    public ParameterizedTypeView(Type ownerType, Type rawType, Type... typeArguments) {
      this.ownerType = ownerType;
      this.rawType = rawType;
      // Copying here and in the getter keeps the argument array safe from changes by the caller or
      // later readers.
      this.typeArguments = typeArguments.clone();
    }

    @Override public Type[] getActualTypeArguments() {
      return typeArguments.clone();
    }

    @Override public Type getRawType() {
      return rawType;
    }

    @Override public Type getOwnerType() {
      return ownerType;
    }

    @Override public boolean equals(Object other) {
      if (!(other instanceof ParameterizedType)) {
        return false;
      }
      ParameterizedType that = (ParameterizedType) other;
      // Compares through the ParameterizedType interface, so equality works against other
      // implementations such as the JDK's.
      return Objects.equals(ownerType, that.getOwnerType()) && Objects.equals(rawType, that.getRawType())
          && Arrays.equals(typeArguments, that.getActualTypeArguments());
    }

    @Override public int hashCode() {
      return Arrays.hashCode(typeArguments) ^ Objects.hashCode(rawType) ^ Objects.hashCode(ownerType);
    }

    @Override public String toString() {
      // The owner type is left out. For Map with String and Integer arguments, this gives
      // java.util.Map<java.lang.String, java.lang.Integer>.
      StringBuilder sb = new StringBuilder(rawType.getTypeName());
      if (typeArguments.length > 0) {
        sb.append('<');
        for (int i = 0; i < typeArguments.length; i++) {
          // The separator is written only before the second and later arguments.
          sb.append(i == 0 ? "" : ", ").append(typeArguments[i].getTypeName());
        }
        sb.append('>');
      }
      return sb.toString();
    }
  }
}
