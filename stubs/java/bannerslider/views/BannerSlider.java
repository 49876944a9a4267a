package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import bannerslider.banners.Banner;

/**
 * Stand-in for the banner slider view library (not served by any registry): a ViewPager that shows
 * one banner image per page, swiped sideways. Written from the app's calls only.
 */
public class BannerSlider extends ViewPager {

    private final List<Banner> banners = new ArrayList<>();

    public BannerSlider(Context context) {
        super(context);
    }

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the pages with the given banners, in list order.
     */
    public void setBanners(List<Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BannerSlider.this.banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BannerSlider.this.banners.get(position).show(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
