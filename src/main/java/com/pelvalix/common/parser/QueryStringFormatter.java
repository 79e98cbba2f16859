/*
 * Turns a URL-like string into a multi-line description: the original text, then each query
 * parameter on its own line with keys padded to one width. Returns null for null or empty input,
 * or when there is no '&' after the '?'.
 */
package com.pelvalix.common.parser;

import android.text.TextUtils;

public class QueryStringFormatter implements TextFormatter {

  @Override
  public String format(Object query) {
    if (query == null)
      return null;

    String str = query.toString();
    if (TextUtils.isEmpty(str))
      return null;

    int questionIndex = str.indexOf("?");
    int ampersandIndex = str.indexOf("&");

    // Only the first '&' is checked, so "a?x=1" gives null (no '&') and "a&b?x=1&y=2" gives null
    // (first '&' before '?').
    if (questionIndex < 0 || ampersandIndex < 0 || ampersandIndex < questionIndex)
      return null;

    String[] queryArray = str.substring(questionIndex + 1).split("&");
    if (queryArray == null)
      return null;

    StringBuilder queryDescription = new StringBuilder(str);
    queryDescription.append("\n");

    int maxKeyLength = 0;
    // The first pass finds the widest key; pieces with no '=' are skipped.
    for (String string : queryArray) {
      if (TextUtils.isEmpty(string))
        continue;

      int i = string.indexOf("=");

      if (i == -1) {
        continue;
      }

      String key = string.substring(0, string.indexOf("="));

      if (maxKeyLength < key.length()) {
        maxKeyLength = key.length();
      }
    }

    for (String string : queryArray) {
      String[] res = string.split("=");
      // Pieces that don't split into exactly two parts, such as "k", "k=" or "k=a=b", are appended
      // as they are. Keys "id" and "name" give width 4, so "id" is padded to "id  ".
      if (res != null && res.length == 2) {
        int padding = maxKeyLength - res[0].length();

        for (int i = 0; i < padding; i++) {
          res[0] = res[0] + " ";
        }

        queryDescription.append(String.format("\n%s = %s", res[0], res[1]));

      } else {
        queryDescription.append(String.format("\n%s", string));
      }
    }

    return queryDescription.toString();
  }

}
