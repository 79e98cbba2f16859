/*
 * Turns an object into display text; QueryStringFormatter returns null when it can't.
 */
package com.pelvalix.common.parser;

public interface TextFormatter {
  String format(Object obj);
}
