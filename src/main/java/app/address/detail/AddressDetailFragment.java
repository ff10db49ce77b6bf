/*
 * Shows an editable address form, fills it from the "address" argument, and passes the edited
 * address to the presenter for insert or update. onViewCreated binds the argument, registers for
 * keyboard events and asks the presenter for countries. onCountriesLoaded stores the countries,
 * may preselect a default and may open a country picker that was requested earlier. Country and
 * province picks come from ChooseItemDialog pickers and are kept in id, name and code fields that
 * saveAddress copies onto the address. Each text change and each pick reruns updateFieldStates,
 * which marks filled fields as selected and enables the save button only while isFormValid passes.
 */
package app.address.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.common.utils.KeyboardHelper;
import com.branebex.shopping.R;
import com.branebex.shopping.views.address.AddressActivity;
import com.branebex.shopping.views.address.contract.AddressContract;
import com.branebex.shopping.views.address.presenter.AddressDetailPresenter;

import app.address.Address;
import app.address.CategoryOption;
import app.address.LocalizedCategory;
import app.chooser.ChoosableItem;
import app.chooser.ChooseItemDialog;
import app.image.util.ResourceUtils;
import app.region.model.PostalInfo;
import app.ui.tabs.SimpleTextWatcher;
import app.ui.base.BaseMvpLazyFragment;
import app.ui.binding3.LayoutAddressDetailViewBinding;
import app.util.ViewExtKt;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves as the presenter's DetailView, which receives the country list and the save result, and
 * as the keyboard listener that resizes a spacer view.
 */
public final class AddressDetailFragment extends BaseMvpLazyFragment<AddressContract.DetailView, AddressDetailPresenter> implements AddressContract.DetailView, KeyboardHelper.KeyboardListener {

    /**
     * Assigned in onCreateView; the view methods below use it without a null check.
     */
    public LayoutAddressDetailViewBinding viewBinding;

    /**
     * Holds the last non-empty country list; onCountriesLoaded replaces it, and showCountryDialog
     * checks whether it is empty to choose between loading and showing.
     */
    public final ArrayList<LocalizedCategory> countries = new ArrayList<>();
    // Set when the country picker was requested before the country list was loaded.
    public boolean showCountryPickerWhenLoaded;
    /**
     * Country id, name and code chosen so far, set from the bound address or by applyCountry and
     * copied into the saved Address; the country counts as valid only when both id and code are
     * non-empty.
     */
    public String countryId;
    public String countryName;
    public String countryCode;
    /**
     * Picked country entry, whose children feed the province picker; null until a country is
     * applied or matched by code in onCountriesLoaded.
     */
    public LocalizedCategory selectedCountry;
    /**
     * Province id, name and code; applyCountry clears them because provinces belong to one
     * country.
     */
    public String provinceId;
    public String provinceName;
    public String provinceCode;
    /**
     * Id written back onto the saved Address; taken from the bound address and overwritten by
     * applyCountry.
     */
    public String addressId;
    public CategoryOption selectedProvince;
    /**
     * Open pickers are kept here so dismissDialogs can close them before another one opens.
     */
    public ChooseItemDialog<LocalizedCategory> countryDialog;
    public ChooseItemDialog<CategoryOption> provinceDialog;

    /**
     * One watcher instance is shared by all seven text fields, so any edit refreshes the selection
     * states and the save button.
     */
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            updateFieldStates();
        }
    };

    /**
     * Address being edited, or null for a new one; when it is set, saveAddress writes into this
     * same object.
     */
    public Address address;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = LayoutAddressDetailViewBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the shared watcher and the editor action listener from the views that are being
        // destroyed.
        removeTextWatchers();
        clearViewCache();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @SuppressWarnings("ConstantConditions")
    private void removeTextWatchers() {
        viewBinding.firstNameEt.removeTextChangedListener(textWatcher);
        viewBinding.firstNameEt.setOnEditorActionListener(null);
        viewBinding.lastNameEt.removeTextChangedListener(textWatcher);
        viewBinding.addressEt.removeTextChangedListener(textWatcher);
        viewBinding.apartmentEt.removeTextChangedListener(textWatcher);
        viewBinding.cityEt.removeTextChangedListener(textWatcher);
        viewBinding.zipCodeEt.removeTextChangedListener(textWatcher);
        viewBinding.mobilePhoneEt.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding runs before the country request, so an edited address's country is already set
        // when onCountriesLoaded arrives and the default-country selection is skipped.
        bindAddress(loadAddressArgument());
        KeyboardHelper.registerFragment(this, this);
        getPresenter().loadAllCountry();
    }

    /**
     * Resets the form to the given address, or to empty values when it is null. All country and
     * province state is cleared first so nothing from an earlier binding survives, then it is
     * refilled only when the address has a country or a province. The zip field shows only when
     * the address has a zip. For a new address, the province row and zip stay hidden until
     * applyCountry reveals them.
     */
    @SuppressWarnings("ConstantConditions")
    @SuppressLint("ClickableViewAccessibility")
    private void bindAddress(Address address) {
        this.address = address;

        viewBinding.firstNameEt.setText(address != null ? address.getFirstName() : "");
        viewBinding.lastNameEt.setText(address != null ? address.getLastName() : "");
        viewBinding.addressEt.setText(address != null ? address.getAddress1() : "");
        viewBinding.apartmentEt.setText(address != null ? address.getAddress2() : "");
        viewBinding.cityEt.setText(address != null ? address.getCity() : "");
        viewBinding.zipCodeEt.setText(address != null ? address.getZip() : "");
        viewBinding.mobilePhoneEt.setText(address != null ? address.getPhone() : "");

        viewBinding.countryTv.setText("");
        viewBinding.provinceTv.setText("");

        countryId = countryName = countryCode = null;
        selectedCountry = null;
        provinceId = provinceName = provinceCode = null;
        selectedProvince = null;
        addressId = address != null ? address.getAddressId() : null;

        if (address != null) {
            viewBinding.addAddressTv.setText(ResourceUtils.getString(R.string.edit_address_text));
            if (address.hasCountry()) {
                viewBinding.countryTv.setText(address.getCountryLabel());
                countryId = address.getCountryId();
                countryName = address.getCountryName();
                countryCode = address.getCountryCode();
            }

            if (address.hasProvince()) {
                viewBinding.provinceLl.setVisibility(View.VISIBLE);
                viewBinding.provinceTv.setText(address.getProvinceLabel());
                provinceId = address.getProvinceId();
                provinceName = address.getProvinceName();
                provinceCode = address.getProvinceCode();
            } else {

                viewBinding.provinceLl.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(address.getZip())) {

                viewBinding.zipCodeEt.setVisibility(View.GONE);
            } else {
                viewBinding.zipCodeEt.setVisibility(View.VISIBLE);
                viewBinding.zipCodeEt.setText(address.getZip());
            }
        } else {
            viewBinding.addAddressTv.setText(ResourceUtils.getString(R.string.add_address_text));
            viewBinding.provinceLl.setVisibility(View.GONE);

            viewBinding.zipCodeEt.setVisibility(View.GONE);
        }

        // The watchers are attached after the setText calls above, so the states have to be
        // refreshed here once by hand.
        updateFieldStates();

        viewBinding.countryLl.setOnClickListener(v -> showCountryDialog());
        viewBinding.provinceLl.setOnClickListener(v -> showProvinceDialog());
        viewBinding.addAddressTv.setOnClickListener(v -> saveAddress());

        addTextWatchers();
    }

    private void hideKeyboard() {
        View view = getView();
        if (view != null) {
            KeyboardHelper.hideSoftInput(view, true);
        }
    }

    /**
     * Attaches the shared watcher to the seven text fields, and the focus-next listener to the
     * first name field only.
     */
    private void addTextWatchers() {

        viewBinding.firstNameEt.addTextChangedListener(textWatcher);

        FocusNextEditorActionListener editorActionListener = new FocusNextEditorActionListener(viewBinding);
        viewBinding.firstNameEt.setOnEditorActionListener(editorActionListener);
        viewBinding.lastNameEt.addTextChangedListener(textWatcher);
        viewBinding.addressEt.addTextChangedListener(textWatcher);
        viewBinding.apartmentEt.addTextChangedListener(textWatcher);
        viewBinding.cityEt.addTextChangedListener(textWatcher);
        viewBinding.zipCodeEt.addTextChangedListener(textWatcher);
        viewBinding.mobilePhoneEt.addTextChangedListener(textWatcher);
    }

    /**
     * Returns early when the form is invalid. Otherwise it reuses the bound address so fields the
     * form does not show keep their values, or creates a new Address. It then copies the form text
     * and the chosen country and province onto it and hands it to the presenter; the result comes
     * back through onUpdateAddress.
     */
    private void saveAddress() {
        if (!isFormValid()) {

            return;
        }

        Address addressToSave = address != null ? address : new Address();

        addressToSave.setFirstName(ViewExtKt.getString(viewBinding.firstNameEt));
        addressToSave.setLastName(ViewExtKt.getString(viewBinding.lastNameEt));
        addressToSave.setAddress1(ViewExtKt.getString(viewBinding.addressEt));
        addressToSave.setAddress2(ViewExtKt.getString(viewBinding.apartmentEt));
        addressToSave.setCity(ViewExtKt.getString(viewBinding.cityEt));
        addressToSave.setCountryId(countryId);
        addressToSave.setCountryName(countryName);
        addressToSave.setCountryCode(countryCode);
        addressToSave.setProvinceId(provinceId);
        addressToSave.setProvinceName(provinceName);
        addressToSave.setProvinceCode(provinceCode);
        addressToSave.setZip(ViewExtKt.getString(viewBinding.zipCodeEt));
        addressToSave.setPhone(ViewExtKt.getString(viewBinding.mobilePhoneEt));
        addressToSave.setAddressId(addressId);

        getPresenter().insertOrUpdateAddress(addressToSave);
    }

    /**
     * Ignores invalid entries. Otherwise it records the country and clears any province and the
     * zip text, since those belonged to the previous country. The country's PostalInfo decides
     * what shows: a non-empty province label shows the province row with that label as its hint,
     * and a non-empty zip label shows the zip field with that label as its hint. Without
     * PostalInfo both stay hidden, which also drops them from isFormValid.
     */
    private void applyCountry(LocalizedCategory category) {
        if (!category.isValid()) {

            return;
        }

        countryId = category.getId();
        countryName = category.getName();
        countryCode = category.getCode();
        selectedCountry = category;
        addressId = category.getAddressId();

        PostalInfo country = category.getRequired();

        viewBinding.countryTv.setText(category.getLabel());
        viewBinding.provinceTv.setText("");
        provinceId = provinceName = provinceCode = null;
        selectedProvince = null;

        viewBinding.zipCodeEt.setText("");

        if (country != null) {

            if (TextUtils.isEmpty(country.getProvince())) {
                viewBinding.provinceLl.setVisibility(View.GONE);
            } else {
                viewBinding.provinceLl.setVisibility(View.VISIBLE);
                viewBinding.provinceTv.setHint(country.getProvince());
            }

            if (TextUtils.isEmpty(country.getZip())) {
                viewBinding.zipCodeEt.setVisibility(View.GONE);
            } else {
                viewBinding.zipCodeEt.setVisibility(View.VISIBLE);
                viewBinding.zipCodeEt.setHint(country.getZip());
            }
        } else {

            viewBinding.provinceLl.setVisibility(View.GONE);
            viewBinding.zipCodeEt.setVisibility(View.GONE);
        }

        updateFieldStates();
    }

    /**
     * Five text fields must be non-empty; the apartment field is optional. The country needs both
     * id and code. Province and zip count only while they are visible: for example, a country
     * whose PostalInfo has an empty province label hides the row, so a null provinceId still
     * passes.
     */
    private boolean isFormValid() {

        if (ViewExtKt.isEmpty(viewBinding.firstNameEt)) {
            return false;
        }
        if (ViewExtKt.isEmpty(viewBinding.lastNameEt)) {
            return false;
        }

        if (ViewExtKt.isEmpty(viewBinding.addressEt)) {
            return false;
        }

        if (ViewExtKt.isEmpty(viewBinding.cityEt)) {
            return false;
        }

        if (ViewExtKt.isEmpty(viewBinding.mobilePhoneEt)) {
            return false;
        }

        if (TextUtils.isEmpty(countryId) || TextUtils.isEmpty(countryCode)) {
            return false;
        }

        if (viewBinding.provinceLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(provinceCode)) {
                return false;
            }
        }

        if (viewBinding.zipCodeEt.getVisibility() == View.VISIBLE) {
            if (ViewExtKt.isEmpty(viewBinding.zipCodeEt)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Records the province and leaves the country and zip unchanged.
     */
    private void applyProvince(CategoryOption category) {
        if (!category.isValid()) {

            return;
        }

        provinceId = category.getId();
        provinceName = category.getName();
        provinceCode = category.getCode();
        selectedProvince = category;

        viewBinding.provinceTv.setText(category.getLabel());

        updateFieldStates();
    }

    /**
     * Marks each text field selected when it holds text, and the country and province rows when
     * both their id and code are set. It then enables the save button from isFormValid.
     */
    private void updateFieldStates() {
        viewBinding.firstNameEt.setSelected(!ViewExtKt.isEmpty(viewBinding.firstNameEt));
        viewBinding.lastNameEt.setSelected(!ViewExtKt.isEmpty(viewBinding.lastNameEt));
        viewBinding.addressEt.setSelected(!ViewExtKt.isEmpty(viewBinding.addressEt));
        viewBinding.apartmentEt.setSelected(!ViewExtKt.isEmpty(viewBinding.apartmentEt));
        viewBinding.cityEt.setSelected(!ViewExtKt.isEmpty(viewBinding.cityEt));
        viewBinding.countryLl.setSelected(!TextUtils.isEmpty(countryId) && !TextUtils.isEmpty(countryCode));
        viewBinding.provinceLl.setSelected(!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(provinceCode));
        viewBinding.zipCodeEt.setSelected(!ViewExtKt.isEmpty(viewBinding.zipCodeEt));
        viewBinding.mobilePhoneEt.setSelected(!ViewExtKt.isEmpty(viewBinding.mobilePhoneEt));

        viewBinding.addAddressTv.setEnabled(isFormValid());
    }

    /**
     * Closes any open picker first. With no countries loaded yet, it sets
     * showCountryPickerWhenLoaded, shows loading and requests the list; onCountriesLoaded then
     * calls this method again once the list is in place.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void showCountryDialog() {

        dismissDialogs();
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (countries.isEmpty()) {
            showCountryPickerWhenLoaded = true;
            showLoading(false);
            getPresenter().loadAllCountry();
        } else {

            // Caps the picker height at 78% of the screen; on a 2000-pixel screen that is 1560
            // pixels.
            int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.78f);
            ChooseItemDialog picker = new ChooseItemDialog<>(context);
            picker.setDialogTitle(ResourceUtils.getString(R.string.country_hint_text))
                .setMaxHeight(maxHeight)
                .setItems(countries)
                .setOnItemSelectedListener(new ChooseItemDialog.OnItemSelectedListener<ChoosableItem>() {
                    @Override
                    public void onItemSelected(@NotNull ChoosableItem item) {
                        applyCountry((LocalizedCategory) item);
                    }
                })
                .show();

            countryDialog = picker;
        }
    }

    /**
     * Does nothing; loading starts in onViewCreated instead.
     */
    public void onLazyLoad() {
    }

    /**
     * Preselects the first country only for a new form with no country chosen yet, and only when
     * its code is "US". Any other first entry leaves the country empty.
     */
    private void autoSelectDefaultCountry(List<LocalizedCategory> countries) {
        if (countries == null || countries.isEmpty()) {

            return;
        }

        if (address != null) {

            return;
        }

        if (selectedCountry != null) {

            return;
        }

        LocalizedCategory category = countries.get(0);
        if ("US".equals(category.getCode())) {
            applyCountry(category);
        }
    }

    /**
     * The province list comes from the selected country's children, and the title comes from its
     * PostalInfo province label, which defaults to empty. No dialog opens when no country is
     * selected or it has no children, so for an edited address the picker works only after
     * onCountriesLoaded has matched selectedCountry.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void showProvinceDialog() {

        dismissDialogs();
        Context context = getContext();
        if (context == null) {
            return;
        }

        List<CategoryOption> provinces = null;
        String hint = "";

        if (selectedCountry != null) {
            provinces = selectedCountry.getChildren();
        }

        if (selectedCountry != null) {
            PostalInfo country = selectedCountry.getRequired();
            if (country != null && country.getProvince() != null) {
                hint = country.getProvince();
            }
        }

        if (provinces == null || provinces.isEmpty()) {

            return;
        }

        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.78f);
        ChooseItemDialog picker = new ChooseItemDialog<>(context);
        picker.setDialogTitle(hint)
            .setMaxHeight(maxHeight)
            .setItems(provinces)
            .setOnItemSelectedListener(new ChooseItemDialog.OnItemSelectedListener<ChoosableItem>() {
                @Override
                public void onItemSelected(@NotNull ChoosableItem item) {
                    applyProvince((CategoryOption) item);
                }
            })
            .show();

        provinceDialog = picker;
    }

    /**
     * Each field is cleared after its dismiss call so a later call does not dismiss the same
     * dialog again.
     */
    private void dismissDialogs() {
        Dialog countryPicker = countryDialog;
        if (countryPicker != null) {
            countryPicker.dismiss();
            countryDialog = null;
        }

        Dialog provincePicker = provinceDialog;
        if (provincePicker != null) {
            provincePicker.dismiss();
            provinceDialog = null;
        }
    }

    /**
     * A null or empty result leaves the cache and any pending picker request unchanged.
     */
    @Override
    public void onCountriesLoaded(@Nullable List<LocalizedCategory> countries) {
        if (countries == null || countries.isEmpty()) {

            return;
        }

        this.countries.clear();
        this.countries.addAll(countries);
        autoSelectDefaultCountry(countries);

        // The flag is cleared before showCountryDialog so the reopened picker does not request the
        // list again.
        if (showCountryPickerWhenLoaded) {
            showCountryPickerWhenLoaded = false;
            hideLoading();
            showCountryDialog();
        }

        // For an edited address, links selectedCountry to the loaded entry with the same code so
        // the province picker gets its children; if several entries share the code, the last one
        // wins.
        Address address = this.address;
        if (address != null && address.hasCountry() && !this.countries.isEmpty()) {
            for (LocalizedCategory country : this.countries) {
                if (Objects.equals(country.getCode(), address.getCountryCode())) {
                    selectedCountry = country;
                }
            }
        }
    }

    /**
     * Forwards the saved address to the host only when the host is an AddressActivity; otherwise
     * the result is dropped.
     */
    @Override
    public void onUpdateAddress(@NotNull Address updateAddress) {

        Activity host = getHostActivity();
        AddressActivity activity = host instanceof AddressActivity ? (AddressActivity) host : null;
        if (activity != null) {
            activity.onAddressUpdated(updateAddress);
        }
    }

    @Override
    public void onKeyboardHidden() {
        // Collapses the spacer view to zero height once the keyboard is hidden; onKeyboardChanged
        // sizes it to the keyboard height.
        ViewExtKt.setHeightExt(viewBinding.keyboardView, 0);
    }

    @Override
    public void onKeyboardChanged(int previousKeyboardHeight, int keyboardHeight, int viewPadding) {
        ViewExtKt.setHeightExt(viewBinding.keyboardView, keyboardHeight);
    }

    @Nullable
    public final Address getAddress() {
        // Reads the argument as stored, without the id check that loadAddressArgument applies, and
        // not the in-memory address the form edits.
        return (Address) requireArguments().getParcelable("address");
    }

    /**
     * Ignores null addresses and addresses without an id. Otherwise it replaces the arguments and,
     * if the fragment is added, rebinds the form at once.
     */
    public final void setAddress(@Nullable Address value) {
        Long id = value != null ? value.getId() : null;
        if (id == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("address", value);
        setArguments(bundle);
        if (isAdded()) {
            bindAddress(value);
        }
    }

    // Only an address that already has an id is treated as an existing one.
    private Address loadAddressArgument() {

        // A null argument, which newInstance stores when called without an address, produces a
        // new-address form.
        Address address = requireArguments().getParcelable("address");
        Long id = address != null ? address.getId() : null;
        if (address != null && id != null) {

            return address;
        }

        return null;
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final AddressDetailFragment newInstance(@Nullable Address address) {
            // The key is stored even when address is null, so that requireArguments in
            // loadAddressArgument finds a bundle.
            AddressDetailFragment detailFragment = new AddressDetailFragment();
            Bundle data = new Bundle();
            data.putParcelable("address", address);
            detailFragment.setArguments(data);

            return detailFragment;
        }

        /**
         * When bit 0 of mask is set, the address was not supplied and defaults to null; marker is
         * not used.
         */
        public static AddressDetailFragment newInstance(AddressDetailFragment.Companion companion, Address address, int mask, Object marker) {
            if ((mask & 1) != 0) {
                address = null;
            }
            return companion.newInstance(address);
        }

        @NotNull
        public final String getClassName() {
            return CLASS_NAME;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // CLASS_NAME is the fully qualified name, app.address.detail.AddressDetailFragment.
        String name = AddressDetailFragment.class.getName();
        CLASS_NAME = name;
    }

    @NotNull
    public static final String CLASS_NAME;

    public static final AddressDetailFragment.Companion Companion = new AddressDetailFragment.Companion(null);

    /**
     * Maps view ids to views found under the root; getCachedView fills it lazily, and
     * onDestroyView empties it so views from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns null without caching when there is no view yet. A lookup that finds nothing caches
     * null, but the next call treats null as missing and searches again.
     */
    @SuppressWarnings("unchecked")
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(resId);
        if (result == null) {

            View root = this.getView();
            if (root == null) {
                return null;
            }

            result = root.findViewById(resId);
            this.viewCache.put(resId, result);
        }

        return result;
    }

}
