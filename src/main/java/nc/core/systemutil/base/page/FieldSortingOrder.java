/*
 * Pairs a field name with an ascending or descending direction, forming one entry of the
 * multi-field sort list an ordered page filter can carry.
 */
package nc.core.systemutil.base.page;

import nc.core.systemutil.enums.SortingOrderEnum;

public class FieldSortingOrder {

	private final String fieldName;

	private final SortingOrderEnum sortingOrder;

	public FieldSortingOrder(String fieldName, SortingOrderEnum sortingOrder) {
		this.fieldName = fieldName;
		this.sortingOrder = sortingOrder;
	}

	public String getFieldName() {
		return fieldName;
	}

	public SortingOrderEnum getSortingOrder() {
		return sortingOrder;
	}
}
