package bannerslider.banners;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the banner slider library's remote banner (not served): loads the image at a URL
 * with Picasso.
 */
public class RemoteBanner extends Banner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }
}
