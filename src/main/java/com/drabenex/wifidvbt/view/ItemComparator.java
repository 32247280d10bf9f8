/*
 * Sorts OrderedItem objects by ascending order field; compare casts both arguments, so other types
 * throw.
 */
package com.drabenex.wifidvbt.view;

import java.util.Comparator;

class ItemComparator implements Comparator {

	public int compareItems(OrderedItem item1, OrderedItem item2) {
		return item1.order - item2.order;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareItems((OrderedItem) lhs, (OrderedItem) rhs);
	}
}
