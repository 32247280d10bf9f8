/*
 * Pairs a data object with an integer sort key and a selection flag.
 */
package com.drabenex.wifidvbt.view;

class OrderedItem {
	Object data;
	int order;
	boolean selected;
}
