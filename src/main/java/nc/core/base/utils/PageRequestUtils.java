/*
 * Converts one-based page numbers from paging filters into Spring Data PageRequest and Sort
 * objects, and computes offsets, page counts and result bounds for manual paging. Each page-number
 * path that goes through verifyPaging rejects null or non-positive page and size values with a
 * GeneralException before subtracting one to get Spring's zero-based index. Sorting comes either
 * from a list of field orders or from a single orderBy field. EmptyPage supplies a shared
 * zero-sized Pageable.
 */
package nc.core.base.utils;

import java.util.List;
import java.util.stream.Collectors;

import nc.core.systemutil.base.page.OrderedPageFilter;
import nc.core.systemutil.base.page.PagedFilter;
import nc.core.systemutil.enums.SortingOrderEnum;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.domain.Sort.Direction;
import org.springframework.data.domain.Sort.Order;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class PageRequestUtils {

	private PageRequestUtils() {
		// nothing to do...
	}

	/**
	 * PageRequest pages are zero-based, so one is added to match the one-based helper; index 2
	 * with size 10 gives offset 20.
	 */
	public static Integer getFirstResult(PageRequest pageRequest) {
		return getFirstResult(pageRequest.getPageNumber() + 1, pageRequest.getPageSize());
	}

	public static Integer getFirstResult(PagedFilter filter) {
		return getFirstResult(filter.getPage(), filter.getPageSize());
	}

	/**
	 * Page is one-based: page 3, size 10 gives offset 20.
	 */
	public static Integer getFirstResult(int page, int pageSize) {
		verifyPaging(page, pageSize);
		page--;
		return pageSize * page;
	}

	/**
	 * The index of the first result of the filter's page, or 0 if that index is
	 * not below the total count.
	 */
	public static int getFirstResult(long totalCount, PagedFilter pagedFilter) {
		// A page past the end falls back to the first page: total 25, page 4, size 10 gives 30,
		// which is not below 25, so 0.
		int firstResult = PageRequestUtils.getFirstResult(pagedFilter);
		return (firstResult >= totalCount ? 0 : firstResult);
	}

	/**
	 * The index after the last result of the filter's page, capped at the total
	 * count.
	 */
	public static int getLastResult(long totalCount, PagedFilter pagedFilter) {
		// Total 25, size 10: page 2 gives 20, page 3 gives 25 because only 5 remain, and page 4
		// resets to first result 0 and so gives 10.
		int firstResult = PageRequestUtils.getFirstResult(totalCount, pagedFilter);
		if ((totalCount - firstResult) < pagedFilter.getPageSize()) {
			return (int) totalCount;
		}
		return (pagedFilter.getPageSize() + firstResult);

	}

	/**
	 * Rounds up: 25 items at size 10 give 2 full pages plus 1. A page size of 0 throws
	 * ArithmeticException.
	 */
	public static long getPageCount(long totalCount, int pageSize) {
		long remainder = totalCount % pageSize;
		return (totalCount / pageSize) + (remainder == 0 ? 0 : 1);
	}

	public static PageRequest newPageRequest(PagedFilter filter) {
		return newPageRequest(filter, Sort.unsorted());
	}

	public static PageRequest newPageRequest(PagedFilter filter, Sort sort) {
		int page = filter.getPage();
		int size = filter.getPageSize();

		verifyPaging(page, size);

		// Page index is zero based.
		page--;

		return PageRequest.of(page, size, sort);
	}

	public static PageRequest newPageRequest(OrderedPageFilter filter) {
		Sort sort = newSort(filter);
		return newPageRequest(filter, sort);
	}

	/**
	 * A non-empty sorting order list takes precedence and orderBy is then ignored; any order other
	 * than asc, including null, becomes DESC.
	 */
	public static Sort newSort(OrderedPageFilter filter) {
		if (!CollectionUtils.isEmpty(filter.getSortingOrderList())) {
			List<Order> orderList = filter.getSortingOrderList().stream()
					.map(value -> new Order(
							value.getSortingOrder() == SortingOrderEnum.asc ? Direction.ASC : Direction.DESC,
							value.getFieldName()))
					.collect(Collectors.toList());

			return Sort.by(orderList);
		}
		// With no list and an empty orderBy the result is unsorted.
		if (StringUtils.isEmpty(filter.getOrderBy())) {
			return Sort.unsorted();
		}
		return new Sort(filter.getSortingOrder() == SortingOrderEnum.asc ? Direction.ASC : Direction.DESC,
				filter.getOrderBy());
	}

	public static PageRequest newPageRequest(Integer page, Integer size) {
		verifyPaging(page, size);
		int pageIndex = page - 1;
		return PageRequest.of(pageIndex, size);
	}

	public static PageRequest newPageRequest(Integer page, Integer size, Direction direction, String... properties) {
		verifyPaging(page, size);
		int pageIndex = page - 1;

		// A null direction sorts ascending.
		return PageRequest.of(pageIndex, size, direction == null ? Direction.ASC : direction, properties);
	}

	public static OrderedPageFilter newOrderedPageFilter(Integer page, Integer pageSize, String orderBy,
			String defaultOrderBy, SortingOrderEnum sortingOrder) {

		// An empty orderBy falls back to the default, and a null sorting order becomes asc; page
		// and size are passed on without verifyPaging.
		String orderByOrDefault = (StringUtils.isEmpty(orderBy) ? defaultOrderBy : orderBy);
		if (StringUtils.isEmpty(orderByOrDefault)) {
			throw new GeneralException(MessageCodes.GEN_PagingInvalid, "Order by not set");
		}
		return new OrderedPageFilter(page, pageSize, orderByOrDefault,
				sortingOrder == null ? SortingOrderEnum.asc : sortingOrder);
	}

	public static PagedFilter newPagedFilter(Integer page, Integer pageSize) {
		verifyPaging(page, pageSize);
		return new PagedFilter(page, pageSize);
	}

	/**
	 * Each argument has its own message code, so callers can tell a bad page number from a bad
	 * size.
	 */
	public static void verifyPaging(Integer page, Integer size) {
		if (page == null || page <= 0) {
			throw new GeneralException(MessageCodes.GEN_PageNumInvalid, "Page number must be positive");
		}

		if (size == null || size <= 0) {
			throw new GeneralException(MessageCodes.GEN_PageSizeInvalid, "Page size must be positive");
		}
	}

	/**
	 * Converts a zero-based offset to a one-based page: offset 25, length 10 gives page 3. A
	 * length of 0 throws ArithmeticException.
	 */
	public static int getPageNumber(int offset, int length) {
		return (offset / length) + 1;
	}

	public static Pageable getEmptyPageRequest() {
		return EmptyPage.INSTANCE;
	}

	/**
	 * Shared stateless Pageable with page, size and offset all 0; its sort and navigation methods
	 * return null rather than another Pageable.
	 */
	public static class EmptyPage implements Pageable {

		public static final EmptyPage INSTANCE = new EmptyPage();

		@Override
		public int getPageNumber() {
			return 0;
		}

		@Override
		public int getPageSize() {
			return 0;
		}

		@Override
		public long getOffset() {
			return 0;
		}

		@Override
		public Sort getSort() {
			return null;
		}

		@Override
		public Pageable next() {
			return null;
		}

		@Override
		public Pageable previousOrFirst() {
			return null;
		}

		@Override
		public Pageable first() {
			return null;
		}

		@Override
		public boolean hasPrevious() {
			return false;
		}

	}
}
