// Stand-in for Google Play services' analytics: HitBuilders.EventBuilder, collects the fields of an event hit (category, action, label, custom dimensions).
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HitBuilders
{
	private HitBuilders()
	{
	}

	/**
	 * Fields are kept under the Measurement Protocol parameter names.
	 */
	public static class EventBuilder
	{
		private final Map<String, String> mFields = new LinkedHashMap<>();

		public EventBuilder setCategory(String category)
		{
			mFields.put("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action)
		{
			mFields.put("&ea", action);
			return this;
		}

		public EventBuilder setLabel(String label)
		{
			mFields.put("&el", label);
			return this;
		}

		public EventBuilder setCustomDimension(int index, String dimension)
		{
			mFields.put("&cd" + index, dimension);
			return this;
		}

		@Override
		public String toString()
		{
			return "EventBuilder" + mFields;
		}
	}
}
