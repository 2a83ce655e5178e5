/*
 * Splits Alipay's result text on ";", keeps the parts shaped key={value} and stores only
 * resultStatus and result. Both stay null for empty input.
 */
package com.alipay.utils;

import android.text.TextUtils;

/**
 * Alipay's result text: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			int open = resultParam.indexOf("={");
			if (open < 0 || !resultParam.endsWith("}")) {
				continue;
			}
			String key = resultParam.substring(0, open);
			// For example, with "resultStatus={9000}" open is 12, so the value runs from index 14
			// to length 19 minus 1, giving "9000".
			String value = resultParam.substring(open + 2, resultParam.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
