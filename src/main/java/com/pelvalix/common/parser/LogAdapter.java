/*
 * Declares a logging contract: leveled varargs message methods, a throwable logger, a tag setter,
 * and console and file configuration accessors.
 */
package com.pelvalix.common.parser;

public interface LogAdapter {

  CastLogx.Config getConsoleLogger();
  CastLogx.Config getFileLogger();

  void debug(Object... message);

  void info(Object... message);

  void warn(Object... message);

  void error(Object... message);

  void verbose(Object... message);

  void setTag(String tag);

  void wtf(Object... message);

  void logThrowable(Throwable throwable, Object... message);
}
