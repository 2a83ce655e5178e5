/*
 * Decodes a Base64 PKCS#8 key, turns it into an RSA PrivateKey with KeyFactory, signs the UTF-8
 * bytes and Base64-encodes the result. Any failure, from a bad key to a missing algorithm, comes
 * out as an IllegalArgumentException that keeps the cause.
 */
package com.alipay.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs an order for sign_type "RSA": SHA1withRSA over the UTF-8 content with a Base64 PKCS#8
 * private key; the signature comes back in Base64.
 */
public class SignUtils {

	private static final String ALGORITHM = "RSA";

	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

	public static String sign(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
			PrivateKey key = KeyFactory.getInstance(ALGORITHM).generatePrivate(keySpec);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the signature on one line, with no line breaks inside the order text.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot sign with this private key", e);
		}
	}
}
