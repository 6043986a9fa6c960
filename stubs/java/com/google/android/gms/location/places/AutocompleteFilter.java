// Stand-in for Google Play services' location.places: AutocompleteFilter, limits autocomplete predictions (here: to one country).
package com.google.android.gms.location.places;

public final class AutocompleteFilter
{
	final String mCountry;

	private AutocompleteFilter(String country)
	{
		mCountry = country;
	}

	public static final class Builder
	{
		private String mCountry;

		public Builder setCountry(String country)
		{
			mCountry = country;
			return this;
		}

		public AutocompleteFilter build()
		{
			return new AutocompleteFilter(mCountry);
		}
	}
}
