/*
 * A plain bean for one wallpaper; WallpaperAdapter reads title and smallPictureUrl for the list.
 */
package he.chu.yang.entity;

/**
 * A wallpaper of the staticmodel table.
 */
public class WallpaperModel {
    /**
     * Fields stay null or zero until their setters run, and nothing here checks their values.
     */
    private long id;
    private String title;
    private String type2;
    /**
     * Has a setter but no getter in this class, so only the small picture can be read back.
     */
    private String bigPicture;
    private String smallPictureUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public String getSmallPictureUrl() {
        return smallPictureUrl;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }
}
