/*
 * Mirrors three string resource ids for code in this package; the tests read
 * interstitial_ad_unit_id through Context.getString to check the interstitial's unit id.
 */
package com.bridefen.common;

/**
 * Each constant copies the R.string field of the same name. Renaming or removing a string in the
 * resources requires changing the matching line here.
 */
public final class StringIds {

	public static final int admob_app_id = R.string.admob_app_id;

	public static final int interstitial_ad_unit_id = R.string.interstitial_ad_unit_id;

	public static final int version = R.string.version;
}
