/*
 * Codes that paging checks attach to exceptions when they reject arguments.
 */
package nc.core.util.enums;

public enum MessageCodes {
	GEN_PagingInvalid, GEN_PageNumInvalid, GEN_PageSizeInvalid
}
