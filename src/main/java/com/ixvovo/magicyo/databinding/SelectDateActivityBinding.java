/*
 * Drives the visibility of eight images on a day-picking screen from eight observable boolean
 * flags: an everyday flag plus week1 to week7. Each setter registers its flag in a listener slot
 * from 0 to 7 and marks its setter bit. Changes inside a flag arrive through onFieldChange, which
 * routes by slot to one of eight handlers that mark the matching flag bit. executeBindings() takes
 * and clears mDirtyFlags under the lock and sets each image whose mask overlaps to VISIBLE or
 * GONE. The flags do not pair with the images in numeric order, so check executeBindings() before
 * moving an image.
 */
package com.ixvovo.magicyo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableFlag;
import com.ixvovo.magicyo.R;

public class SelectDateActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar and the eight text views have ids here, at indices 9 to 17. The eight
     * images sit at indices 1 to 8 with no entry, and index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 9);
        sViewsWithIds.put(R.id.txt_everyday, 10);
        sViewsWithIds.put(R.id.txt_week1, 11);
        sViewsWithIds.put(R.id.txt_week2, 12);
        sViewsWithIds.put(R.id.txt_week3, 13);
        sViewsWithIds.put(R.id.txt_week4, 14);
        sViewsWithIds.put(R.id.txt_week5, 15);
        sViewsWithIds.put(R.id.txt_week6, 16);
        sViewsWithIds.put(R.id.txt_week7, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * imageDay1 to imageDay8 are written only by executeBindings(). The pairs are imageDay1 week5,
     * imageDay2 everyday, imageDay3 week1, imageDay4 week6, imageDay5 week7, imageDay6 week3,
     * imageDay7 week4 and imageDay8 week2.
     */
    @NonNull
    private final android.widget.ImageView imageDay1;
    @NonNull
    private final android.widget.ImageView imageDay2;
    @NonNull
    private final android.widget.ImageView imageDay3;
    @NonNull
    private final android.widget.ImageView imageDay4;
    @NonNull
    private final android.widget.ImageView imageDay5;
    @NonNull
    private final android.widget.ImageView imageDay6;
    @NonNull
    private final android.widget.ImageView imageDay7;
    @NonNull
    private final android.widget.ImageView imageDay8;
    @NonNull
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    @NonNull
    public final TextView textEveryday;
    @NonNull
    public final TextView textWeek1;
    @NonNull
    public final TextView textWeek2;
    @NonNull
    public final TextView textWeek3;
    @NonNull
    public final TextView textWeek4;
    @NonNull
    public final TextView textWeek5;
    @NonNull
    public final TextView textWeek6;
    @NonNull
    public final TextView textWeek7;
    // variables
    @Nullable
    private ObservableFlag everydayState;
    @Nullable
    private ObservableFlag weekState5;
    @Nullable
    private ObservableFlag weekState6;
    @Nullable
    private ObservableFlag weekState7;
    /**
     * Holds the slot 4 flag that setWeek4 stores; its value decides the visibility of imageDay7.
     */
    @Nullable
    private ObservableFlag saturdayState;
    @Nullable
    private ObservableFlag weekState1;
    @Nullable
    private ObservableFlag weekState2;
    @Nullable
    private ObservableFlag weekState3;

    public SelectDateActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 matches the eight slots, 0 to 7, handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 8);
        // There are 18 slots: the root, the eight images found without ids, the title bar and the
        // eight text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The image tags are cleared because executeBindings() drives their visibility. The text views keep
        // their tags.
        this.imageDay1 = (android.widget.ImageView) bindings[1];
        this.imageDay1.setTag(null);
        this.imageDay2 = (android.widget.ImageView) bindings[2];
        this.imageDay2.setTag(null);
        this.imageDay3 = (android.widget.ImageView) bindings[3];
        this.imageDay3.setTag(null);
        this.imageDay4 = (android.widget.ImageView) bindings[4];
        this.imageDay4.setTag(null);
        this.imageDay5 = (android.widget.ImageView) bindings[5];
        this.imageDay5.setTag(null);
        this.imageDay6 = (android.widget.ImageView) bindings[6];
        this.imageDay6.setTag(null);
        this.imageDay7 = (android.widget.ImageView) bindings[7];
        this.imageDay7.setTag(null);
        this.imageDay8 = (android.widget.ImageView) bindings[8];
        this.imageDay8.setTag(null);
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[9];
        this.textEveryday = (TextView) bindings[10];
        this.textWeek1 = (TextView) bindings[11];
        this.textWeek2 = (TextView) bindings[12];
        this.textWeek3 = (TextView) bindings[13];
        this.textWeek4 = (TextView) bindings[14];
        this.textWeek5 = (TextView) bindings[15];
        this.textWeek6 = (TextView) bindings[16];
        this.textWeek7 = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The string literal is on the left of equals, so a null tag also fails. Any root without this
     * exact tag throws RuntimeException before any view is looked up.
     */
    public static SelectDateActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/activity_select_date_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelectDateActivityBinding(component, root);
    }
    /**
     * Slot 0 handler. fieldId 0 marks 0x1 and fieldId 118 marks 0x100; any other id returns false
     * and sets no bit. Both bits lie in mask 0x10101, which refreshes imageDay2.
     */
    private boolean onEverydayChanged(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler with bits 0x2 and 0x200. Both fall in mask 0x10202, which refreshes
     * imageDay3.
     */
    private boolean onWeek1Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 handler with bits 0x4 and 0x400. Both fall in mask 0x10404, which refreshes
     * imageDay8, not imageDay4.
     */
    private boolean onWeek2Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 handler with bits 0x8 and 0x800. Both fall in mask 0x10808, which refreshes
     * imageDay6.
     */
    private boolean onWeek3Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 handler with bits 0x10 and 0x1000. Both fall in mask 0x11010, which refreshes
     * imageDay7.
     */
    private boolean onWeek4Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler with bits 0x20 and 0x2000. Both fall in mask 0x12020, which refreshes
     * imageDay1.
     */
    private boolean onWeek5Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler with bits 0x40 and 0x4000. Both fall in mask 0x14040, which refreshes
     * imageDay4.
     */
    private boolean onWeek6Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 handler with bits 0x80 and 0x8000. Both fall in mask 0x18080, which refreshes
     * imageDay5.
     */
    private boolean onWeek7Changed(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEverydayChanged((ObservableFlag) object, fieldId);
            case 1 :
                return onWeek1Changed((ObservableFlag) object, fieldId);
            case 2 :
                return onWeek2Changed((ObservableFlag) object, fieldId);
            case 3 :
                return onWeek3Changed((ObservableFlag) object, fieldId);
            case 4 :
                return onWeek4Changed((ObservableFlag) object, fieldId);
            case 5 :
                return onWeek5Changed((ObservableFlag) object, fieldId);
            case 6 :
                return onWeek6Changed((ObservableFlag) object, fieldId);
            case 7 :
                return onWeek7Changed((ObservableFlag) object, fieldId);
        }
        return false;
    }


    /**
     * The setter bit is 1 << slot, 0x1 here up to 0x80 for setWeek7. Null is allowed: executeBindings() then
     * reads the flag as false and hides the image.
     */
    public void setEveryday(@Nullable ObservableFlag everyday) {
        // Moves slot 0's listener from any earlier flag to this one, so its later changes reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, everyday);
        this.everydayState = everyday;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter sends its own property id here. The ids differ between setters and do not
        // follow slot order.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    public void setWeek1(@Nullable ObservableFlag week1) {
        // Slot 1 here must match case 1 in onFieldChange, or week1's changes would be routed to
        // another handler.
        updateRegistration(1, week1);
        this.weekState1 = week1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    public void setWeek2(@Nullable ObservableFlag week2) {
        updateRegistration(2, week2);
        this.weekState2 = week2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    public void setWeek3(@Nullable ObservableFlag week3) {
        updateRegistration(3, week3);
        this.weekState3 = week3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public void setWeek4(@Nullable ObservableFlag week4) {
        updateRegistration(4, week4);
        // setWeek4 stores into saturdayState, and executeBindings() reads that field back as week4. Renaming one
        // side means changing the other.
        this.saturdayState = week4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public void setWeek5(@Nullable ObservableFlag week5) {
        updateRegistration(5, week5);
        this.weekState5 = week5;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setWeek6(@Nullable ObservableFlag week6) {
        updateRegistration(6, week6);
        this.weekState6 = week6;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setWeek7(@Nullable ObservableFlag week7) {
        // Slot 7 is the last slot, and it fits the 8 passed to the superclass constructor.
        updateRegistration(7, week7);
        this.weekState7 = week7;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so bits set while the pass runs trigger
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean everydayFlag = false;
        int everydayFlagImageDay2VISIBLEImageDay2GONE = 0;
        boolean week3Flag = false;
        int week3FlagImageDay6VISIBLEImageDay6GONE = 0;
        boolean saturdayFlag = false;
        int saturdayFlagImageDay7VISIBLEImageDay7GONE = 0;
        boolean week2Flag = false;
        int week2FlagImageDay8VISIBLEImageDay8GONE = 0;
        // Each variable is read once into a local, so every check in this pass uses the same
        // object reference even if a setter runs meanwhile.
        ObservableFlag everyday = this.everydayState;
        boolean week1Flag = false;
        int week1FlagImageDay3VISIBLEImageDay3GONE = 0;
        ObservableFlag week1 = this.weekState1;
        ObservableFlag week2 = this.weekState2;
        boolean week5Flag = false;
        int week5FlagImageDay1VISIBLEImageDay1GONE = 0;
        ObservableFlag week3 = this.weekState3;
        ObservableFlag week4 = this.saturdayState;
        ObservableFlag week5 = this.weekState5;

        // Mask 0x10101 is everyday's setter bit 0x1, its flag bit 0x100 and the full-refresh bit
        // 0x10000. Example: after setEveryday(f) with f's flag true, dirtyFlags is 0x1; 0x1 &
        // 0x10101 is nonzero, so imageDay2 becomes VISIBLE.
        if ((dirtyFlags & 0x10101L) != 0) {

                if (everyday != null) {
                    // read everyday.flag
                    everydayFlag = everyday.getFlag();
                }
            if ((dirtyFlags & 0x10101L) != 0) {
                if(everydayFlag) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read everyday.flag ? ImageDay2.VISIBLE : ImageDay2.GONE
                everydayFlagImageDay2VISIBLEImageDay2GONE = ((everydayFlag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // 0x10202 holds week1's bits 0x2 and 0x200 plus 0x10000. The result is applied to
        // imageDay3.
        if ((dirtyFlags & 0x10202L) != 0) {

                if (week1 != null) {
                    // read week1.flag
                    week1Flag = week1.getFlag();
                }
            if ((dirtyFlags & 0x10202L) != 0) {
                if(week1Flag) {
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // read week1.flag ? ImageDay3.VISIBLE : ImageDay3.GONE
                week1FlagImageDay3VISIBLEImageDay3GONE = ((week1Flag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // 0x10404 holds week2's bits 0x4 and 0x400 plus 0x10000. The result is applied to
        // imageDay8.
        if ((dirtyFlags & 0x10404L) != 0) {

                if (week2 != null) {
                    // read week2.flag
                    week2Flag = week2.getFlag();
                }
            if ((dirtyFlags & 0x10404L) != 0) {
                if(week2Flag) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read week2.flag ? ImageDay8.VISIBLE : ImageDay8.GONE
                week2FlagImageDay8VISIBLEImageDay8GONE = ((week2Flag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // 0x10808 holds week3's bits 0x8 and 0x800 plus 0x10000. The result is applied to
        // imageDay6.
        if ((dirtyFlags & 0x10808L) != 0) {

                if (week3 != null) {
                    // read week3.flag
                    week3Flag = week3.getFlag();
                }
            if ((dirtyFlags & 0x10808L) != 0) {
                if(week3Flag) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read week3.flag ? ImageDay6.VISIBLE : ImageDay6.GONE
                week3FlagImageDay6VISIBLEImageDay6GONE = ((week3Flag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // week4 here is the value read from saturdayState. Mask 0x11010 selects it, and the result
        // is applied to imageDay7.
        if ((dirtyFlags & 0x11010L) != 0) {

                if (week4 != null) {
                    // read week4.flag
                    saturdayFlag = week4.getFlag();
                }
            if ((dirtyFlags & 0x11010L) != 0) {
                if(saturdayFlag) {
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read week4.flag ? ImageDay7.VISIBLE : ImageDay7.GONE
                saturdayFlagImageDay7VISIBLEImageDay7GONE = ((saturdayFlag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // 0x12020 holds week5's bits 0x20 and 0x2000 plus 0x10000. The result is applied to
        // imageDay1.
        if ((dirtyFlags & 0x12020L) != 0) {

                if (week5 != null) {
                    // read week5.flag
                    week5Flag = week5.getFlag();
                }
            if ((dirtyFlags & 0x12020L) != 0) {
                if(week5Flag) {
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // read week5.flag ? ImageDay1.VISIBLE : ImageDay1.GONE
                week5FlagImageDay1VISIBLEImageDay1GONE = ((week5Flag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // week6 and week7 are read from their fields only after the first six blocks. Each value
        // is still used only under its own mask.
        boolean week6Flag = false;
        int week6FlagImageDay4VISIBLEImageDay4GONE = 0;
        ObservableFlag week7 = this.weekState7;
        ObservableFlag week6 = this.weekState6;
        // 0x14040 holds week6's bits 0x40 and 0x4000 plus 0x10000. The result is applied to
        // imageDay4.
        if ((dirtyFlags & 0x14040L) != 0) {

                if (week6 != null) {
                    // read week6.flag
                    week6Flag = week6.getFlag();
                }
            if ((dirtyFlags & 0x14040L) != 0) {
                if(week6Flag) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read week6.flag ? ImageDay4.VISIBLE : ImageDay4.GONE
                week6FlagImageDay4VISIBLEImageDay4GONE = ((week6Flag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        boolean week7Flag = false;
        int week7FlagImageDay5VISIBLEImageDay5GONE = 0;

        // 0x18080 holds week7's bits 0x80 and 0x8000 plus 0x10000. The result is applied to
        // imageDay5.
        if ((dirtyFlags & 0x18080L) != 0) {

                if (week7 != null) {
                    // read week7.flag
                    week7Flag = week7.getFlag();
                }
            if ((dirtyFlags & 0x18080L) != 0) {
                if(week7Flag) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // read week7.flag ? ImageDay5.VISIBLE : ImageDay5.GONE
                week7FlagImageDay5VISIBLEImageDay5GONE = ((week7Flag) ? (android.widget.ImageView.VISIBLE) : (android.widget.ImageView.GONE));
        }
        // Writes go in image order, 1 to 8, and each uses the same mask that computed its value.
        // An image whose mask misses dirtyFlags keeps its current visibility.
        if ((dirtyFlags & 0x12020L) != 0) {
            this.imageDay1.setVisibility(week5FlagImageDay1VISIBLEImageDay1GONE);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.imageDay2.setVisibility(everydayFlagImageDay2VISIBLEImageDay2GONE);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            this.imageDay3.setVisibility(week1FlagImageDay3VISIBLEImageDay3GONE);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            this.imageDay4.setVisibility(week6FlagImageDay4VISIBLEImageDay4GONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.imageDay5.setVisibility(week7FlagImageDay5VISIBLEImageDay5GONE);
        }
        if ((dirtyFlags & 0x10808L) != 0) {
            this.imageDay6.setVisibility(week3FlagImageDay6VISIBLEImageDay6GONE);
        }
        if ((dirtyFlags & 0x11010L) != 0) {
            this.imageDay7.setVisibility(saturdayFlagImageDay7VISIBLEImageDay7GONE);
        }
        if ((dirtyFlags & 0x10404L) != 0) {
            this.imageDay8.setVisibility(week2FlagImageDay8VISIBLEImageDay8GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, whether it came from a setter, a flag change or
        // invalidateAll().
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Assigning 0x10000 drops any earlier pending bits. That loses no update, because this single
     * bit already selects all eight images.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10000 is set, and every mask in executeBindings() contains it, so the first pass updates
            // all eight images.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    // dirty flag
    // 0x1..0x80 the eight variables, 0x100..0x8000 their flags, 0x10000 everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
