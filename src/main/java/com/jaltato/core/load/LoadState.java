package com.jaltato.core.load;

import android.databinding.BaseObservable;

import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;

/**
 * States of the load-more row at the end of a list.
 */
public class LoadState {
    /**
     * Row hidden.
     */
    public static final int NONE = 0;
    public static final int LOADING = 1;
    /**
     * Loading failed; a click tries again.
     */
    public static final int FAILED = 2;
    public static final int NO_MORE = 3;

    public interface LoadListener {
        void onLoadMore();
    }

    public static class LoadItem extends BaseObservable {
        private int status;

        public LoadItem(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
            // 107 is the status property id that LoadHolderBinding listens to.
            notifyPropertyChanged(107);
        }

        /**
         * The progress bar shows only while loading.
         */
        public static boolean isShown(int status) {
            return status == LOADING;
        }

        public static boolean isClickable(int status) {
            return status == FAILED;
        }

        public static void markLoading(LoadItem item) {
            item.setStatus(LOADING);
        }

        public static String getMessage(int status) {
            switch (status) {
                case LOADING:
                    return ResourceUtil.getString2(R.string.load_more_loading);
                case FAILED:
                    return ResourceUtil.getString2(R.string.load_more_failed);
                case NO_MORE:
                    return ResourceUtil.getString2(R.string.load_more_none);
                default:
                    return "";
            }
        }
    }
}
