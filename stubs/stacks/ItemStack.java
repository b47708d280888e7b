// Stands in for a renamed stack (stacks.ItemStack, Ktor's internal Stack style): items in push order, the last on top.
package stacks;

import java.util.ArrayList;

public final class ItemStack {
    public final ArrayList<Object> items;

    public ItemStack(int initialCapacity) {
        items = new ArrayList<>(initialCapacity);
    }
}
