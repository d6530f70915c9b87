/*
 * Binds one country row. The country's name and telephone code fill two texts, and a check mark
 * shows when the phoneArea text equals this country's name. Two observed slots feed it: phoneArea
 * in slot 0 and country in slot 1. Setting either object, their property changes (field id 118 on
 * phoneArea, 108 on country) and invalidateAll each set their own bit. executeBindings uses masks
 * to recompute only what those bits affect: the check mark under 0x17, the code under 0x1a and the
 * name under 0x12.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Country;

public class PhoneAreaHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content view has only an id. Slots 1 to 3 are the tagged check mark and text views.
        sViewsWithIds.put(R.id.v_content, 4);
    }
    // variables
    private com.jaltato.core.observable.ObservableString phoneArea;
    private Country country;
    // bindings that still have to be applied
    private long dirtyFlags = -1L;
    // views
    public final android.widget.ImageView checkImage;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView telCodeText;
    public final android.widget.TextView countryNameText;
    public final android.view.View contentView;

    public PhoneAreaHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 matches the two observed slots dispatched in onFieldChange(int, Object, int): 0 for phoneArea and
        // 1 for country.
        super(bindingComponent, root, 2);
        // Five slots: the root, the check image, the name text, the code text and the content
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkImage = (android.widget.ImageView) bindings[1];
        this.checkImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.telCodeText = (android.widget.TextView) bindings[3];
        this.telCodeText.setTag(null);
        this.countryNameText = (android.widget.TextView) bindings[2];
        this.countryNameText.setTag(null);
        this.contentView = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in all three view masks, so a full refresh rewrites every bound view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setPhoneArea(com.jaltato.core.observable.ObservableString PhoneArea) {
        // Bit 0x1 is only in the check mark mask 0x17, so a new phoneArea object leaves the name
        // and code alone.
        updateRegistration(0, PhoneArea);
        this.phoneArea = PhoneArea;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setCountry(Country Country) {
        // Bit 0x2 is in all three masks, so a new country rewrites the check mark, the name and
        // the code.
        updateRegistration(1, Country);
        this.country = Country;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public Country getCountry() {
        return this.country;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneArea((com.jaltato.core.observable.ObservableString) object, fieldId);
            case 1 :
                return onChangeCountry((Country) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 118 sets 0x4, which is only in the check mark mask 0x17. So a change to that
     * property re-evaluates the mark without touching the name or the code.
     */
    private boolean onChangePhoneArea(com.jaltato.core.observable.ObservableString PhoneArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 108 sets 0x8, which is only in the code mask 0x1a. So that change on its own leaves
     * the name text and the check mark as they are.
     */
    private boolean onChangeCountry(Country Country, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int checkImageVisibility = 0;
        ObservableString phoneArea = this.phoneArea;
        Country country = this.country;
        java.lang.String phoneAreaText = null;
        // This is read under 0x17, the same mask as the comparison below; a null phoneArea leaves
        // it null.
        if (((dirtyFlags & 0x17L) != 0) && (phoneArea != null)) {
            // read phoneArea.text
            phoneAreaText = phoneArea.getText();
        }
        java.lang.String countryTelCode;
        java.lang.String countryCountriesName;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

                // The country name is read only here, yet the name text is written under 0x12.
                // This holds because both of 0x12's bits, 0x10 and 0x2, lie in 0x17, so the name
                // is always fresh when it is written.
                if ((dirtyFlags & 0x17L) != 0) {
                    // read country.countriesName
                    countryCountriesName = (country != null) ? country.getCountriesName() : null;
                    // read phoneArea.text.equals(country.countriesName)
                    boolean phoneAreaTextEqualsCountryCountriesName = (phoneAreaText != null) ? phoneAreaText.equals(countryCountriesName) : false;
                    // Example: a null phoneArea text, or a null country whose name is therefore
                    // null, makes the comparison false. The mark then becomes INVISIBLE, which
                    // keeps its space rather than being GONE.
                    if((dirtyFlags & 0x17L) != 0) {
                        if(phoneAreaTextEqualsCountryCountriesName) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // the check mark shows only for the selected country
                    checkImageVisibility = phoneAreaTextEqualsCountryCountriesName ? View.VISIBLE : View.INVISIBLE;
                } else {
                    // The 0 here only satisfies definite assignment; the check mark is written
                    // only under 0x17, which this branch excludes.
                    checkImageVisibility = 0;
                    countryCountriesName = null;
                }
                // 0x1a = 0x10 | 0x8 | 0x2. The code is re-read for a refresh, a new country or a
                // field-108 change, and stays null for a null country.
                if (((dirtyFlags & 0x1aL) != 0) && (country != null)) {
                        // read country.telCode
                        countryTelCode = country.getTelCode();
                } else {
                        countryTelCode = null;
                }
        } else {
            // With no bit set, no view is written below.
            countryCountriesName = null;
            countryTelCode = null;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.checkImage.setVisibility(checkImageVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telCodeText, countryTelCode);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameText, countryCountriesName);
        }
    }

    public static PhoneAreaHolderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, naming the tag it found.
        if ("layout/holder_phone_area_0".equals(root.getTag())) {
            return new PhoneAreaHolderBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
