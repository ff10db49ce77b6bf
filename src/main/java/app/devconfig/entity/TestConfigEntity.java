package app.devconfig.entity;

import f.k.j.y.c_2;

import java.io.Serializable;
import java.util.List;

public class TestConfigEntity implements Serializable {
    /**
     * 代表bug开关是否开启(默认是没开启的)
     */
    @c_2("enabled")
    public boolean enabled;

    /**
     * Can be null after parsing; loadEntity and saveEntity replace null with x.E().
     */
    @c_2("entityList")
    public List<TestItemEntity> entityList;
}
