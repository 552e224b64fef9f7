/*
 * Provides null-tolerant long arithmetic through BigDecimal, string-to-number parsing that maps
 * null or empty to zero, and page counting.
 */
package com.sydelix.mobile.module.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MathUtil {

	public static long sub(Long minuend, Long subtrahend) {
		Long minuendLong = 0L, subtrahendLong = 0L;
		if (minuend != null) {
			minuendLong = minuend;
		}
		if (subtrahend != null) {
			subtrahendLong = subtrahend;
		}
		// Null operands count as 0, so sub(null, 5L) = -5.
		return add(minuendLong, subtrahendLong * -1);
	}

	public static long add(Long a, Long b) {
		BigDecimal sum = BigDecimal.ZERO;
		if (a != null) {
			sum = BigDecimal.valueOf(a);
		}
		if (b != null) {
			sum = sum.add(BigDecimal.valueOf(b));
		}
		// longValue keeps only the low 64 bits, so sums beyond the long range wrap around.
		return sum.longValue();
	}

	public static int str2Integer(String str) {
		if (TextUtils.isEmpty(str)) {
			return 0;
		}

		// Non-numeric text throws NumberFormatException, and any fraction is dropped: "3.9" gives
		// 3.
		return new BigDecimal(str).intValue();
	}

	public static double str2Double(String str) {
		if (TextUtils.isEmpty(str)) {
			return 0.0;
		}

		return new BigDecimal(str).doubleValue();
	}

	public static long str2Long(String str) {
		if (TextUtils.isEmpty(str)) {
			return 0l;
		}

		return new BigDecimal(str).longValue();
	}

	/**
	 * Example: 25 items with page size 10 give 2 + 1 = 3 pages, and 20 give 2. Any total up to
	 * pageSize, including 0, gives 1. A pageSize of 0 with a positive total throws
	 * ArithmeticException.
	 */
	public static int roundUp(int totalNum, int pageSize) {
		if (totalNum <= pageSize) {
			return 1;
		}
		if (totalNum % pageSize == 0) {
			return totalNum / pageSize;
		}
		return totalNum / pageSize + 1;
	}
	
}
