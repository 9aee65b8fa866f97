/*
 * Checks the paging helpers that turn 1-based page numbers into zero-based Spring Data page
 * requests, row offsets, page counts and sorts. Filters flow into newPageRequest or newSort,
 * offsets and counts come from static arithmetic, and bad numbers or sizes surface as
 * GeneralException, whose message code assertCode compares. The empty page request is a single
 * shared instance.
 */
package nc.core.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;

import nc.core.systemutil.base.page.FieldSortingOrder;
import nc.core.systemutil.base.page.OrderedPageFilter;
import nc.core.systemutil.base.page.PagedFilter;
import nc.core.systemutil.enums.SortingOrderEnum;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.junit.Test;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.domain.Sort.Direction;

public class PageRequestUtilsTest {

	@Test
	public void bounds() {
		// Page 3 of size 20 starts at row (3 - 1) * 20 = 40.
		assertEquals(Integer.valueOf(40), PageRequestUtils.getFirstResult(3, 20));
		assertEquals(Integer.valueOf(40), PageRequestUtils.getFirstResult(new PagedFilter(3, 20)));
		// With 45 rows in total, page 3 spans 40 up to 45, so the last row is clipped to the total
		// instead of reaching 60.
		assertEquals(40, PageRequestUtils.getFirstResult(45, new PagedFilter(3, 20)));
		assertEquals(45, PageRequestUtils.getLastResult(45, new PagedFilter(3, 20)));
		// Page 4 would start at 60, past the 45 rows, and the asserted bounds fall back to 0 and
		// 20, the first page.
		assertEquals(0, PageRequestUtils.getFirstResult(45, new PagedFilter(4, 20)));
		assertEquals(20, PageRequestUtils.getLastResult(45, new PagedFilter(4, 20)));
	}

	@Test
	public void firstResultOfPageRequest() {
		// Zero-based page index 0 maps to offset 0, and index 2 to 2 * 20 = 40.
		assertEquals(Integer.valueOf(0), PageRequestUtils.getFirstResult(PageRequestUtils.newPageRequest(1, 20)));
		assertEquals(Integer.valueOf(40), PageRequestUtils.getFirstResult(PageRequestUtils.newPageRequest(3, 20)));
	}

	@Test
	public void count() {
		// Forty-five rows at 20 per page round up to 3 pages, while 40 rows fill exactly 2.
		assertEquals(3, PageRequestUtils.getPageCount(45, 20));
		assertEquals(2, PageRequestUtils.getPageCount(40, 20));
		// Offset 40 begins the third page: 40 / 20 + 1 = 3.
		assertEquals(3, PageRequestUtils.getPageNumber(40, 20));
	}

	@Test
	public void pageRequest() {
		Sort byName = Sort.by("name");
		// Page 3 becomes zero-based index 2, and the size and sort pass through unchanged.
		assertEquals(PageRequest.of(2, 20), PageRequestUtils.newPageRequest(new PagedFilter(3, 20)));
		assertEquals(PageRequest.of(2, 20, byName), PageRequestUtils.newPageRequest(new PagedFilter(3, 20), byName));
		assertEquals(PageRequest.of(0, 5), PageRequestUtils.newPageRequest(1, 5));
		// A null direction gives ascending order.
		assertEquals(PageRequest.of(1, 5, Direction.ASC, "name"), PageRequestUtils.newPageRequest(2, 5, null, "name"));
		assertEquals(PageRequest.of(1, 5, Direction.DESC, "name"),
				PageRequestUtils.newPageRequest(2, 5, Direction.DESC, "name"));
	}

	@Test
	public void sorted() {
		// With no sort list set, orderBy and the desc direction give a single descending sort.
		OrderedPageFilter filter = new OrderedPageFilter(2, 10, "name", SortingOrderEnum.desc);
		assertEquals(PageRequest.of(1, 10, Direction.DESC, "name"), PageRequestUtils.newPageRequest(filter));

		filter.setSortingOrderList(Arrays.asList(new FieldSortingOrder("a", SortingOrderEnum.asc),
				new FieldSortingOrder("b", SortingOrderEnum.desc)));
		// Once a list is set it replaces orderBy, producing one order per entry in list order.
		assertEquals(Sort.by(Sort.Order.asc("a"), Sort.Order.desc("b")), PageRequestUtils.newSort(filter));

		// No field, no direction and no list yield an unsorted Sort.
		assertEquals(Sort.unsorted(), PageRequestUtils.newSort(new OrderedPageFilter(1, 10, null, null)));
	}

	@Test
	public void filters() {
		// An empty orderBy falls back to the default field "id", and a null direction to asc.
		OrderedPageFilter filter = PageRequestUtils.newOrderedPageFilter(1, 10, "", "id", null);
		assertEquals("id", filter.getOrderBy());
		assertEquals(SortingOrderEnum.asc, filter.getSortingOrder());
		assertEquals("name", PageRequestUtils.newOrderedPageFilter(1, 10, "name", "id", null).getOrderBy());
		// A null orderBy with an empty default leaves no sort field, which is rejected as
		// GEN_PagingInvalid.
		assertCode(MessageCodes.GEN_PagingInvalid, () -> PageRequestUtils.newOrderedPageFilter(1, 10, null, "", null));

		PagedFilter paged = PageRequestUtils.newPagedFilter(2, 15);
		// Page 2 of size 15 starts at offset 15.
		assertEquals(Integer.valueOf(15), PageRequestUtils.getFirstResult(paged));
		assertCode(MessageCodes.GEN_PageSizeInvalid, () -> PageRequestUtils.newPagedFilter(1, 0));
	}

	@Test
	public void verify() {
		// Null and zero page numbers and sizes are each rejected with their own code, and the
		// offset and request builders report the same codes.
		assertCode(MessageCodes.GEN_PageNumInvalid, () -> PageRequestUtils.verifyPaging(null, 10));
		assertCode(MessageCodes.GEN_PageNumInvalid, () -> PageRequestUtils.verifyPaging(0, 10));
		assertCode(MessageCodes.GEN_PageSizeInvalid, () -> PageRequestUtils.verifyPaging(1, null));
		assertCode(MessageCodes.GEN_PageSizeInvalid, () -> PageRequestUtils.verifyPaging(1, 0));
		assertCode(MessageCodes.GEN_PageNumInvalid, () -> PageRequestUtils.getFirstResult(0, 10));
		assertCode(MessageCodes.GEN_PageNumInvalid, () -> PageRequestUtils.newPageRequest(new PagedFilter(0, 10)));
		assertCode(MessageCodes.GEN_PageSizeInvalid, () -> PageRequestUtils.newPageRequest(1, 0));
		assertCode(MessageCodes.GEN_PageSizeInvalid, () -> PageRequestUtils.newPageRequest(1, 0, null));
	}

	@Test
	public void empty() {
		// The empty request is one shared instance with page size 0 and offset 0.
		Pageable empty = PageRequestUtils.getEmptyPageRequest();
		assertSame(PageRequestUtils.EmptyPage.INSTANCE, empty);
		assertEquals(0, empty.getPageSize());
		assertEquals(0, empty.getOffset());
	}

	/**
	 * Fails if the call returns normally. A GeneralException is caught and its code compared,
	 * while any other exception, including the AssertionError thrown by fail, propagates and fails
	 * the test.
	 */
	private static void assertCode(MessageCodes code, Runnable call) {
		try {
			call.run();
			fail("expected " + code);
		} catch (GeneralException e) {
			assertEquals(code, e.getMessageCode());
		}
	}
}
