package com.drabenex.wifidvbt.util;

import java.util.Locale;

/**
 * A country of the scan list: its locale (the scan takes its ISO3 code) and its DVB-T UHF band
 * plan, the channel bandwidth in MHz and the band's edges in kHz.
 */
public class Country {
	private final Locale locale;
	final int bandwidth;
	final int lowKhz;
	final int highKhz;

	Country(String countryCode, int bandwidth, int lowKhz, int highKhz) {
		this.locale = new Locale("", countryCode);
		this.bandwidth = bandwidth;
		this.lowKhz = lowKhz;
		this.highKhz = highKhz;
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * The English name shown in the country list; "Default" for a locale without a country.
	 */
	public String getName() {
		String name = locale.getDisplayCountry(Locale.ENGLISH);
		return name.length() == 0 ? "Default" : name;
	}
}
