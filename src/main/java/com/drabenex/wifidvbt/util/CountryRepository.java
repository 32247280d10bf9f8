package com.drabenex.wifidvbt.util;

import com.eltavan.dvb.DVBFrontEndPara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The countries offered for a scan and their DVB-T channel rasters. Entry 0 is the device's own
 * country, which DvbSearchActivity scans with its fixed quick list; the others are the countries
 * the app has flags for (uk and united_kingdom are one country), in the flags' order.
 */
public final class CountryRepository {
	/** UHF bands by channel bandwidth: 8 MHz 470-862 MHz, 7 MHz 526-694 MHz, 6 MHz 470-698 MHz. */
	private static final int[][] BANDS = { { 8, 470000, 862000 }, { 7, 526000, 694000 },
			{ 6, 470000, 698000 } };
	private static final String[] CODES = { "AR", "AU", "AT", "BR", "CA", "CL", "CN", "CO", "DK",
			"EE", "FI", "FR", "DE", "GR", "HU", "IR", "IT", "NL", "PA", "PE", "PL", "PT", "RU", "RS",
			"ES", "SE", "CH", "TW", "TH", "GB", "UA", "US", "VN" };
	private static final List SIX_MHZ = Arrays.asList("AR", "BR", "CA", "CL", "CO", "PA", "PE",
			"TW", "US");

	private CountryRepository() {
	}

	private static Country country(String code) {
		int[] band = BANDS[0];
		if ("AU".equals(code))
			band = BANDS[1];
		else if (SIX_MHZ.contains(code))
			band = BANDS[2];
		return new Country(code, band[0], band[1], band[2]);
	}

	public static List getCountryList() {
		List list = new ArrayList();
		list.add(country(Locale.getDefault().getCountry()));
		for (String code : CODES)
			list.add(country(code));
		return list;
	}

	/**
	 * Every channel centre of the country's band: the first is the band's lower edge plus half a
	 * channel, e.g. 474000 kHz with 8 MHz channels, and the last channel ends at the upper edge.
	 */
	public static List getTransponders(Country country) {
		List list = new ArrayList();
		int half = country.bandwidth * 500;
		for (int khz = country.lowKhz + half; khz + half <= country.highKhz; khz += 2 * half) {
			DVBFrontEndPara para = new DVBFrontEndPara();
			para.frequency = khz;
			para.bandwidth = country.bandwidth;
			list.add(para);
		}
		return list;
	}
}
