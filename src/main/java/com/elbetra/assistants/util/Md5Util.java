/*
 * Hashes a string to its MD5 digest in lowercase hexadecimal, returning an empty string if the MD5
 * algorithm cannot be obtained.
 */
package com.elbetra.assistants.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {

	public static String md5(String paramString) {
		MessageDigest localMessageDigest = null;
		try {
			localMessageDigest = MessageDigest.getInstance("MD5");
		} catch (Exception localException) {
			LogUtil.logInfo(localException.toString());
			localException.printStackTrace();
			return "";
		}
		// The text is hashed as its UTF-8 bytes.
		byte[] arrayOfByte = paramString.getBytes(StandardCharsets.UTF_8);
		byte[] md5Bytes = localMessageDigest.digest(arrayOfByte);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val = ((int) md5Bytes[i]) & 0xff;
			// Bytes below 16 are padded so each byte yields two digits, e.g. 0x0a gives "0a" and
			// not "a", which keeps the result at 32 characters.
			if (val < 16)
				hexValue.append("0");
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
}
