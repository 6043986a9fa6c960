// Stand-in for Google Play services' common.api: Result, what a PendingResult gives: something with a Status.
package com.google.android.gms.common.api;

public interface Result
{
	Status getStatus();
}
