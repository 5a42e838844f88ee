package app.async;

import java.util.List;

/**
 * A repeated int field's list.
 */
public interface IntList extends List {
}
