/*
 * Turns accelerometer readings into shake callbacks. Each event is converted to a total
 * acceleration in g and compared with a threshold shared by all instances. A passing event reaches
 * the listener at most once per 500 ms.
 */
package app.debugconfig.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    public ShakeListener listener;

    /**
     * 摇动阈值（单位：重力加速度 g）。
     */
    public static float shakeThreshold = 3.0f;
    /**
     * 两次触发摇一摇的最小间隔时间（毫秒），以控制其灵敏度。
     */
    public static final int SHAKE_INTERVAL_MS = 500;

    /**
     * 上次触发摇一摇的时间。
     */
    public long lastShakeTime;

    /**
     * 设置摇一摇侦听。
     */
    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置敏感度（Default: 3.0f）。越高越不敏感。
     */
    public void setShakeThreshold(float threshold) {
        // The threshold is static, so this changes it for every ShakeDetector instance.
        shakeThreshold = threshold;
    }

    /**
     * 传感器的数据变化时调用的方法。
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            // Dividing by standard gravity converts m/s² into g, so a device at rest reads about
            // 1.
            float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
            float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
            float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
            //各方向加速度平方和开根号得总加速度G
            float gForce = (float) Math.sqrt(gZ * gZ + (gY * gY + gX * gX));
            // lastShakeTime starts at 0, so the first strong reading always fires. Later readings
            // fire only when 500 ms have passed since the last shake that fired.
            if (gForce > shakeThreshold) {    //设定阈值检测摇一摇
                // 现在时间
                long currentTime = System.currentTimeMillis();
                //控制间隔时间
                if (lastShakeTime + SHAKE_INTERVAL_MS <= currentTime) {
                    //触发摇一摇
                    lastShakeTime = currentTime;
                    listener.onShake();
                }
            }
        }
    }

    /**
     * 传感器精度变化时调用的方法。
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    /**
     * 自定义的摇一摇侦听的接口，在这个摇一摇的侦听中可以作其他适当的工作。
     */
    public interface ShakeListener {
        void onShake();
    }
}
