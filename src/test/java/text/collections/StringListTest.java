/*
 * Checks that StringList keeps items in insertion order, whether they arrive through the
 * constructor, addItem or the list returned by getItems, and that it rejects null items with
 * NullPointerException.
 */
package text.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class StringListTest {

    @Test
    public void keepsItemsInOrderInItsOwnList() {
        StringList list = new StringList("a");
        list.addItem("b");
        // Adding through getItems changes the StringList itself, so the getter is expected to
        // expose the live list.
        list.getItems().add("c");
        assertEquals(Arrays.asList("a", "b", "c"), list.getItems());

        // The no-argument constructor starts with an empty list.
        StringList empty = new StringList();
        empty.addItem("x");
        assertEquals(Arrays.asList("x"), empty.getItems());
    }

    @Test
    public void rejectsNull() {
        assertThrows(NullPointerException.class, () -> new StringList(null));
        assertThrows(NullPointerException.class, () -> new StringList().addItem(null));
    }
}
