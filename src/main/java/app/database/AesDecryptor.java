/*
 * Turns a Base64 string into text using AES in CBC mode with PKCS5 padding, deriving both key and
 * IV from the UTF-8 bytes of a passphrase; the decrypted bytes are decoded as UTF-8.
 */
package app.database;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	public String decrypt(String encryptedValue, String keyValue)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key is cut or zero-padded to 16 bytes and also serves as the IV
		byte[] keyBytes = new byte[16];
		byte[] keyValueBytes = keyValue.getBytes("UTF-8");
		// For example a 20-byte key keeps only its first 16 bytes, while a 10-byte key leaves the
		// last 6 bytes zero.
		int len = keyValueBytes.length;
		if (len > keyBytes.length)
			len = keyBytes.length;
		System.arraycopy(keyValueBytes, 0, keyBytes, 0, len);
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
		// If Base64 decoding or doFinal throws, the exception is dropped and this zero-filled
		// buffer, one byte per input character, is what gets converted, so the caller receives
		// that many NUL characters instead of an exception.
		byte[] results = new byte[encryptedValue.length()];
		try {
			results = cipher.doFinal(Base64.decode(encryptedValue,
					Base64.NO_WRAP));
		} catch (Exception e) {
		}
		return new String(results, "UTF-8");
	}
}
