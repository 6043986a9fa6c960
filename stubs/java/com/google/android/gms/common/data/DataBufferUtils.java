// Stand-in for Google Play services' common.data: DataBufferUtils, copies a DataBuffer into a list and releases it.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils
{
	private DataBufferUtils()
	{
	}

	/**
	 * The items stay usable after the buffer is released: they are immutable values here.
	 */
	public static <T> ArrayList<T> freezeAndClose(DataBuffer<T> buffer)
	{
		ArrayList<T> items = new ArrayList<>(buffer.getCount());
		for (int i = 0; i < buffer.getCount(); i++)
		{
			items.add(buffer.get(i));
		}
		buffer.release();
		return items;
	}
}
