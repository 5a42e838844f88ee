package app.async;

import java.util.AbstractMap;

/**
 * The entries of a {@link MapEntrySetView} as a list; its array holds key then value per entry.
 */
public final class EntrySetList extends ImmutableListBase {
    public final MapEntrySetView view;

    public EntrySetList(MapEntrySetView view) {
        this.view = view;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, view.size);
        return new AbstractMap.SimpleImmutableEntry(view.entries[2 * index], view.entries[2 * index + 1]);
    }

    @Override
    public int size() {
        return view.size;
    }
}
