// Stand-in for Google Play services' location.places: AutocompletePredictionBuffer, the predictions of one autocomplete call with its Status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class AutocompletePredictionBuffer extends DataBuffer<AutocompletePrediction> implements Result
{
	private final Status mStatus;

	AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions)
	{
		super(predictions);
		mStatus = status;
	}

	@Override
	public Status getStatus()
	{
		return mStatus;
	}
}
