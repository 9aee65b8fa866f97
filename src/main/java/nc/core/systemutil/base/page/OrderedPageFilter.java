package nc.core.systemutil.base.page;

import java.util.List;

import nc.core.systemutil.enums.SortingOrderEnum;

/**
 * A page sorted by one field, or by a list of fields, which takes precedence when not empty.
 */
public class OrderedPageFilter extends PagedFilter {

	private final String orderBy;

	private final SortingOrderEnum sortingOrder;

	private List<FieldSortingOrder> sortingOrderList;

	public OrderedPageFilter(Integer page, Integer pageSize, String orderBy, SortingOrderEnum sortingOrder) {
		super(page, pageSize);
		this.orderBy = orderBy;
		this.sortingOrder = sortingOrder;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public SortingOrderEnum getSortingOrder() {
		return sortingOrder;
	}

	public List<FieldSortingOrder> getSortingOrderList() {
		return sortingOrderList;
	}

	public void setSortingOrderList(List<FieldSortingOrder> sortingOrderList) {
		this.sortingOrderList = sortingOrderList;
	}
}
