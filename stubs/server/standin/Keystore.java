// Stand-in for the REST server: decrypts what the app's MyKeystoreProvider encrypts (passwords, card CVVs, the
// phone in the share link): AES/CBC/PKCS5Padding, Base64 text, with the key and IV of the shared properties file.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Keystore
{
	private final byte[] key;
	private final byte[] iv;

	/** Reads the Base64 "key" and "iv" of the properties file. */
	Keystore(Path file) throws IOException
	{
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8))
		{
			properties.load(reader);
		}
		key = Base64.getMimeDecoder().decode(properties.getProperty("key").trim());
		iv = Base64.getMimeDecoder().decode(properties.getProperty("iv").trim());
	}

	/** The plain text of an encrypted value, or null when it is not the app's cipher text. */
	String decrypt(String base64)
	{
		if (base64 == null || base64.isEmpty())
		{
			return null;
		}
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			return null;
		}
	}

	/** Encrypts as the app does (used by tests and the driver control to build values). */
	String encrypt(String plain)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
