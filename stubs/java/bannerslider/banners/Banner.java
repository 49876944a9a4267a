package bannerslider.banners;

import android.widget.ImageView;

/**
 * Stand-in for the banner slider library's banner (not served): one page of a BannerSlider, which
 * puts its image into the page's ImageView.
 */
public abstract class Banner {

    public abstract void show(ImageView imageView);
}
