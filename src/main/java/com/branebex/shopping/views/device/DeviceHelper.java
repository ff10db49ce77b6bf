/*
 * Registers this install as a device with the backend and keeps the returned device id in app
 * preferences. createOrUpdateDeviceId chooses the path: with no stored id it fetches a push token
 * and posts a new device, otherwise it fetches a token and patches the stored device. Both paths
 * build the same request from build info, locale, a unique id and the token. Server replies pass
 * through AbsDeviceDataObserver, which turns empty ids and errors into onFailure, saves the id and
 * then reports through a DeviceIdCallback. A reported id triggers SDK setup and order reporting in
 * onDeviceIdReady.
 */
package com.branebex.shopping.views.device;

import android.os.Build;

import app.log.ALog;
import app.task.pool.TaskPools;
import app.image.util.LocaleUtils;
import app.api.ApiClient;
import app.devices.request.DeviceRequest;
import app.devices.response.Device;
import app.script.DefaultObserver;
import api.response.RepoObserver;
import app.prefs.UniqueIdProvider;
import app.storage.AppInfoPreferences;
import app.push.DeviceIdCallback;
import app.push.PushTokenProvider;
import app.lifecycle3.AppInitializer;
import app.order.report.OrderReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeviceHelper {
   public static final DeviceHelper INSTANCE = new DeviceHelper();

   /**
    * The device name joins manufacturer and model with an underscore, e.g. "maker" and "m1" give
    * "maker_m1"; if either is null or empty the name is "device-name-unknown". A null token is
    * sent as an empty string.
    */
   public static final DeviceRequest createDeviceParams(String fcmToken) {
      CharSequence manufacturer = Build.MANUFACTURER;
      boolean hasManufacturer = true;
      String deviceName;
      if (manufacturer == null || manufacturer.length() == 0) {
         hasManufacturer = false;
      }

      String unknownName = "device-name-unknown";
      if (hasManufacturer) {
         CharSequence model = Build.MODEL;
         boolean hasModel = true;
         if (model == null || model.length() == 0) {
            hasModel = false;
         }

         if (hasModel) {
            deviceName = Build.MANUFACTURER + "_" + Build.MODEL;
         } else {
            deviceName = "device-name-unknown";
         }
      } else {
         deviceName = unknownName;
      }

      return new DeviceRequest("android", deviceName, LocaleUtils.getLocaleTag(), UniqueIdProvider.INSTANCE.getDeviceId(), fcmToken == null ? "" : fcmToken);
   }

   public static final void createOrUpdateDeviceId() {
      String savedDeviceId = AppInfoPreferences.getDeviceId();
      boolean isEmpty;
      if (savedDeviceId != null && savedDeviceId.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // A null or empty stored id takes the create path; on create failure only an error is logged
      // and onDeviceIdReady does not run, unlike the update path.
      if (isEmpty) {
         createDevice(new DeviceIdCallback() {
            @Override
            public void onDeviceIdChanged(String deviceId) {
               ALog.debug("createOrUpdateDeviceId create success");
               DeviceHelper.notifyDeviceIdReady(DeviceHelper.INSTANCE, deviceId);
            }

            @Override
            public void onReset() {
               ALog.error("createOrUpdateDeviceId create fail");
            }
         });
      } else {
         updateDevice(savedDeviceId, new DeviceIdCallback() {
            @Override
            public void onDeviceIdChanged(String deviceId) {
               ALog.debug("createOrUpdateDeviceId update success");
               DeviceHelper.notifyDeviceIdReady(DeviceHelper.INSTANCE, deviceId);
            }

            @Override
            public void onReset() {
               ALog.error("createOrUpdateDeviceId update fail");
               // Keep working with the stored id when the update request fails
               DeviceHelper.notifyDeviceIdReady(DeviceHelper.INSTANCE, savedDeviceId);
            }
         });
      }
   }

   public static final String getDeviceId() {
      return AppInfoPreferences.getDeviceId();
   }

   /**
    * Runs once an id is known: on create success, on update success, or on update failure with the
    * stored id.
    */
   private final void onDeviceIdReady(String deviceId) {
      ALog.debug("onDeviceIdReady deviceId: " + deviceId);
      AppInitializer.initSdk();
      OrderReporter.startReportOrder(false);
   }

   /**
    * Synchronized so that reading the stored id and the write that follows happen together across
    * calls on this instance. With "abc" stored, a created id is ignored while a patched id
    * overwrites it.
    */
   private final synchronized void saveDeviceId(String deviceId, boolean isUpdate) {
      String cachedId = AppInfoPreferences.getDeviceId();
      boolean isEmpty;
      if (cachedId != null && cachedId.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // A created id only fills an empty slot, an updated id always replaces it
      if (isEmpty || isUpdate) {
         AppInfoPreferences.setDeviceId(deviceId);
      }

   }

   /**
    * Static bridges that let the anonymous callbacks reach the private methods.
    */
   public static final void notifyDeviceIdReady(DeviceHelper helper, String deviceId) {
      helper.onDeviceIdReady(deviceId);
   }

   public static final void saveDeviceIdFor(DeviceHelper helper, String deviceId, boolean isUpdate) {
      helper.saveDeviceId(deviceId, isUpdate);
   }

   public static final void createDevice(DeviceIdCallback callback) {
      // The token is fetched on the default dispatcher; a token error is not fatal, and the device
      // is then posted without a token.
      PushTokenProvider.INSTANCE.newTokenObservable().subscribeOn(TaskPools.getDefaultDispatcher()).subscribe(new DefaultObserver<String>() {
         @Override
         public void onSuccess(String fcmToken) {
            DeviceHelper.postDevice(fcmToken, callback);
         }

         @Override
         public void onError(Throwable e) {
            DeviceHelper.postDevice(null, callback);
         }
      });
   }

   /**
    * When bit 1 of mask is set, the callback is dropped to null; marker is unused.
    */
   public static void createDevice$default(DeviceIdCallback callback, int mask, Object marker) {
      if ((mask & 1) != 0) {
         callback = null;
      }

      createDevice(callback);
   }

   public static final void postDevice(String fcmToken, DeviceIdCallback callback) {
      DeviceRequest request = createDeviceParams(fcmToken);
      // The request runs on the parallel dispatcher and results return on the main thread, so the
      // id is saved and the callback invoked there; a null callback is skipped.
      ApiClient.getInstance().createSubscription(request).subscribeOn(TaskPools.getParallelDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsDeviceDataObserver() {
         @Override
         public void onSuccess(String deviceId) {
            DeviceHelper.saveDeviceIdFor(DeviceHelper.INSTANCE, deviceId, false);
            DeviceIdCallback deviceIdCallback = callback;
            if (deviceIdCallback != null) {
               deviceIdCallback.onDeviceIdChanged(deviceId);
            }

         }

         @Override
         public void onFailure() {
            DeviceIdCallback deviceIdCallback = callback;
            if (deviceIdCallback != null) {
               deviceIdCallback.onReset();
            }

         }
      });
   }

   /**
    * Bit 2 of mask drops the callback, the second parameter.
    */
   public static void postDevice$default(String fcmToken, DeviceIdCallback callback, int mask, Object marker) {
      if ((mask & 2) != 0) {
         callback = null;
      }

      postDevice(fcmToken, callback);
   }

   /**
    * Same flow as postDevice, but it patches the device with the given id and always saves the
    * returned id, which may differ from deviceId.
    */
   public static final void patchDevice(String deviceId, String fcmToken, DeviceIdCallback callback) {
      DeviceRequest request = createDeviceParams(fcmToken);
      ApiClient.getInstance().updateSubscription(deviceId, request).subscribeOn(TaskPools.getParallelDispatcher()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AbsDeviceDataObserver() {
         @Override
         public void onSuccess(String newDeviceId) {
            DeviceHelper.saveDeviceIdFor(DeviceHelper.INSTANCE, newDeviceId, true);
            DeviceIdCallback deviceIdCallback = callback;
            if (deviceIdCallback != null) {
               deviceIdCallback.onDeviceIdChanged(newDeviceId);
            }

         }

         @Override
         public void onFailure() {
            DeviceIdCallback deviceIdCallback = callback;
            if (deviceIdCallback != null) {
               deviceIdCallback.onReset();
            }

         }
      });
   }

   /**
    * Bit 4 of mask drops the callback, the third parameter.
    */
   public static void patchDevice$default(String deviceId, String fcmToken, DeviceIdCallback callback, int mask, Object marker) {
      if ((mask & 4) != 0) {
         callback = null;
      }

      patchDevice(deviceId, fcmToken, callback);
   }

   /**
    * Fetches a token as createDevice does, then patches; a token error patches with no token.
    */
   public static final void updateDevice(String deviceId, DeviceIdCallback callback) {
      PushTokenProvider.INSTANCE.newTokenObservable().subscribeOn(TaskPools.getDefaultDispatcher()).subscribe(new DefaultObserver<String>() {
         @Override
         public void onSuccess(String fcmToken) {
            DeviceHelper.patchDevice(deviceId, fcmToken, callback);
         }

         @Override
         public void onError(Throwable e) {
            DeviceHelper.patchDevice(deviceId, null, callback);
         }
      });
   }

   /**
    * Bit 2 of mask drops the callback.
    */
   public static void updateDevice$default(String deviceId, DeviceIdCallback callback, int mask, Object marker) {
      if ((mask & 2) != 0) {
         callback = null;
      }

      updateDevice(deviceId, callback);
   }

   /**
    * Adapts the Device response to a String id: subclasses implement onFailure and
    * onSuccess(String), and both server errors and thrown errors are routed to onFailure.
    */
   public abstract static class AbsDeviceDataObserver extends RepoObserver<Device> {
      @Override
      public boolean handleServerError(int code, int errorCode, String msg) {
         this.onFailure();
         return true;
      }

      @Override
      public void showError(Throwable t) {
         this.onFailure();
      }

      // A response without a device id counts as a failure
      @Override
      public void onSuccess(Device newData) {
         String deviceId;
         if (newData != null) {
            deviceId = newData.getDeviceId();
         } else {
            deviceId = null;
         }

         boolean isEmpty;
         if (deviceId != null && deviceId.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (isEmpty) {
            this.onFailure();
         } else {
            this.onSuccess(deviceId);
         }
      }

      public abstract void onFailure();

      public abstract void onSuccess(String deviceId);
   }
}
