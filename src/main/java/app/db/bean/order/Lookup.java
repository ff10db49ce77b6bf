/*
 * Holds a coded lookup entry with a title, subtitle, code and description as public String fields,
 * and is marked deprecated. None of the fields is validated.
 */
package app.db.bean.order;

@Deprecated
public class Lookup {

    public String title;
    public String subtitle;
    public String code;
    public String description;

    /**
     * Arguments follow field order: title, subtitle, code, description.
     */
    public Lookup(String title, String subtitle, String code, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Leaves all four fields null.
     */
    public Lookup() {
    }
}
