// Stand-in for Firebase Auth's AuthResult, the outcome of a successful sign-in: the phone number that is now signed in.
package com.google.firebase.auth;

public final class AuthResult
{
	final String mPhoneNumber;

	AuthResult(String phoneNumber)
	{
		mPhoneNumber = phoneNumber;
	}

	@Override
	public String toString()
	{
		return "AuthResult{phoneNumber=" + mPhoneNumber + "}";
	}
}
