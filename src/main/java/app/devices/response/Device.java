/*
 * Device record returned by the devices endpoints, with Gson mapping snake_case keys onto fields
 * and plain getters and setters around them. deviceId, createdAt and updatedAt have no counterpart
 * in DeviceRequest; the other four keys match the request's.
 */
package app.devices.response;

import com.google.gson.annotations.SerializedName;

public class Device {
	@SerializedName("device_id") public String deviceId;
	@SerializedName("device_uuid") public String deviceUuid;
	@SerializedName("os_type") public String osType;
	@SerializedName("device_name") public String deviceName;
	@SerializedName("fcm_token") public String fcmToken;
	/**
	 * Both timestamps stay as the raw strings from the JSON; nothing in this class parses or
	 * compares them.
	 */
	@SerializedName("created_at") public String createdAt;
	@SerializedName("updated_at") public String updatedAt;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceUuid() {
		return deviceUuid;
	}

	public String getFcmToken() {
		return fcmToken;
	}

	public String getOsType() {
		return osType;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setCreatedAt(String c) {
		createdAt = c;
	}

	public void setDeviceId(String d) {
		deviceId = d;
	}

	public void setDeviceName(String d) {
		deviceName = d;
	}

	public void setDeviceUuid(String d) {
		deviceUuid = d;
	}

	public void setFcmToken(String f) {
		fcmToken = f;
	}

	public void setOsType(String o) {
		osType = o;
	}

	public void setUpdatedAt(String u) {
		updatedAt = u;
	}
}
