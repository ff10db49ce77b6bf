/*
 * Stand-in for Logan's LoganConfig (com.dianping.logan, not served): the settings that
 * app/log/LoganLogger hands to Logan.init. Only the members that the app calls.
 */
package com.dianping.logan;

public class LoganConfig {
  String cachePath;
  String path;
  long day;
  byte[] encryptKey16;
  byte[] encryptIV16;

  public static class Builder {
    private final LoganConfig config = new LoganConfig();

    public Builder setCachePath(String cachePath) {
      config.cachePath = cachePath;
      return this;
    }

    public Builder setPath(String path) {
      config.path = path;
      return this;
    }

    public Builder setDay(long day) {
      config.day = day;
      return this;
    }

    public Builder setEncryptKey16(byte[] key) {
      config.encryptKey16 = key;
      return this;
    }

    public Builder setEncryptIV16(byte[] iv) {
      config.encryptIV16 = iv;
      return this;
    }

    public LoganConfig build() {
      return config;
    }
  }
}
