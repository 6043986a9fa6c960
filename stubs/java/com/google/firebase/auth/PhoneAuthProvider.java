// Stand-in for Firebase Auth's PhoneAuthProvider: verifyPhoneNumber "sends an SMS" (a random 6-digit code kept here), getCredential pairs a verification id with a typed code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Each send makes a new verification id and code; earlier ones stay valid. The code that would
 * reach the phone is read with getLastSentCode. Callbacks run on the main looper and are dropped
 * once the given activity is destroyed.
 */
public final class PhoneAuthProvider
{
	/** E.164: a plus sign, then up to 15 digits, not starting with 0. */
	private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");

	private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, Verification> VERIFICATIONS = new ConcurrentHashMap<>();
	private static final Map<String, String> LAST_CODE_BY_PHONE = new ConcurrentHashMap<>();

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	private PhoneAuthProvider()
	{
	}

	public static PhoneAuthProvider getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The code of the last SMS sent to phoneNumber (as given to verifyPhoneNumber, e.g.
	 * "+51987654321"), or null if none was sent: what the phone would receive (test hook).
	 */
	public static String getLastSentCode(String phoneNumber)
	{
		return LAST_CODE_BY_PHONE.get(phoneNumber);
	}

	public static PhoneAuthCredential getCredential(String verificationId, String smsCode)
	{
		return new PhoneAuthCredential(verificationId, smsCode);
	}

	/**
	 * A number that is not in E.164 form fails through onVerificationFailed; otherwise a code is
	 * "sent" and onCodeSent gets its verification id. The timeout bounds auto-retrieval, which
	 * never happens here (no SMS is read from the device).
	 */
	public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, final Activity activity,
			final OnVerificationStateChangedCallbacks callbacks)
	{
		if (phoneNumber == null || !E164.matcher(phoneNumber).matches())
		{
			post(activity, new Runnable()
			{
				@Override
				public void run()
				{
					callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect: " + phoneNumber));
				}
			});
			return;
		}
		final String verificationId = UUID.randomUUID().toString();
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		VERIFICATIONS.put(verificationId, new Verification(phoneNumber, code));
		LAST_CODE_BY_PHONE.put(phoneNumber, code);
		final ForceResendingToken token = new ForceResendingToken();
		post(activity, new Runnable()
		{
			@Override
			public void run()
			{
				callbacks.onCodeSent(verificationId, token);
			}
		});
	}

	/**
	 * As above; the token of an earlier onCodeSent asks for the code to be sent again.
	 */
	public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
			OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token)
	{
		verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks);
	}

	/**
	 * The phone number verified by credential, or null when its code is not the one sent for its
	 * verification id.
	 */
	static String verifiedPhoneNumber(PhoneAuthCredential credential)
	{
		Verification verification = VERIFICATIONS.get(credential.mVerificationId);
		if (verification == null || !verification.mCode.equals(credential.mSmsCode))
		{
			return null;
		}
		return verification.mPhoneNumber;
	}

	private void post(final Activity activity, final Runnable callback)
	{
		mMainHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!activity.isDestroyed())
				{
					callback.run();
				}
			}
		});
	}

	private static final class Verification
	{
		final String mPhoneNumber;
		final String mCode;

		Verification(String phoneNumber, String code)
		{
			mPhoneNumber = phoneNumber;
			mCode = code;
		}
	}

	/**
	 * Given with onCodeSent; lets a caller ask for the same verification again.
	 */
	public static final class ForceResendingToken
	{
		private ForceResendingToken()
		{
		}
	}

	public abstract static class OnVerificationStateChangedCallbacks
	{
		public abstract void onVerificationCompleted(PhoneAuthCredential credential);

		public abstract void onVerificationFailed(FirebaseException exception);

		public abstract void onCodeSent(String verificationId, ForceResendingToken token);
	}
}
