/*
 * Orders field elements by ascending display index; a null on either side makes the comparison
 * return -1.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import com.welmerex.interfaces.bean.biz.FieldElement;

import java.util.Comparator;

class FieldElmComparator implements Comparator<FieldElement> {
		
	public int compare(FieldElement o1, FieldElement o2) {
		if (o1 == null || o2 == null) {
			return -1;
		}
		return o1.getDisplayIndex() - o2.getDisplayIndex();
	}
}
