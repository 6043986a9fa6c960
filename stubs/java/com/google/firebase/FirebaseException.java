// Stand-in for Firebase's FirebaseException, the base of the errors Firebase reports (e.g. a phone number it cannot verify, a wrong SMS code).
package com.google.firebase;

public class FirebaseException extends Exception
{
	public FirebaseException(String message)
	{
		super(message);
	}
}
