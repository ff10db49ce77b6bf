package com.branebex.framework.api.repo;

import com.google.gson.annotations.SerializedName;

/**
 * The shopping backend's response envelope: {"meta": {"code", "message"}, "data": ...}.
 */
public class Repo<T> {
    /** The meta code of a successful response. */
    public static final int CODE_SUCCESS = 200;

    @SerializedName("meta")
    public Meta meta;

    @SerializedName("data")
    public T data;

    public boolean isSuccessful() {
        return meta != null && meta.code == CODE_SUCCESS;
    }
}
