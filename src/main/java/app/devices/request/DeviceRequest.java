/*
 * Request body for registering or updating a device, serialized by Gson with snake_case keys; the
 * constructor sets all five fields, in the order os type, name, language, uuid, fcmToken.
 */
package app.devices.request;

import com.google.gson.annotations.SerializedName;

public class DeviceRequest {
  @SerializedName("os_type")
  public String osType;
  @SerializedName("device_name")
  public String deviceName;
  @SerializedName("language")
  public String language;
  @SerializedName("device_uuid")
  public String deviceUuid;
  @SerializedName("fcm_token")
  public String fcmToken;

  public DeviceRequest(String osType, String deviceName, String language, String deviceUuid, String fcmToken) {
    this.osType = osType;
    this.deviceName = deviceName;
    this.language = language;
    this.deviceUuid = deviceUuid;
    this.fcmToken = fcmToken;
  }
}
