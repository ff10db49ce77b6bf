/*
 * Gson-mapped root of the config file: the master enabled flag and the item list, which the loader
 * never leaves null.
 */
package app.devconfig.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TestConfigEntity implements Serializable {
    /**
     * 代表bug开关是否开启(默认是没开启的)
     */
    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("entityList")
    public List<TestItemEntity> entityList;
}
