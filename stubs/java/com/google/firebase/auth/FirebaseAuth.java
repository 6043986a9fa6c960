// Stand-in for Firebase Auth's FirebaseAuth: signs in with a phone credential when its code is the one sent, and signs out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

/**
 * One per process; keeps the signed-in result until signOut.
 */
public final class FirebaseAuth
{
	private static final FirebaseAuth INSTANCE = new FirebaseAuth();

	private AuthResult mCurrentSignIn;

	private FirebaseAuth()
	{
	}

	public static FirebaseAuth getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Fails with a FirebaseException when the code does not match the verification id.
	 */
	public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential)
	{
		TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
		String phoneNumber = PhoneAuthProvider.verifiedPhoneNumber(credential);
		if (phoneNumber == null)
		{
			source.setException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
		}
		else
		{
			mCurrentSignIn = new AuthResult(phoneNumber);
			source.setResult(mCurrentSignIn);
		}
		return source.getTask();
	}

	public synchronized void signOut()
	{
		mCurrentSignIn = null;
	}
}
