/*
 * Converts between store detail records, address objects and checkout shipping addresses, and
 * turns country and province lists into choosable categories and options. Every method sits on the
 * single Companion instance and keeps no state. Each returns null for null input, and the list
 * versions also return null for an empty list while skipping elements that map to null.
 * toCategories calls toCategory per country, which builds its children through toOptions, which
 * calls toOption per province.
 */
package app.address;

import app.region.model.Country;
import app.region.model.Province;
import app.checkout.Checkout;
import app.store.detail.StoreDetail;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class BagMapper {

  /**
   * Shared holder reached as BagMapper.Companion; it has no fields, so one instance serves every
   * caller.
   */
  public static final Companion Companion = new Companion();

  public static final class Companion {

    /**
     * Copies all sixteen fields one for one, id and label included, into a new Address; toDto
     * copies the same set in the other direction.
     */
    @Nullable
    public final Address toBagItem(@Nullable StoreDetail store) {
      if (store == null) {
        return null;
      }

      Address shipping = new Address();
      shipping.setId(store.getId());
      shipping.setFirstName(store.getFirstName());
      shipping.setLastName(store.getLastName());
      shipping.setCompany(store.getCompany());
      shipping.setAddress1(store.getAddress1());
      shipping.setAddress2(store.getAddress2());
      shipping.setCity(store.getCity());
      shipping.setCountry(store.getCountry());
      shipping.setEmail(store.getEmail());
      shipping.setCountryCode(store.getCountryCode());
      shipping.setProvince(store.getProvince());
      shipping.setRegion(store.getRegion());
      shipping.setProvinceCode(store.getProvinceCode());
      shipping.setZip(store.getZip());
      shipping.setPhone(store.getPhone());
      shipping.setLabel(store.getLabel());
      return shipping;
    }

    @Nullable
    public final List<Address> toBagItems(@Nullable List<? extends StoreDetail> stores) {
      // Null or empty input gives null rather than an empty list, so callers must check for null.
      if (stores == null || stores.isEmpty()) {
        return null;
      }

      List<Address> items = new ArrayList<>();
      for (StoreDetail store : stores) {
        Address item = toBagItem(store);
        // toBagItem returns null only for a null element, so a list of three with one null entry
        // yields two addresses.
        if (item != null) {
          items.add(item);
        }
      }
      return items;
    }

    /**
     * Reverse of toBagItem over the same sixteen fields, building a fresh StoreDetail each call.
     */
    @Nullable
    public final StoreDetail toDto(@Nullable Address address) {
      if (address == null) {
        return null;
      }

      StoreDetail storeDTO = new StoreDetail();
      storeDTO.setId(address.getId());
      storeDTO.setFirstName(address.getFirstName());
      storeDTO.setLastName(address.getLastName());
      storeDTO.setCompany(address.getCompany());

      storeDTO.setAddress1(address.getAddress1());
      storeDTO.setAddress2(address.getAddress2());
      storeDTO.setCity(address.getCity());

      storeDTO.setCountry(address.getCountry());
      storeDTO.setEmail(address.getEmail());
      storeDTO.setCountryCode(address.getCountryCode());
      storeDTO.setProvince(address.getProvince());
      storeDTO.setRegion(address.getRegion());
      storeDTO.setProvinceCode(address.getProvinceCode());

      storeDTO.setZip(address.getZip());
      storeDTO.setPhone(address.getPhone());
      storeDTO.setLabel(address.getLabel());
      return storeDTO;
    }

    /**
     * Copies only ten fields; id, email, label, region and the country and province names are left
     * out, so the shipping address carries codes rather than names.
     */
    @Nullable
    public final Checkout.ShippingAddress toStoreItem(@Nullable Address item) {
      if (item == null) {
        return null;
      }

      Checkout.ShippingAddress shipping = new Checkout.ShippingAddress();
      shipping.setAddress1(item.getAddress1());
      shipping.setAddress2(item.getAddress2());
      shipping.setCity(item.getCity());

      shipping.setCompany(item.getCompany());
      shipping.setCountryCode(item.getCountryCode());
      shipping.setFirstName(item.getFirstName());
      shipping.setLastName(item.getLastName());
      shipping.setPhone(item.getPhone());

      shipping.setProvinceCode(item.getProvinceCode());
      shipping.setZip(item.getZip());
      return shipping;
    }

    @Nullable
    public final LocalizedCategory toCategory(@Nullable Country country, @Nullable String language) {
      // A country failing isValid, or a null or empty language, yields null, so a returned
      // category always has a non-empty language.
      if (country == null
          || !country.isValid()
          || language == null
          || language.isEmpty()) {
        return null;
      }

      LocalizedCategory category = new LocalizedCategory();
      category.setName(country.getName());
      category.setCode(country.getCode());
      category.setLocaleName(country.getLocaleName());
      category.setCallingCode(country.getCallingCode());
      // Null when the country has no provinces, because toOptions returns null for a null or empty
      // list; level stays at the 0 set by the no-argument constructor.
      category.setChildren(toOptions(country.getProvinces()));
      category.setLanguage(language);
      return category;
    }

    @Nullable
    public final List<LocalizedCategory> toCategories(
        @Nullable List<? extends Country> countries, @Nullable String language) {
      // The language check repeats toCategory's so that an empty language returns null outright
      // instead of an empty list.
      if (countries == null || countries.isEmpty() || language == null || language.isEmpty()) {
        return null;
      }
      List<LocalizedCategory> categories = new ArrayList<>();
      for (Country country : countries) {
        LocalizedCategory category = toCategory(country, language);
        // Invalid countries are dropped: five countries with two invalid give three categories,
        // and all invalid gives an empty list, not null.
        if (category != null) {
          categories.add(category);
        }
      }
      return categories;
    }

    /**
     * Invalid provinces give null and are therefore left out by toOptions; only name, code and
     * locale name are copied.
     */
    @Nullable
    public final CategoryOption toOption(@Nullable Province province) {
      if (province == null || !province.isValid()) {
        return null;
      }
      CategoryOption option = new CategoryOption();
      option.setName(province.getName());
      option.setCode(province.getCode());
      option.setLocaleName(province.getLocaleName());
      return option;
    }

    @Nullable
    public final List<CategoryOption> toOptions(@Nullable List<Province> provinces) {
      if (provinces == null || provinces.isEmpty()) {
        return null;
      }
      List<CategoryOption> options = new ArrayList<>();
      for (Province province : provinces) {
        CategoryOption option = toOption(province);
        if (option != null) {
          options.add(option);
        }
      }
      return options;
    }
  }
}
