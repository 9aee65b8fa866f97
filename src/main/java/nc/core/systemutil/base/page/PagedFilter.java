package nc.core.systemutil.base.page;

/**
 * A page of results; the page is 1-based.
 */
public class PagedFilter {

	private final Integer page;

	private final Integer pageSize;

	public PagedFilter(Integer page, Integer pageSize) {
		this.page = page;
		this.pageSize = pageSize;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}
}
