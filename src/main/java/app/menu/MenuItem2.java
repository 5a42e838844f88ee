/*
 * Menu item with no stored fields whose text, icon and listener are all null. equals treats any
 * two MenuItem2 instances as equal, because each of its three checks compares null with null and
 * Objects.equals(null, null) is true. toString always returns the same fixed text.
 */
package app.menu;

import java.util.Objects;

/**
 * A menu item whose text, icon and click listener are all unset.
 */
public final class MenuItem2 {

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem2)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        return "MenuItem(text=null, icon=null, onClickListener=null)";
    }
}
