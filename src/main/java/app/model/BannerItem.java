/*
 * Holds the URL of one banner image, set and read back unchanged.
 */
package app.model;

/**
 * An image of the home screen's banner slider.
 */
public class BannerItem {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
