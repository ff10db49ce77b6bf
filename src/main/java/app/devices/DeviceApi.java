/*
 * Retrofit definitions for devices: registerDevice POSTs a DeviceRequest, and updateDevice PATCHes
 * the same body to one device, both emitting a Repo-wrapped Device.
 */
package app.devices;

import com.branebex.framework.api.repo.Repo;

import app.devices.request.DeviceRequest;
import app.devices.response.Device;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public abstract interface DeviceApi
{
  @POST("devices")
  public abstract Observable<Repo<Device>> registerDevice(@Body DeviceRequest request);
  
  /**
   * The id argument fills the {id} segment of the path.
   */
  @PATCH("devices/{id}")
  public abstract Observable<Repo<Device>> updateDevice(@Path("id") String id, @Body DeviceRequest request);
}
