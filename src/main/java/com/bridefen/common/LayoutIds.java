package com.bridefen.common;

/**
 * Each constant copies the R.layout field of the same name. Renaming or removing a layout in the
 * resources requires changing the matching line here.
 */
public final class LayoutIds {

	/**
	 * AboutDialog shows this layout.
	 */
	public static final int about = R.layout.about;
}
