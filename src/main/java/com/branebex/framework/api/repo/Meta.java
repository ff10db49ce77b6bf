package com.branebex.framework.api.repo;

import com.google.gson.annotations.SerializedName;

/**
 * Status part of a Repo: a business code and its message.
 */
public class Meta {
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
