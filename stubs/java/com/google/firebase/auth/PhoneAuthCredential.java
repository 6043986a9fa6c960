// Stand-in for Firebase Auth's PhoneAuthCredential, a verification id with the SMS code the user typed.
package com.google.firebase.auth;

public final class PhoneAuthCredential
{
	final String mVerificationId;
	final String mSmsCode;

	PhoneAuthCredential(String verificationId, String smsCode)
	{
		mVerificationId = verificationId;
		mSmsCode = smsCode;
	}

	@Override
	public String toString()
	{
		return "PhoneAuthCredential{verificationId=" + mVerificationId + "}";
	}
}
