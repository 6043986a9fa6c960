// Stand-in for Google Play services' location.places: AutocompletePrediction, one suggestion (place id, primary and secondary text, place types).
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;
import java.util.Locale;

/**
 * A given style marks where the typed text was found, as the real predictions do.
 */
public final class AutocompletePrediction
{
	private final PlaceList.Entry mEntry;
	private final String mQuery;

	AutocompletePrediction(PlaceList.Entry entry, String query)
	{
		mEntry = entry;
		mQuery = query;
	}

	public String getPlaceId()
	{
		return mEntry.placeId;
	}

	public CharSequence getPrimaryText(CharacterStyle matchStyle)
	{
		return styled(mEntry.primaryText, matchStyle);
	}

	public CharSequence getSecondaryText(CharacterStyle matchStyle)
	{
		return styled(mEntry.secondaryText, matchStyle);
	}

	public List<Integer> getPlaceTypes()
	{
		return mEntry.types;
	}

	private CharSequence styled(String text, CharacterStyle matchStyle)
	{
		int start = text.toLowerCase(Locale.ROOT).indexOf(mQuery.toLowerCase(Locale.ROOT));
		if (matchStyle == null || start < 0)
		{
			return text;
		}
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + mQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	@Override
	public String toString()
	{
		return "AutocompletePrediction{" + mEntry.placeId + ": " + mEntry.primaryText + ", " + mEntry.secondaryText + "}";
	}
}
