package com.ibm.zos.systems.core.model;

/** 
 * This code encodes a string of data to base 64 and decodes it again.
 */


public class Base64 {

	/**
	 * Copyright notice.
	 */
	private static final String COPY_RIGHT = 
	"  Licensed Materials - Property of Example Corp, 5724-B67, (C) Copyright Example Corp. 2001, 2002 All rights reserved." + //$NON-NLS-1$
	"  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	// Translate table for base64 encoding
	static String encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"; //$NON-NLS-1$

	/**
	 * This function decodes an incoming string from base64.
	 *
	 * @param msg Incoming encoded string for decoding
	 * @return StringBuffer with decoded message
	 */
	public static StringBuffer basicDecoding(String msg) {
		// Only full 4-character groups are read, so trailing characters beyond a multiple of four
		// are ignored; an empty or shorter-than-4 string gives an empty result.
		StringBuffer message = new StringBuffer();

		char ch1;
		char ch2;
		char ch3;
		int idx1;
		int idx2;
		int idx3;
		int idx4;
		int strLen = msg.length();
		int numGroups = strLen / 4;
		int pos = 0;

		for (int group = 0; group < numGroups; group++) {
			// indexOf returns -1 for '=' or any character not in the table; a -1 in the third or
			// fourth slot ends decoding.
			idx1 = encodeTable.indexOf(msg.charAt(pos));
			idx2 = encodeTable.indexOf(msg.charAt(pos + 1));
			idx3 = encodeTable.indexOf(msg.charAt(pos + 2));
			idx4 = encodeTable.indexOf(msg.charAt(pos + 3));

			// Each output char holds 8 bits: 6 from the first index and the top 2 of the second.
			// Example: "TWFu" gives indices 19,22,5,46 and decodes to "Man".
			ch1 = (char) (((idx1 & 0x3f) << 2) | ((idx2 & 0x30) >>> 4));
			message.append(ch1);

			// Padding can only appear at the end, so stopping the loop here drops any groups after
			// it.
			if (idx3 < 0) {
				break;
			} else {
				ch2 = (char) (((idx2 & 0x0f) << 4) | ((idx3 & 0x3c) >>> 2));
			}

			message.append(ch2);

			if (idx4 < 0) {
				break;
			} else {
				ch3 = (char) (((idx3 & 0x03) << 6) | (idx4 & 0x3f));
			}

			message.append(ch3);
			pos += 4;
		}

		return message;
	}

	/**
	 * This function encodes an incoming string in base64.
	 *
	 * @param msg Incoming string for encoding
	 * @return StringBuffer with base64 encoded message
	 */
	public static StringBuffer basicEncoding(String msg) {

		int strLen = msg.length();
		// Each 3 input chars become 4 output chars; the remainder is handled after the loop with
		// '=' padding.
		int numGroups = strLen / 3;
		char b1;
		char b2;
		char b3;
		int idx1;
		int idx2;
		int idx3;
		int idx4;
		StringBuffer base64 = new StringBuffer();
		int leftOver = strLen % 3;
		int pos = 0;

		for (int group = 0; group < numGroups; group++) {
			b1 = msg.charAt(pos);
			b2 = msg.charAt(pos + 1);
			b3 = msg.charAt(pos + 2);
			// Only the low 8 bits of each char are used, so chars above 0xFF lose their high byte
			// and will not round-trip.
			idx1 = (b1 & 0xfC) >>> 2;
			idx2 = ((b1 & 0x03) << 4) | ((b2 & 0xf0) >>> 4);
			idx3 = ((b2 & 0x0f) << 2) | ((b3 & 0xc0) >>> 6);
			idx4 = b3 & 0x3f;
			base64.append(encodeTable.charAt(idx1));
			base64.append(encodeTable.charAt(idx2));
			base64.append(encodeTable.charAt(idx3));
			base64.append(encodeTable.charAt(idx4));
			pos = pos + 3;
		}

		// Two leftover chars give three table chars plus "=", one leftover char gives two plus
		// "=="; zero leftover adds nothing.
		switch (leftOver) {
		case 2:
			b1 = msg.charAt(pos);
			b2 = msg.charAt(pos + 1);
			b3 = 0;
			idx1 = (b1 & 0xfC) >> 2;
			idx2 = ((b1 & 0x03) << 4) | ((b2 & 0xf0) >> 4);
			idx3 = ((b2 & 0x0f) << 2) | ((b3 & 0xc0) >> 6);
			base64.append(encodeTable.charAt(idx1));
			base64.append(encodeTable.charAt(idx2));
			base64.append(encodeTable.charAt(idx3));
			base64.append("="); //$NON-NLS-1$
			break;
		case 1:
			b1 = msg.charAt(pos);
			b2 = 0;
			idx1 = (b1 & 0xfc) >>> 2;
			idx2 = ((b1 & 0x03) << 4) | ((b2 & 0xf0) >> 4);
			base64.append(encodeTable.charAt(idx1));
			base64.append(encodeTable.charAt(idx2));
			base64.append("=="); //$NON-NLS-1$
			break;
		}
		return base64;
	}
}
