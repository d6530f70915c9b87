/*
 * Shows a five-page swipeable guide, choosing a localized image set, and then leaves to the main
 * page or the login screen depending on the session. onCreate builds every page view once and
 * hands the list to a pager adapter that adds and removes those same instances. There are two ways
 * out: the skip view on each page, and a touch that ends on the last page. Both start the next
 * screen and finish the guide.
 */
package com.ixvovo.magicyo.module.launch.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.GuideBinding;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.module.common.util.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuideBinding> {

    private GuidePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<View> pages = createGuidePages();

        pagerAdapter = new GuidePagerAdapter(pages);

        // Returns false so the pager still receives every event and keeps scrolling. On release
        // the code compares horizontal travel with the touch slop. With a slop of 24 px, a touch
        // from x=300 to x=100 gives -200, which calls logTag, while a touch from 300 to 400 gives
        // 100, which does not.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && event.getX() - downX < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    logTag();
                }
                return false;
            }
        });
        // The listener is attached before the adapter. Either order works, because onTouch reads
        // the adapter only through logTag.
        binding.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Left empty so the back key cannot leave the guide. Only the skip view or the last page can.
     */
    @Override
    public void onBackPressed() {

    }

    private List<View> createGuidePages() {
        List<View> pages = new ArrayList<>();

        // The _cn drawables are used only when getLanguageCode returns 1. Any other value gets the
        // default set.
        boolean isChs = 1 == NetworkInfo.getLanguageCode();

        if (isChs) {
            pages.add(createGuideView(R.drawable.guide1_cn));
            pages.add(createGuideView(R.drawable.guide2_cn));
            pages.add(createGuideView(R.drawable.guide3_cn));
            pages.add(createGuideView(R.drawable.guide4_cn));
            pages.add(createGuideView(R.drawable.guide5_cn));
        } else {
            pages.add(createGuideView(R.drawable.guide1));
            pages.add(createGuideView(R.drawable.guide2));
            pages.add(createGuideView(R.drawable.guide3));
            pages.add(createGuideView(R.drawable.guide4));
            pages.add(createGuideView(R.drawable.guide5));
        }

        return pages;
    }

    private View createGuideView(int drawable) {
        // Inflated without a parent because the adapter adds the view to the pager later.
        View view = LayoutInflater.from(this).inflate(R.layout.view_guide_img, null);

        SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.sdv);
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // The guide image is shown as the drawee's placeholder, so no image URI is ever requested.
        hierarchy.setPlaceholderImage(drawable);

        View skipView = view.findViewById(R.id.tv_skip);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });

        return view;
    }

    /**
     * Routes the same way logTag does. finish removes the guide so back does not return to it.
     */
    private void goMain() {
        if (UserSession.getInstance().isLoggedIn()) {
            Router.mainPage().from(this).start();
        } else {
            Router.login().from(this).start();
        }
        finish();
    }

    /**
     * Leaves the guide when the last page is touched.
     */
    private void logTag() {
        // With 5 pages this fires once, when a tap or a forward swipe on item 4 ends. A swipe back
        // to item 3 does not fire it.
        if (binding.viewPager.getCurrentItem() == this.pagerAdapter.getCount() - 1) {
            UserSession session = UserSession.getInstance();
            if (session.isLoggedIn()) {
                Router.mainPage().from(this).start();
            } else {
                Router.login().from(this).start();
            }
            finish();
        }
    }

    /**
     * Serves prebuilt views. instantiateItem adds the page and returns the view itself as its key,
     * which isViewFromObject matches by identity.
     */
    private static class GuidePagerAdapter extends PagerAdapter {
        private List<View> pages;

        public GuidePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the list, so the same instance is re-added when the pager
            // instantiates that position again.
            container.removeView(pages.get(position));
        }
    }
}
