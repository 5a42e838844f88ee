/*
 * Stores field values keyed by FieldDescriptor in a FieldArrayMap and checks each value's type
 * against its descriptor before storing it. setField validates and stores, and clone rebuilds a
 * mutable copy through setField. makeImmutable freezes nested messages and the map once, after
 * which the frozen flag makes further calls do nothing. Equality and hashing depend on the map
 * contents alone.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet {
   public final FieldArrayMap fields;
   public static final int DEFAULT_VALUE;
   /**
    * Set by makeImmutable and never cleared; it stops a second freeze from repeating the work.
    */
   public boolean frozen;

   static {
      DEFAULT_VALUE = 0;
      new FieldSet(true);
   }

   public FieldSet() {
      this.fields = new FieldArrayMap(16);
   }

   /**
    * Creates an empty set that is already frozen. The boolean argument is not read, and the second
    * makeImmutable call returns at once because frozen is already true.
    */
   public FieldSet(boolean immutable) {
      FieldArrayMap map = new FieldArrayMap(0);
      this.fields = map;
      this.makeImmutable();
      this.makeImmutable();
   }

   /**
    * Throws IllegalArgumentException unless the value's class fits the descriptor's Java type,
    * selected by ordinal. Ordinals 0 to 5 need Integer, Long, Float, Double, Boolean and String in
    * that order; 6 accepts ByteSequence or byte[]; 7 accepts Integer or ProtoEnum; 8 accepts
    * ProtoMessage; any other ordinal throws. A null value fails first in requireNonNull.
    */
   public static final void checkValueType(FieldDescriptor descriptor, Object value) {
      FieldType type = descriptor.getFieldType();
      byte[] emptyBytes = ProtoInternal.EMPTY_BYTES;
      Objects.requireNonNull(value);
      FieldType doubleType = FieldType.DOUBLE;
      FieldJavaType intType = FieldJavaType.INT;
      mismatch: {
         boolean matches;
         switch (type.javaType.ordinal()) {
            case 0:
               matches = value instanceof Integer;
               break;
            case 1:
               matches = value instanceof Long;
               break;
            case 2:
               matches = value instanceof Float;
               break;
            case 3:
               matches = value instanceof Double;
               break;
            case 4:
               matches = value instanceof Boolean;
               break;
            case 5:
               matches = value instanceof String;
               break;
            case 6:
               if (!(value instanceof ByteSequence) && !(value instanceof byte[])) {
                  break mismatch;
               }
               return;
            case 7:
               if (!(value instanceof Integer) && !(value instanceof ProtoEnum)) {
                  break mismatch;
               }
               return;
            case 8:
               if (value instanceof ProtoMessage) {
                  return;
               }
               break mismatch;
            default:
               break mismatch;
         }

         if (matches) {
            return;
         }
      }

      throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n",
              Integer.valueOf(descriptor.getNumber()), descriptor.getFieldType().javaType, value.getClass().getName()));
   }

   /**
    * Walks the array-stored entries and freezes each nested GeneratedMessageBase through its
    * registered schema before marking it, then freezes the map itself.
    */
   public final void makeImmutable() {
      if (!this.frozen) {
         for(int i = 0; i < this.fields.arrayEntryCount(); ++i) {
            Map.Entry entry = this.fields.arrayEntryAt(i);
            if (entry.getValue() instanceof GeneratedMessageBase) {
               GeneratedMessageBase message = (GeneratedMessageBase)entry.getValue();
               SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
               message.markImmutable();
            }
         }

         this.fields.makeImmutable();
         this.frozen = true;
      }

   }

   /**
    * The copy starts mutable and takes entries from both the array part and the overflow map.
    * Going through setField re-checks every value and gives repeated fields new lists, while
    * single values are shared by reference.
    */
   @Override
   public final Object clone() {
      FieldSet copy = new FieldSet();

      for(int i = 0; i < this.fields.arrayEntryCount(); ++i) {
         Map.Entry entry = this.fields.arrayEntryAt(i);
         copy.setField((FieldDescriptor)entry.getKey(), entry.getValue());
      }

      SortedArrayMap source = this.fields;
      Iterable overflow;
      if (source.overflowEntries.isEmpty()) {
         overflow = collect.EmptyEntrySet.INSTANCE;
      } else {
         overflow = source.overflowEntries.entrySet();
      }

      for(Object item : overflow) {
         Map.Entry entry = (Map.Entry)item;
         copy.setField((FieldDescriptor)entry.getKey(), entry.getValue());
      }

      return copy;
   }

   /**
    * A repeated field needs a List, which is copied into a fresh ArrayList and checked element by
    * element. A bad element therefore throws before anything is stored, and later edits to the
    * caller's list do not reach this set.
    */
   public final void setField(FieldDescriptor descriptor, Object value) {
      if (descriptor.isRepeated()) {
         if (!(value instanceof List)) {
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
         }

         ArrayList list = new ArrayList();
         list.addAll((List)value);
         int index = 0;

         for(int count = list.size(); index < count; ++index) {
            Object element = list.get(index);
            checkValueType(descriptor, element);
         }

         value = list;
      } else {
         checkValueType(descriptor, value);
      }

      this.fields.putEntry(descriptor, value);
   }

   /**
    * The frozen flag plays no part, so a frozen set and a mutable set with equal maps compare
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (other instanceof FieldSet ? this.fields.equals(((FieldSet)other).fields) : false);
   }

   @Override
   public final int hashCode() {
      return this.fields.hashCode();
   }
}
