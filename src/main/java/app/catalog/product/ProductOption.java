/*
 * A plain value holder for one product option: a nullable Long id and four strings, with getters,
 * setters and an all-fields constructor.
 */
package app.catalog.product;

public class ProductOption {

    /**
     * Boxed, so the id may be null. getOptionId returns it unchanged, and callers must check for
     * null before unboxing.
     */
    public Long optionId;
    public String name;
    public String code;
    public String kind;
    public String value;

    public Long getOptionId() {
        return optionId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getKind() {
        return kind;
    }

    public String getValue() {
        return value;
    }

    public void setOptionId(final Long optionId) {
        this.optionId = optionId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setKind(final String kind) {
        this.kind = kind;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public ProductOption(final Long optionId, final String name, final String code, final String kind, final String value) {
        this.optionId = optionId;
        this.name = name;
        this.code = code;
        this.kind = kind;
        this.value = value;
    }

    /**
     * Leaves every field null, including optionId.
     */
    public ProductOption() {
    }
}
