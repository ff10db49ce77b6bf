package app.log;

/**
 * Plain holder passed to ALog.init. The getters return fields and arrays directly, and the public
 * fields can be changed after init. Unset strings and arrays stay null and unset longs stay 0.
 * LoganLogger.init reads the upload URL, version, expiry and key/iv bytes when it starts.
 * uploadLogs reads the user, device, directory, union id, path, key and platform on each call, so
 * later changes to those take effect on the next upload. unionId also appears in the init result
 * log line.
 */
public class LogConfig {
  public String unionId;
  public String deviceId;
  public String userId;
  public String appVersion;
  public String key;
  public byte[] keyBytes;
  public byte[] ivBytes;
  public String filePath;
  public String fileDirectory;
  public long expireTime;
  public long startTime;
  public long sequence;
  public String uploadUrl;
  public String platform;

  //<editor-fold desc="Getters">
  public String getFilePath() {
    return filePath;
  }

  public String getFileDirectory() {
    return fileDirectory;
  }

  public String getKey() {
    return key;
  }

  public String getUploadUrl() {
    return uploadUrl;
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

  public String getAppVersion() {
    return appVersion;
  }

  public String getUnionId() {
    return unionId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getUserId() {
    return userId;
  }

  public String getPlatform() {
    return platform;
  }

  //</editor-fold>

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public void setFileDirectory(String fileDirectory) {
    this.fileDirectory = fileDirectory;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setUploadUrl(String uploadUrl) {
    this.uploadUrl = uploadUrl;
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

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setUnionId(String unionId) {
    this.unionId = unionId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  /**
   * Collects the same fields as LogConfig. Nothing is checked, so missing values pass through as
   * null or 0.
   */
  public static final class Builder {
    public String unionId;
    public String deviceId;
    public String userId;
    public String appVersion;
    public String key;
    public byte[] keyBytes;
    public byte[] ivBytes;
    public String filePath;
    public String fileDirectory;
    public long expireTime;
    public long startTime;
    public long sequence;
    public String uploadUrl;
    public String platform;

    public static Builder create() {
      return new Builder();
    }

    /**
     * Each call returns a new LogConfig, so one Builder can be reused. The key and iv arrays are
     * shared by reference, so changing an array later changes every config built from it.
     */
    public LogConfig build() {
      LogConfig config = new LogConfig();
      config.setUserId(userId);
      config.setDeviceId(deviceId);
      config.setFileDirectory(fileDirectory);
      config.setFilePath(filePath);
      config.setUnionId(unionId);
      config.setKey(key);
      config.setPlatform(platform);
      config.setUploadUrl(uploadUrl);
      config.setAppVersion(appVersion);
      config.setStartTime(startTime);
      config.setExpireTime(expireTime);
      config.setKeyBytes(keyBytes);
      config.setIvBytes(ivBytes);
      config.setSequence(sequence);
      return config;
    }

    public Builder setFilePath(String filePath) {
      this.filePath = filePath;
      return this;
    }

    public Builder setFileDirectory(String fileDirectory) {
      this.fileDirectory = fileDirectory;
      return this;
    }

    public Builder setKey(String key) {
      this.key = key;
      return this;
    }

    public Builder setUploadUrl(String uploadUrl) {
      this.uploadUrl = uploadUrl;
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

    public Builder setAppVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder setUnionId(String unionId) {
      this.unionId = unionId;
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setPlatform(String platform) {
      this.platform = platform;
      return this;
    }
  }
}
