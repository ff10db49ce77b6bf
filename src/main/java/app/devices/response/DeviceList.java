/*
 * Wraps the Device list read from the JSON key devices; Gson leaves it null when that key is
 * absent.
 */
package app.devices.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceList {
  @SerializedName("devices")
  public List<Device> devices;

  public List<Device> getDevices() {
    return this.devices;
  }

  public void setDevices(List<Device> devices) {
    this.devices = devices;
  }
}
