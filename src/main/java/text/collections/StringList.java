/*
 * Wraps a growable list of non-null strings; the one-argument constructor starts the list with
 * that single item.
 */
package text.collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StringList {
    private ArrayList<String> items = new ArrayList<>();

    public StringList() {

    }

    public void addItem(String elem) {
        Intrinsics.checkNotNullParameter(elem, "elem");

        items.add(elem);
    }

    /**
     * Returns the live backing list, so changes made by callers change this object.
     */
    public ArrayList<String> getItems() {
        return items;
    }

    public StringList(String elem) {
        Intrinsics.checkNotNullParameter(elem, "elem");

        addItem(elem);
    }
}
