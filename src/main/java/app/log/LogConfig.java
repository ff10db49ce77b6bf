/*
 * Carries the settings a LogEngine needs, filled through its own setters or through Builder.
 * Builder mirrors all fourteen fields one for one and copies each into a new LogConfig by setter.
 * Each build call yields a fresh LogConfig, but the key and iv arrays are shared by reference
 * between the builder and every config it built.
 */
package app.log;

/**
 * Plain holder passed to ALog.init. The getters return fields and arrays directly, and the public
 * fields can be changed after init. Unset strings and arrays stay null and unset longs stay 0.
 * LoganLogger.init reads the cache path, log path, expiry and key/iv bytes when it starts.
 * uploadLogs reads the upload URL, upload date, app id, union id, device id, build version and app
 * version on each call, so later changes to those take effect on the next upload. unionId also
 * appears in the init result log line.
 */
public class LogConfig {
  public String unionId;
  /**
   * Second argument to Logan.s on upload.
   */
  public String uploadDate;
  /**
   * First argument to Logan.s on upload.
   */
  public String uploadUrl;
  /**
   * Given to LoganConfig.Builder.setPath when LoganLogger.init runs.
   */
  public String logPath;
  public String buildVersion;
  /**
   * Passed unchanged to LoganConfig.Builder.setEncryptKey16 when LoganLogger.init runs.
   */
  public byte[] keyBytes;
  /**
   * Passed unchanged to LoganConfig.Builder.setEncryptIV16 when LoganLogger.init runs.
   */
  public byte[] ivBytes;
  public String deviceId;
  public String appId;
  /**
   * Given to LoganConfig.Builder.setDay when LoganLogger.init runs.
   */
  public long expireTime;
  public long startTime;
  public long sequence;
  /**
   * Given to LoganConfig.Builder.setCachePath when LoganLogger.init runs.
   */
  public String cachePath;
  public String appVersion;

  //<editor-fold desc="Getters">
  public String getDeviceId() {
    return deviceId;
  }

  public String getAppId() {
    return appId;
  }

  public String getBuildVersion() {
    return buildVersion;
  }

  public String getCachePath() {
    return cachePath;
  }

  public long getExpireTime() {
    return expireTime;
  }

  public byte[] getIvBytes() {
    return ivBytes;
  }

  public byte[] getKeyBytes() {
    return keyBytes;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getSequence() {
    return sequence;
  }

  public String getLogPath() {
    return logPath;
  }

  public String getUnionId() {
    return unionId;
  }

  public String getUploadDate() {
    return uploadDate;
  }

  public String getUploadUrl() {
    return uploadUrl;
  }

  public String getAppVersion() {
    return appVersion;
  }

  //</editor-fold>

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setBuildVersion(String buildVersion) {
    this.buildVersion = buildVersion;
  }

  public void setCachePath(String cachePath) {
    this.cachePath = cachePath;
  }

  public void setExpireTime(long expireTime) {
    this.expireTime = expireTime;
  }

  public void setIvBytes(byte[] ivBytes) {
    this.ivBytes = ivBytes;
  }

  public void setKeyBytes(byte[] keyBytes) {
    this.keyBytes = keyBytes;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setSequence(long sequence) {
    this.sequence = sequence;
  }

  public void setLogPath(String logPath) {
    this.logPath = logPath;
  }

  public void setUnionId(String unionId) {
    this.unionId = unionId;
  }

  public void setUploadDate(String uploadDate) {
    this.uploadDate = uploadDate;
  }

  public void setUploadUrl(String uploadUrl) {
    this.uploadUrl = uploadUrl;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  /**
   * Each setter returns this so that calls can chain. build can be called more than once, and
   * later setter calls leave configs built earlier unchanged, except through the shared key and iv
   * arrays.
   */
  public static final class Builder {
    public String unionId;
    public String uploadDate;
    public String uploadUrl;
    public String logPath;
    public String buildVersion;
    public byte[] keyBytes;
    public byte[] ivBytes;
    public String deviceId;
    public String appId;
    public long expireTime;
    public long startTime;
    public long sequence;
    public String cachePath;
    public String appVersion;

    /**
     * Same as new Builder(); every field starts null or 0.
     */
    public static Builder create() {
      return new Builder();
    }

    /**
     * Copies all fields through the config setters, so an unset builder field stays null or 0 in
     * the result.
     */
    public LogConfig build() {
      LogConfig config = new LogConfig();
      config.setUploadUrl(uploadUrl);
      config.setUploadDate(uploadDate);
      config.setAppId(appId);
      config.setDeviceId(deviceId);
      config.setUnionId(unionId);
      config.setBuildVersion(buildVersion);
      config.setAppVersion(appVersion);
      config.setCachePath(cachePath);
      config.setLogPath(logPath);
      config.setStartTime(startTime);
      config.setExpireTime(expireTime);
      config.setKeyBytes(keyBytes);
      config.setIvBytes(ivBytes);
      config.setSequence(sequence);
      return config;
    }

    public Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder setBuildVersion(String buildVersion) {
      this.buildVersion = buildVersion;
      return this;
    }

    public Builder setCachePath(String cachePath) {
      this.cachePath = cachePath;
      return this;
    }

    public Builder setExpireTime(long expireTime) {
      this.expireTime = expireTime;
      return this;
    }

    public Builder setIvBytes(byte[] ivBytes) {
      this.ivBytes = ivBytes;
      return this;
    }

    public Builder setKeyBytes(byte[] keyBytes) {
      this.keyBytes = keyBytes;
      return this;
    }

    public Builder setStartTime(long startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder setSequence(long sequence) {
      this.sequence = sequence;
      return this;
    }

    public Builder setLogPath(String logPath) {
      this.logPath = logPath;
      return this;
    }

    public Builder setUnionId(String unionId) {
      this.unionId = unionId;
      return this;
    }

    public Builder setUploadDate(String uploadDate) {
      this.uploadDate = uploadDate;
      return this;
    }

    public Builder setUploadUrl(String uploadUrl) {
      this.uploadUrl = uploadUrl;
      return this;
    }

    public Builder setAppVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }
  }
}
