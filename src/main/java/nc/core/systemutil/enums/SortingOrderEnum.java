/*
 * Sort directions, ascending or descending, that page filters attach to fields.
 */
package nc.core.systemutil.enums;

public enum SortingOrderEnum {
	asc, desc
}
