/*
 * Gives typed access to the sixteen required views of layout_address_detail_view: seven EditText
 * inputs, three text views, four LinearLayouts, a NestedScrollView and a plain View. The inflate
 * overloads inflate the layout detached and pass its root to bind. bind looks up each view by id
 * in a fixed order and hands them all to the constructor. The first id not found is reported in a
 * NullPointerException, and getRoot returns the RelativeLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.branebex.shopping.R;

public final class LayoutAddressDetailViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addAddressTv;

  @NonNull
  public final LinearLayout addressDetailLl;

  @NonNull
  public final NestedScrollView addressDetailNsv;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final EditText apartmentEt;

  /**
   * Typed as LinearLayout although the id ends in rl; findViewById takes its type from this
   * declaration, so the layout must use a LinearLayout under bottom_rl or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomRl;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final LinearLayout countryLl;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final EditText firstNameEt;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View keyboardView;

  @NonNull
  public final EditText lastNameEt;

  @NonNull
  public final EditText mobilePhoneEt;

  @NonNull
  public final LinearLayout provinceLl;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final EditText zipCodeEt;

  /**
   * Arguments must follow this order; several share a type, seven EditTexts and four
   * LinearLayouts, so swapping two of them still compiles but binds the wrong views.
   */
  public LayoutAddressDetailViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAddressTv,
      @NonNull LinearLayout addressDetailLl, @NonNull NestedScrollView addressDetailNsv,
      @NonNull EditText addressEt, @NonNull EditText apartmentEt, @NonNull LinearLayout bottomRl,
      @NonNull EditText cityEt, @NonNull LinearLayout countryLl, @NonNull TextView countryTv,
      @NonNull EditText firstNameEt, @NonNull View keyboardView, @NonNull EditText lastNameEt,
      @NonNull EditText mobilePhoneEt, @NonNull LinearLayout provinceLl,
      @NonNull TextView provinceTv, @NonNull EditText zipCodeEt) {
    this.rootView = rootView;
    this.addAddressTv = addAddressTv;
    this.addressDetailLl = addressDetailLl;
    this.addressDetailNsv = addressDetailNsv;
    this.addressEt = addressEt;
    this.apartmentEt = apartmentEt;
    this.bottomRl = bottomRl;
    this.cityEt = cityEt;
    this.countryLl = countryLl;
    this.countryTv = countryTv;
    this.firstNameEt = firstNameEt;
    this.keyboardView = keyboardView;
    this.lastNameEt = lastNameEt;
    this.mobilePhoneEt = mobilePhoneEt;
    this.provinceLl = provinceLl;
    this.provinceTv = provinceTv;
    this.zipCodeEt = zipCodeEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps parent only as the source of layout parameters and returns the
    // layout's own root for bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_address_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in alphabetical order of id, which decides which id is reported when several are
    // missing; for example, with both city_et and zip_code_et absent, id stops at city_et.
    missingId: {
      id = R.id.add_address_tv;
      TextView addAddressTv = rootView.findViewById(id);
      if (addAddressTv == null) {
        break missingId;
      }

      id = R.id.address_detail_ll;
      LinearLayout addressDetailLl = rootView.findViewById(id);
      if (addressDetailLl == null) {
        break missingId;
      }

      id = R.id.address_detail_nsv;
      NestedScrollView addressDetailNsv = rootView.findViewById(id);
      if (addressDetailNsv == null) {
        break missingId;
      }

      id = R.id.address_et;
      // findViewById infers its return type from the target variable, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      EditText addressEt = rootView.findViewById(id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.apartment_et;
      EditText apartmentEt = rootView.findViewById(id);
      if (apartmentEt == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      LinearLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.city_et;
      EditText cityEt = rootView.findViewById(id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.country_ll;
      LinearLayout countryLl = rootView.findViewById(id);
      if (countryLl == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = rootView.findViewById(id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      EditText firstNameEt = rootView.findViewById(id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // Any view class is accepted here since the target type is View.
      View keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      EditText lastNameEt = rootView.findViewById(id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.mobile_phone_et;
      EditText mobilePhoneEt = rootView.findViewById(id);
      if (mobilePhoneEt == null) {
        break missingId;
      }

      id = R.id.province_ll;
      LinearLayout provinceLl = rootView.findViewById(id);
      if (provinceLl == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceTv = rootView.findViewById(id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.zip_code_et;
      EditText zipCodeEt = rootView.findViewById(id);
      if (zipCodeEt == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all sixteen lookups succeed.
      return new LayoutAddressDetailViewBinding((RelativeLayout) rootView, addAddressTv, addressDetailLl,
          addressDetailNsv, addressEt, apartmentEt, bottomRl, cityEt, countryLl, countryTv,
          firstNameEt, keyboardView, lastNameEt, mobilePhoneEt, provinceLl, provinceTv, zipCodeEt);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
