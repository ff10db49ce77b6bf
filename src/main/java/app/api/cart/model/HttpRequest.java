/*
 * Describes an HTTP request delivered in cart redirect replies: method, url, body, a list of
 * Header name/value pairs and a cookie flag, all mapped by Gson. The request's isValid requires
 * body, url and method to pass allNotEmpty. Header.isValid does the same for name and value.
 * Headers and enabledCookie play no part in the request check.
 */
package app.api.cart.model;

import static app.image.util.NullSafe.allNotEmpty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpRequest {
    @SerializedName("body")
    public String body;

    /**
     * The JSON key is the singular "header", even though the field holds a list.
     */
    @SerializedName("header")
    public List<Header> headers;

    @SerializedName("enabled_cookie")
    public boolean enabledCookie;

    @SerializedName("method")
    public String method;

    @SerializedName("url")
    public String url;

    public String note;

    public String getBody() {
        return body;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getNote() {
        return note;
    }

    public boolean isEnabledCookie() {
        return enabledCookie;
    }

    public boolean isValid() {
        return allNotEmpty(body, url, method);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setEnabledCookie(boolean enabledCookie) {
        this.enabledCookie = enabledCookie;
    }

    public void setHeaders(List<Header> headers) {
        this.headers = headers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public static class Header {
        @SerializedName("name")
        public String name;

        @SerializedName("value")
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isValid() {
            return allNotEmpty(name, value);
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
