package app.async;

import java.util.List;

/**
 * A repeated field's list; a list that is not modifiable is replaced by a mutable copy before a write.
 */
public interface ProtoList extends List {
    boolean isModifiable();

    ProtoList mutableCopyWithCapacity(int capacity);
}
