package bannerslider.banners;

import android.widget.ImageView;

/**
 * Stand-in for the banner slider library's drawable banner (not served): shows a drawable resource
 * of the app.
 */
public class DrawableBanner extends Banner {

    private final int drawableRes;

    public DrawableBanner(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public void show(ImageView imageView) {
        imageView.setImageResource(drawableRes);
    }
}
